/*
 * Fetches and starts the sound on the first act, then adds up delta until it reaches ido. szol
 * records whether a playback handle was obtained, and leallit stops the sound only in that case,
 * only once.
 */
package com.calvatec.motor.akciok;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvatec.motor.hang.Hang;
import com.calvatec.motor.rendszer.Beallitasok;

/** Loops sound id for ido seconds, then stops it (also when the action is removed earlier). */
public class HangLejatszasAkcioIdo extends Action{
	int id;
	float ido,eltelt;
	Hang h;
	long hid;
	boolean szol;
	public HangLejatszasAkcioIdo(int id,float ido){
		this.id=id;
		this.ido=ido;
	}
	@Override
	public boolean act(float delta){
		if (h==null){
			h=Beallitasok.getInstance().hm.getHang(id);
			if (h==null) return true;
			hid=h.lejatszasIDvel();
			// A handle of -1 leaves szol false, so looping is never switched on and leallit has
			// nothing to stop.
			szol=hid!=-1;
			if (szol) h.setIsmetles(true);
		}
		eltelt+=delta;
		if (eltelt<ido) return false;
		leallit();
		return true;
	}
	void leallit(){
		if (!szol) return;
		szol=false;
		h.setIsmetles(false);
		h.allj(hid);
	}
	@Override
	public void setActor(Actor actor){
		// scene2d sets a null actor when the action is removed, so the sound stops together with
		// the removal.
		if (actor==null) leallit();
		super.setActor(actor);
	}
	@Override
	public void restart(){
		leallit();
		// Clearing h makes the next act fetch and start the sound again from zero elapsed time.
		h=null;
		eltelt=0;
	}
}
