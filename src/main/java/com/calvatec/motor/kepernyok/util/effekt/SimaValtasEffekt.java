/*
 * Runs vege right away, inside indit and before indit returns.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.calvatec.motor.kepernyok.util.Kepernyo;

/** Switches at once. */
public class SimaValtasEffekt extends ValtasEffekt {
	@Override
	public void indit(Kepernyo uj, Runnable vege) {
		vege.run();
	}
}
