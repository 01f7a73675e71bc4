/*
 * Slides the incoming screen up to y 0 over ido seconds, then runs vege.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.calvatec.motor.kepernyok.util.Kepernyo;

/** The popup slides up from below the screen in ido seconds, with a swing when lengetes is set. */
public class PopupLentrolBeValtasEffekt extends ValtasEffekt {
	float ido;
	boolean lengetes;

	public PopupLentrolBeValtasEffekt(float ido, boolean lengetes) {
		this.ido = ido;
		this.lengetes = lengetes;
	}

	@Override
	public void indit(Kepernyo uj, Runnable vege) {
		// Starting at minus its height puts the whole screen below view while x stays as it is;
		// swingOut overshoots past 0 before settling, while pow2Out only slows down.
		uj.setY(-uj.getHeight());
		uj.addAction(Actions.sequence(Actions.moveTo(uj.getX(), 0, ido, lengetes ? Interpolation.swingOut : Interpolation.pow2Out), Actions.run(vege)));
	}
}
