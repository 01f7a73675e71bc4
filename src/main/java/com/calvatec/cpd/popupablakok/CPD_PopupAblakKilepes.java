/*
 * Fills PopupAblak's question layout with the localized quit title, question and yes/no labels;
 * the Runnable passed to kerdes is what yes runs.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;

/**
 * Quit question ("exit"): yes ends the program, no (or back, or the close button) closes the popup.
 */
public class CPD_PopupAblakKilepes extends PopupAblak {

	public CPD_PopupAblakKilepes(FizikaiKepernyo k, PopupAblakStilus s, LabelStyle ls){
		super(k, s);
		if (fejlecFelirat != null)
			fejlecFelirat.setText(b.nyelv.getSzoveg("KILEPES_cim"));
		kerdes(b.nyelv.getSzoveg("KILEPES_kerdes"), ls, b.nyelv.getSzoveg("KILEPES_igen"), b.nyelv.getSzoveg("KILEPES_nem"), new Runnable(){
			@Override
			public void run() {
				// Gdx.app.exit asks libGDX to end the application; nothing in this popup saves
				// state first.
				Gdx.app.exit();
			}
		});
	}
}
