/*
 * Overlay screen type that setEloter places in the top layer.
 */
package com.calvatec.motor.kepernyok.util;

/** The foreground, drawn above every screen and popup. */
public class EloterKepernyo extends Kepernyo {
	public EloterKepernyo(FizikaiKepernyo fk) {
		super(fk);
	}
}
