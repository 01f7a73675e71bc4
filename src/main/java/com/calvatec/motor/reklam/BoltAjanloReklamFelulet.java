/*
 * Gives ReklamFelulet's yes answer a destination: the "bolt" screen from b.fk.kepernyok.
 */
package com.calvatec.motor.reklam;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * The engine's own popup surface that suggests the shop: yes opens "bolt" (and comes back after).
 */
public class BoltAjanloReklamFelulet extends ReklamFelulet {
	public BoltAjanloReklamFelulet(String nev, PopupAblakStilus stilus, LabelStyle ls){
		super(nev, stilus, ls);
	}

	@Override
	void igen(){
		Beallitasok b = Beallitasok.getInstance();
		// The same 0.7 second fade is used both for going to the shop and for the jump back.
		b.fk.kepernyoValtasaVisszaugrasIdeEffektel(b.fk.kepernyok.get("bolt"), new BejovoTeglalaposValtasEffekt(0.7f), new BejovoTeglalaposValtasEffekt(0.7f));
	}
}
