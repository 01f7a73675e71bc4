/*
 * Fades the incoming screen from fully transparent to opaque over ido seconds, then runs vege from
 * the same action sequence.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.calvatec.motor.kepernyok.util.Kepernyo;

/** The new screen fades in over the old one in ido seconds. */
public class BejovoTeglalaposValtasEffekt extends ValtasEffekt {
	float ido;

	public BejovoTeglalaposValtasEffekt(float ido) {
		this.ido = ido;
	}

	@Override
	public void indit(Kepernyo uj, Runnable vege) {
		uj.getColor().a = 0;
		uj.addAction(Actions.sequence(Actions.fadeIn(ido), Actions.run(vege)));
	}
}
