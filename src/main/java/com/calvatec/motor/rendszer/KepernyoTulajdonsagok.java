/*
 * Works out the world size and the design-to-world scale from the asset set and the virtual
 * resolution, and the physical-to-world scale from the real screen; the field defaults hold until
 * beallitas runs.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.Gdx;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;

/**
 * Screen sizes. The world is KEPERNYOSZELESSEGE x KEPERNYOMAGASSAGA units, the width being the
 * chosen asset set ("720"); design units are turned into world units by vzoom. zoom is physical
 * pixels per world unit, which the board needs to turn touch pixels into cells.
 */
public class KepernyoTulajdonsagok {
	/** Design size of a screen: every layout fits 2400 x 4550 design units. */
	static final float TERVEZETT_SZELESSEG = 2400f, TERVEZETT_MAGASSAG = 4550f;
	public float vzoom = 0.28f;
	public float zoom = 1f;
	public float KEPERNYOSZELESSEGE = 720f;
	public float KEPERNYOMAGASSAGA = 1280f;
	public float KEPERNYOFIZIKAIMAGASSAGA = 1280f;
	public float KEPERNYOFIZIKAISZELESSEGE = 720f;
	public String felbontas = "720";

	/**
	 * The world is the asset set's width, and its height follows the virtual resolution's shape
	 * (a width of 0 means 9:16). vzoom fits the design size into it.
	 */
	public void beallitas(VirtualisFelbontas vf, TamogatottFelbontasok tf) {
		felbontas = tf.felbontasok[0];
		KEPERNYOSZELESSEGE = Integer.parseInt(felbontas);
		// Example: asset set "720" with a 1080 x 1920 virtual resolution gives a height of 1280,
		// and with 1080 x 2340 it gives 1560.
		KEPERNYOMAGASSAGA = vf.szelesseg == 0 ? KEPERNYOSZELESSEGE * 16f / 9f : KEPERNYOSZELESSEGE * vf.magassag / vf.szelesseg;
		// The smaller ratio makes the whole design fit: 720/2400 = 0.3 and 1280/4550 ≈ 0.281, so
		// vzoom ≈ 0.281.
		vzoom = Math.min(KEPERNYOSZELESSEGE / TERVEZETT_SZELESSEG, KEPERNYOMAGASSAGA / TERVEZETT_MAGASSAG);
		fizikaiMeretBeallitasa(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void fizikaiMeretBeallitasa(int szelesseg, int magassag) {
		// A zero or negative size falls back to the world size, which gives zoom 1.
		if (szelesseg <= 0 || magassag <= 0) {
			szelesseg = (int) KEPERNYOSZELESSEGE;
			magassag = (int) KEPERNYOMAGASSAGA;
		}
		KEPERNYOFIZIKAISZELESSEGE = szelesseg;
		KEPERNYOFIZIKAIMAGASSAGA = magassag;
		// Only the width sets zoom: a screen 1080 pixels wide on a world 720 units wide gives 1.5.
		zoom = szelesseg / KEPERNYOSZELESSEGE;
	}
}
