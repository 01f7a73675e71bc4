/*
 * Static helpers for the shop's dates: a text parser with a fallback, and a strict
 * before-comparison.
 */
package com.calvatec.motor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Dates in the shop XML's "yyyy-MM-dd HH:mm:ss" form. */
public class DatumFunkciok{
	/** A text that is no valid date gives the epoch, so an unreadable expiry counts as past. */
	public static Date szovegDatumma(String szoveg){
		try{
			// A new formatter on every call, using the default time zone.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(szoveg);
		}catch(ParseException|NullPointerException e){
			// A null text makes parse throw NullPointerException, which gets the same epoch
			// fallback.
			return new Date(0);
		}
	}
	public static boolean elsoDatumKisebbMintAMasodik(Date elso,Date masodik){
		// Strictly earlier, so equal dates give false.
		return elso.before(masodik);
	}
}
