/*
 * Builds the pack and level tree from XML at start and keeps level progress in step with
 * persistent storage. betoltSync parses the index and each level file, restores status, stars and
 * best score, and applies the unlock chain. mentes writes one level back and unlocks its successor
 * in memory. Progress keys come only from azonosito, so ids must be unique across every pack.
 */
package com.calvatec.motor.csomagok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;

/**
 * The level packs (palyak/csomagok.xml and one file per level) and the saved progress of their
 * levels in the "kodolatlan" store (keys: azonosito + "_statusz" / "_csillag" / "_pont").
 */
public class Csomagok {
	public static final String KONYVTAR = "palyak/";
	public ArrayList<Csomag> csomagok = new ArrayList<Csomag>();

	public Csomagok(){
	}

	/**
	 * Loads every pack and level file and reads back the saved progress. The first level of a pack
	 * is open by default, the others locked; a locked level after a completed one is open.
	 */
	public void betoltSync(){
		Adattarolo ad = Beallitasok.getInstance().ad.getAdattarolo("kodolatlan");
		XmlReader xr = new XmlReader();
		// Cleared so that a reload replaces the packs instead of appending them.
		csomagok.clear();
		XmlReader.Element gyoker = xr.parse(Gdx.files.internal(KONYVTAR + "csomagok.xml"));
		for (XmlReader.Element ce : gyoker.getChildrenByName("Csomag")) {
			Csomag cs = new Csomag();
			cs.nev = ce.getAttribute("nev", "");
			for (XmlReader.Element pe : ce.getChildrenByName("Palya")) {
				Palya p = new Palya();
				// No default here: a missing azonosito attribute makes libGDX's getAttribute
				// throw, which aborts the whole load.
				p.azonosito = pe.getAttribute("azonosito");
				p.nev = pe.getAttribute("nev", "");
				p.palyaNev = pe.getAttribute("palyaNev", "");
				p.leiras = pe.getAttribute("leiras", "");
				p.csomag = cs;
				// Every level file is parsed eagerly, so a missing or broken file fails the load.
				p.rootElement = xr.parse(Gdx.files.internal(KONYVTAR + pe.getAttribute("fajl")));
				// With no saved value, position decides: the first level of a pack opens and later
				// ones are locked.
				p.statusz = ad.getInteger(p.azonosito + "_statusz", cs.palyak.isEmpty() ? Palya.NYITOTT : Palya.ZART);
				p.csillagokSzama = ad.getInteger(p.azonosito + "_csillag", 0);
				p.legnagyobbPont = ad.getInteger(p.azonosito + "_pont", 0);
				// Example: saved statuses 2, 3, 3 load as 2, 1, 3. Each check looks at the
				// previous level's already adjusted status, so only the level right after a
				// completed one opens.
				if (!cs.palyak.isEmpty() && p.statusz == Palya.ZART && cs.palyak.get(cs.palyak.size() - 1).statusz == Palya.TELJESITETT) {
					p.statusz = Palya.NYITOTT;
				}
				cs.palyak.add(p);
			}
			csomagok.add(cs);
		}
	}

	/**
	 * Saves the progress of p; a completed p also opens the next level of its pack.
	 */
	public void mentes(Palya p){
		Adattarolo ad = Beallitasok.getInstance().ad.getAdattarolo("kodolatlan");
		ad.putInteger(p.azonosito + "_statusz", p.statusz);
		ad.putInteger(p.azonosito + "_csillag", p.csillagokSzama);
		ad.putInteger(p.azonosito + "_pont", p.legnagyobbPont);
		// Flushed so the three values are written together before the in-memory unlock below.
		ad.flush();
		// The successor's unlock is kept only in memory; betoltSync rebuilds it anyway from the
		// completed predecessor.
		Palya k = p.csomag == null ? null : p.csomag.kovetkezoPalya(p);
		if (k != null && p.statusz == Palya.TELJESITETT && k.statusz == Palya.ZART) {
			k.statusz = Palya.NYITOTT;
		}
	}
}
