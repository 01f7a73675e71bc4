/*
 * KepernyoTulajdonsagok.beallitas reads only the first entry and parses it as an integer world
 * width.
 */
package com.calvatec.motor.kepernyok.util.felbontas;

/** The asset sets the game ships, by width ("720"); the first one is used. */
public class TamogatottFelbontasok {
	public String[] felbontasok;

	public TamogatottFelbontasok(String[] felbontasok) {
		this.felbontasok = felbontasok;
	}
}
