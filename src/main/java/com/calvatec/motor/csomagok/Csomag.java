/*
 * An ordered list of levels; this order is the unlock chain that Csomagok follows when a level is
 * completed.
 */
package com.calvatec.motor.csomagok;

import java.util.ArrayList;

/**
 * A level pack: its levels in playing order.
 */
public class Csomag {
	public String nev = "";
	public ArrayList<Palya> palyak = new ArrayList<Palya>();

	/**
	 * The level after p in this pack, or null after the last one (or when p is not in the pack).
	 */
	public Palya kovetkezoPalya(Palya p){
		// indexOf compares with equals, which Palya does not override, so the same instance must
		// be passed.
		int i = palyak.indexOf(p);
		if (i < 0 || i + 1 >= palyak.size()) return null;
		return palyak.get(i + 1);
	}
}
