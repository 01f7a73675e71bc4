/*
 * Adds nothing to Kepernyo beyond a name for the background screen.
 */
package com.calvatec.motor.kepernyok.util;

/** The background, drawn below every screen. */
public class HatterKepernyo extends Kepernyo {
	public HatterKepernyo(FizikaiKepernyo fk) {
		super(fk);
	}
}
