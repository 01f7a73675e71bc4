/*
 * Adds nothing to Kepernyo; it only names a kind of screen.
 */
package com.calvatec.motor.kepernyok.util;

/** A screen of menus and buttons. */
public class UIKepernyo extends Kepernyo {
	public UIKepernyo(FizikaiKepernyo fk) {
		super(fk);
	}
}
