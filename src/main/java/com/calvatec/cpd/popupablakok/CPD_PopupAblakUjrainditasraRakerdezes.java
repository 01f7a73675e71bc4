/*
 * Restart confirmation built on PopupAblak's question layout; the yes Runnable closes this popup
 * and then restarts the level on the screen registered as "jatek".
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;

/**
 * "jatekmenuujrainditasrarakerdezes": igen esetén a pálya újraindul, nem esetén bezárul.
 */
public class CPD_PopupAblakUjrainditasraRakerdezes extends PopupAblak {

	public CPD_PopupAblakUjrainditasraRakerdezes(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle ls) {
		super(fk, s);
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("JK_ujrainditas"));
		kerdes(b.nyelv.getSzoveg("JK_ujrainditas_kerdes"), ls, b.nyelv.getSzoveg("JK_igen"), b.nyelv.getSzoveg("JK_nem"), new Runnable() {
			@Override
			public void run() {
				// The cast requires "jatek" to be a CPD_JatekKepernyo; any other type there throws
				// ClassCastException, and a missing screen throws NullPointerException.
				jobbFelsoGombraKlikk();
				((CPD_JatekKepernyo) b.fk.getKepernyo("jatek")).ujrainditas();
			}
		});
	}
}
