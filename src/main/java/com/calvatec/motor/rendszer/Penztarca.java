/*
 * Keeps the coin balance in memory, read once from the "kodolatlan" store when constructed; jovair
 * changes it and at once writes and flushes it, so getPenz never goes back to the store.
 */
package com.calvatec.motor.rendszer;

import com.calvatec.motor.adattarolas.Adattarolo;

/** The coin balance, stored in "kodolatlan" under "penz". */
public class Penztarca{
	Adattarolo a;
	int penz;
	public Penztarca(){
		a=Beallitasok.getInstance().ad.getAdattarolo("kodolatlan");
		// A store without "penz" starts the balance at 0.
		penz=a.getInteger("penz",0);
	}
	public int getPenz(){
		return penz;
	}
	/** Adds osszeg (negative = pays) and saves at once. */
	public void jovair(int osszeg){
		penz+=osszeg;
		ment();
	}
	public void ment(){
		a.putInteger("penz",penz);
		a.flush();
	}
}
