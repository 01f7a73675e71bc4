/*
 * Base of the switch effects; each subclass shown here calls vege exactly once, as its last step.
 */
package com.calvatec.motor.kepernyok.util.effekt;

import com.calvatec.motor.kepernyok.util.Kepernyo;

/** How a screen switch looks. vege runs once the new screen is fully in. */
public abstract class ValtasEffekt {
	public abstract void indit(Kepernyo uj, Runnable vege);
}
