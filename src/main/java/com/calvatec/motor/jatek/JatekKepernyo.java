/*
 * Base type of game screens; the exit popup casts the screen beneath it to this type to call
 * kilepes.
 */
package com.calvatec.motor.jatek;

import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;

/**
 * A játékképernyők alaposztálya. A tábla érintéseit csak akkor fogadja, ha ilyen képernyő az
 * aktuális (nincs fölötte popup).
 */
public abstract class JatekKepernyo extends Kepernyo {

	public JatekKepernyo(FizikaiKepernyo fk) {
		super(fk);
	}

	/**
	 * A megkezdett játék elhagyása; a PopupAblakMegkezdettJatekbolKilepes "igen" gombja hívja.
	 */
	public abstract void kilepes();
}
