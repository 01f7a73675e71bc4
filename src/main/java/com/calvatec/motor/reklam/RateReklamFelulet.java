/*
 * Supplies the yes answer of the rate popup.
 */
package com.calvatec.motor.reklam;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * The engine's own "rate the game" popup surface: yes hands the game's store page to b.kh.
 */
public class RateReklamFelulet extends ReklamFelulet {
	public RateReklamFelulet(String nev, PopupAblakStilus stilus, LabelStyle ls){
		super(nev, stilus, ls);
	}

	@Override
	void igen(){
		Beallitasok b = Beallitasok.getInstance();
		// Does nothing when no link handler is set; the store id is a fixed prefix followed by the
		// lowercased alkalmazasAzonosito.
		if (b.kh != null) b.kh.megnyitPlayGames("com.example." + b.alkalmazasAzonosito.toLowerCase());
	}
}
