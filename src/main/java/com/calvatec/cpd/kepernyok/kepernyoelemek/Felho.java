/*
 * Moves a cloud in act and draws its region directly, tinted by the actor colour and the parent
 * alpha. x advances by sebesseg times delta and wraps to the opposite screen edge once the cloud
 * is fully off screen. y is alapY plus a sine wave with an amplitude of 20 scaled units and a
 * period of lebegesIdo.
 */
package com.calvatec.cpd.kepernyok.kepernyoelemek;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * A cloud that drifts sideways at sebesseg (world units per second; positive = to the left) and
 * comes back on the other side of the screen, while it slowly floats up and down once every
 * lebegesIdo seconds.
 */
public class Felho extends Actor {
	TextureRegion regio;
	float sebesseg;
	float lebegesIdo;
	float alapY;
	float ido = 0;
	Beallitasok b = Beallitasok.getInstance();

	public Felho(TextureRegion regio, float x, float y, float sebesseg, float lebegesIdo) {
		this.regio = regio;
		this.sebesseg = sebesseg;
		this.lebegesIdo = lebegesIdo;
		this.alapY = y;
		setBounds(x, y, regio.getRegionWidth(), regio.getRegionHeight());
		// Phase spread so clouds of one kind do not float in step.
		ido = (float) Math.random() * lebegesIdo;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		ido += delta;
		float x = getX() - sebesseg * delta;
		// Example: moving left, a cloud 300 wide at x -301 is fully off screen and restarts at the
		// right edge.
		if (sebesseg > 0 && x + getWidth() < 0) x = b.kt.KEPERNYOSZELESSEGE;
		if (sebesseg < 0 && x > b.kt.KEPERNYOSZELESSEGE) x = -getWidth();
		float y = alapY;
		// A lebegesIdo of zero or less turns floating off and avoids dividing by zero.
		if (lebegesIdo > 0) y += (float) Math.sin(ido / lebegesIdo * Math.PI * 2) * 20 * b.kt.vzoom;
		setPosition(x, y);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(regio, getX(), getY(), getWidth(), getHeight());
		// Resets the batch tint so later actors are not drawn with this cloud's colour.
		batch.setColor(Color.WHITE);
	}
}
