/*
 * The bar's width is recomputed every frame. Eleven steps fill it: the ten loading stages plus the
 * asset manager's own fraction. Frame and bar share one white 1x1 texture, tinted through the
 * actor colour.
 */
package com.calvatec.motor.kepernyok;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;

/**
 * The loading screen ("betolto"): a bar at (x, y) filling with b.betoltesAllapota 0..10 and the
 * asset loading's progress. It shows before any atlas or font is loaded, so it draws with a plain
 * pixel and libGDX's own font.
 */
public class AlapertelmezettBetoltoKepernyo extends Kepernyo {
	Image csik;
	Label szazalek;
	float teljesSzelesseg;

	public AlapertelmezettBetoltoKepernyo(FizikaiKepernyo fk, float x, float y) {
		super(fk);
		Pixmap pm = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pm.setColor(Color.WHITE);
		pm.fill();
		Texture pont = new Texture(pm);
		pm.dispose();
		// The bar spans the screen minus x on each side and another 100 scaled units each side:
		// width 1280, x 40 and vzoom 1 give 1000.
		teljesSzelesseg = getWidth() - 2 * x - 200 * b.kt.vzoom;
		Image keret = new Image(pont);
		keret.setBounds(x + 100 * b.kt.vzoom, y, teljesSzelesseg, 60 * b.kt.vzoom);
		keret.setColor(0.2f, 0.2f, 0.3f, 1);
		addActor(keret);
		csik = new Image(pont);
		// Starts at zero width at the frame's left edge; act widens it.
		csik.setBounds(keret.getX(), y, 0, keret.getHeight());
		csik.setColor(1f, 0.6f, 0.1f, 1);
		addActor(csik);
		// A default BitmapFont is created here, so no loaded font is needed.
		szazalek = new Label("", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
		szazalek.setAlignment(Align.center);
		szazalek.setBounds(0, y + 100 * b.kt.vzoom, getWidth(), 60 * b.kt.vzoom);
		addActor(szazalek);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Example: stage 4 with assets half loaded gives (4+0.5)/11 ≈ 0.41, shown as 40%; the cap
		// keeps the bar inside the frame.
		float arany = Math.min(1f, (b.betoltesAllapota + b.am.getProgress()) / 11f);
		csik.setWidth(teljesSzelesseg * arany);
		szazalek.setText("Loading... " + (int) (arany * 100) + "%");
	}
}
