/*
 * Abstract Kepernyo that adds nothing beyond passing the physical screen to its base.
 */
package com.calvatec.motor.bolt;

import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;

/**
 * Base of the shop screen; the game's shop builds its tabs and items into b.boltok.
 */
public abstract class BoltKepernyo extends Kepernyo {

	public BoltKepernyo(FizikaiKepernyo fk){
		super(fk);
	}
}
