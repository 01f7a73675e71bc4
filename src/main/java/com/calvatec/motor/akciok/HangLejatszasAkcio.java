/*
 * A scene2d action that looks up the sound on its first act and plays it. It returns true at once,
 * so it also finishes when the sound id is unknown.
 */
package com.calvatec.motor.akciok;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.calvatec.motor.hang.Hang;
import com.calvatec.motor.rendszer.Beallitasok;

/** Plays sound id once and is done. */
public class HangLejatszasAkcio extends Action{
	int id;
	public HangLejatszasAkcio(int id){
		this.id=id;
	}
	@Override
	public boolean act(float delta){
		Hang h=Beallitasok.getInstance().hm.getHang(id);
		if (h!=null) h.lejatszas();
		return true;
	}
}
