/*
 * Caches one Adattarolo per store name, so every caller asking for the same name shares one
 * instance; for example, id "app" with name "mentes" opens the Preferences store "app_mentes".
 */
package com.calvatec.motor.adattarolas;

import java.util.HashMap;

/** Hands out one Adattarolo per store name; the Preferences name is alkalmazasAzonosito+"_"+nev. */
public class AdattaroloMenedzser{
	String alkalmazasAzonosito;
	HashMap<String,Adattarolo> tarolok=new HashMap<String,Adattarolo>();
	public AdattaroloMenedzser(String alkalmazasAzonosito){
		this.alkalmazasAzonosito=alkalmazasAzonosito;
	}
	public Adattarolo getAdattarolo(String nev){
		Adattarolo a=tarolok.get(nev);
		// Created on the first request and cached, so puts that are not yet flushed are visible to
		// every later caller.
		if (a==null){
			a=new Adattarolo(alkalmazasAzonosito+"_"+nev);
			tarolok.put(nev,a);
		}
		return a;
	}
}
