/*
 * Plain container of goals in insertion order; CelokUI shows them in this order.
 */
package com.calvatec.motor.celok;

import java.util.ArrayList;

/**
 * A list of goals (achievements): id, name, done.
 */
public class Celok {
	public static class Cel {
		public int azonosito;
		public String nev;
		public boolean teljesitve;

		public Cel(int azonosito, String nev, boolean teljesitve){
			this.azonosito = azonosito;
			this.nev = nev;
			this.teljesitve = teljesitve;
		}
	}

	public ArrayList<Cel> celok = new ArrayList<Cel>();

	/**
	 * Ids are not checked, so the same id can be added twice and appears as two rows.
	 */
	public void addCel(int azonosito, String nev, boolean teljesitve){
		celok.add(new Cel(azonosito, nev, teljesitve));
	}
}
