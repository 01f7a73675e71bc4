/*
 * Plain value pair that FBKapcsolat keeps after a successful login and reads in getBaratok.
 */
package com.calvatec.motor.fb;

/** The logged-in player: id (the leaderboard's key) and display name. */
public class FBFelhasznalo {
	public String azonosito, nev;

	public FBFelhasznalo(String azonosito, String nev) {
		this.azonosito = azonosito;
		this.nev = nev;
	}
}
