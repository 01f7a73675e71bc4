/*
 * Keeps the list of ad surfaces and decides, for each call key, when a popup surface is shown; one
 * shared turn counter rotates through the popup surfaces.
 */
package com.calvatec.motor.reklam;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ad surfaces by name. kikapcsolt (set after a no-ads purchase) stops the repeated popups.
 */
public class ReklamFeluletek {
	public boolean kikapcsolt = false;
	public ArrayList<ReklamFelulet> reklamFeluletek = new ArrayList<ReklamFelulet>();
	HashMap<String, Integer> hivasok = new HashMap<String, Integer>();
	int kovetkezoPopup = 0;

	public ReklamFeluletek(){
	}

	/** Starts the call counting afresh. */
	public void inicializalas(){
		hivasok.clear();
		kovetkezoPopup = 0;
	}

	/** The surface named nev, or null. */
	public ReklamFelulet getReklamFelulet(String nev){
		// When names repeat, the first surface with a matching name wins.
		for (ReklamFelulet f : reklamFeluletek)
			if (f.nev.equals(nev)) return f;
		return null;
	}

	public void elrejt(String nev){
		ReklamFelulet f = getReklamFelulet(nev);
		if (f != null) f.elrejt();
	}

	/**
	 * Counts the calls made with kulcs; every third call shows the next popup surface (rate, shop
	 * suggestion) in turn. Nothing is counted or shown while kikapcsolt.
	 */
	public void megjelenitReklamIsmetles(String kulcs){
		if (kikapcsolt) return;
		Integer n = hivasok.get(kulcs);
		n = n == null ? 1 : n + 1;
		hivasok.put(kulcs, n);
		// Example with two popup surfaces: the third call with one key shows the first surface,
		// the sixth the second, and the ninth the first again. The turn still advances when the
		// chosen surface is switched off and shows nothing.
		if (n % 3 != 0) return;
		ArrayList<ReklamFelulet> popupok = new ArrayList<ReklamFelulet>();
		for (ReklamFelulet f : reklamFeluletek)
			if (f.stilus != null) popupok.add(f);
		if (popupok.isEmpty()) return;
		popupok.get(kovetkezoPopup % popupok.size()).megjelenit();
		kovetkezoPopup++;
	}
}
