/*
 * Cycles through idk without end. While the current sound plays, the wait is held at szunet; once
 * it stops, the wait counts down and then the next id plays. act always returns false, so the
 * action runs until it is removed.
 */
package com.calvatec.motor.akciok;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.calvatec.motor.hang.Hang;
import com.calvatec.motor.rendszer.Beallitasok;

/** Plays the ids in turn, each szunet seconds after the previous one ended; never done. */
public class VegtelenitettHangLejatszasAkcio extends Action{
	int[] idk;
	float szunet,varakozas;
	int kovetkezo;
	Hang aktualis;
	public VegtelenitettHangLejatszasAkcio(int[] idk,float szunet){
		this.idk=idk;
		this.szunet=szunet;
	}
	@Override
	public boolean act(float delta){
		if (aktualis!=null&&aktualis.isSzol()){
			varakozas=szunet;
			return false;
		}
		varakozas-=delta;
		// An empty idk never plays anything. Because varakozas starts at 0, the first act plays
		// the first id at once.
		if (varakozas<=0&&idk.length>0){
			aktualis=Beallitasok.getInstance().hm.getHang(idk[kovetkezo]);
			// An unknown id plays nothing but still costs one pause.
			if (aktualis!=null) aktualis.lejatszas();
			// Wraps around; for example, with 3 ids, index 2 goes back to 0.
			kovetkezo=(kovetkezo+1)%idk.length;
			varakozas=szunet;
		}
		return false;
	}
	@Override
	public void restart(){
		aktualis=null;
		varakozas=0;
		kovetkezo=0;
	}
}
