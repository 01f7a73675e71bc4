/*
 * Mutable level record filled by Csomagok.betoltSync and written back by Csomagok.mentes. statusz
 * must stay one of the three constants, because the unlock rules compare against them exactly.
 */
package com.calvatec.motor.csomagok;

import com.badlogic.gdx.utils.XmlReader;

/**
 * One level of a pack: its data from the pack file, the root of its own XML file and the saved
 * progress (statusz 1 open, 2 completed, 3 locked).
 */
public class Palya {
	public static final int NYITOTT = 1;
	public static final int TELJESITETT = 2;
	public static final int ZART = 3;

	public String azonosito = "";
	public String nev = "";
	public String palyaNev = "";
	public String leiras = "";
	/**
	 * Locked until betoltSync decides from the saved value and the level's position.
	 */
	public int statusz = ZART;
	public int csillagokSzama = 0;
	public int legnagyobbPont = 0;
	public Csomag csomag;
	/** Root of the level file; it holds the &lt;Opciok&gt; element that CPD_Palya reads. */
	public XmlReader.Element rootElement;
	public boolean adatokBetoltve = false;
}
