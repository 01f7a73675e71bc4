/*
 * Maps item names to prices; adding the same name again overwrites the earlier price.
 */
package com.calvatec.motor.bolt;

import java.util.HashMap;

/** Prices by name; an unknown name costs 0. */
public class Arak{
	HashMap<String,Integer> arak=new HashMap<String,Integer>();
	public void addAr(String nev,int ar){
		arak.put(nev,ar);
	}
	public int getAr(String nev){
		Integer ar=arak.get(nev);
		return ar==null?0:ar;
	}
}
