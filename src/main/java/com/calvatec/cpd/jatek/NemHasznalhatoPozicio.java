/*
 * Holds one row and column pair in two public, mutable fields.
 */
package com.calvatec.cpd.jatek;

/**
 * A tábla egy tiltott cellája: a rajta levő elem halványan látszik, és nem jelölhető ki.
 */
public class NemHasznalhatoPozicio {
	public int sor;
	public int oszlop;

	public NemHasznalhatoPozicio(int sor, int oszlop) {
		this.sor = sor;
		this.oszlop = oszlop;
	}
}
