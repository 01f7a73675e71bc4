/*
 * Plays an explosion by spinning a single image. A play call sets the remaining time, picks a
 * random start angle and shows the image. Each act tick counts that time down and, every frame
 * step, turns the image by a random 90 to 180 degrees until time runs out and megallit hides it.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Robbanás animáció: a képkockák (az "explosion" kép elforgatott fázisai) egyszer, vagy adott ideig
 * ismételve. A méretezést és az átlátszóságot a hívók állítják, ezért azokhoz nem nyúl.
 */
public class Robbanas extends Image {
	/**
	 * EGYSZERI_IDO is eight frame steps: 0.48 / 0.06 = 8.
	 */
	static final float KEPKOCKA_IDO = 0.06f, EGYSZERI_IDO = 0.48f;
	float hatraLevoIdo = 0, kockaIdo = 0;

	public Robbanas() {
		super(Beallitasok.getInstance().tm.getTexturaRegio("explosion"));
		setOrigin(getWidth() / 2, getHeight() / 2);
		setTouchable(Touchable.disabled);
		setVisible(false);
	}

	public void lejatszas() {
		lejatszasIsmetelve(EGYSZERI_IDO);
	}

	public void lejatszasIsmetelve(float ido) {
		hatraLevoIdo = ido;
		kockaIdo = 0;
		setRotation((float) (Math.random() * 360));
		setVisible(true);
	}

	public void megallit() {
		hatraLevoIdo = 0;
		setVisible(false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (hatraLevoIdo > 0) {
			hatraLevoIdo -= delta;
			kockaIdo += delta;
			if (kockaIdo >= KEPKOCKA_IDO) {
				kockaIdo = 0;
				setRotation(getRotation() + 90 + (float) (Math.random() * 90));
			}
			if (hatraLevoIdo <= 0) megallit();
		}
	}
}
