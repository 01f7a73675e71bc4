/*
 * Only the ratio is used: the world height is the world width times magassag divided by szelesseg.
 */
package com.calvatec.motor.kepernyok.util.felbontas;

/** A virtual resolution; a width of 0 means it is derived from the height. */
public class VirtualisFelbontas {
	public int szelesseg, magassag;

	public VirtualisFelbontas(int szelesseg, int magassag) {
		this.szelesseg = szelesseg;
		this.magassag = magassag;
	}
}
