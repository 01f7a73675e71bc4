/*
 * Tells the player they lack coins with a centred, wrapping message and a single button. That
 * button closes the popup and switches the shop list to its coin tab. penzboltba records the
 * screen under the popup, closes the popup, switches the tab, and refreshes the shop screen itself
 * only when that screen was the one underneath.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.kepernyok.CPD_BoltKepernyo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * "boltnincspenz": the balance is below the price. The button closes it and shows the coin shop
 * tab ("penzbolt").
 */
public class CPD_PopupAblakNincsElegPenzAVasarlashoz extends PopupAblak {

	public CPD_PopupAblakNincsElegPenzAVasarlashoz(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle ls){
		super(fk, s);
		if (fejlecFelirat!=null) fejlecFelirat.setText(b.nyelv.getSzoveg("bolt"));
		Label szoveg=new Label(b.nyelv.getSzoveg("P_BOLT_nincspenz"), ls);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		// The message spans the middle 80% of the content height, with a margin of 40 scaled units
		// on each side.
		szoveg.setBounds(40*b.kt.vzoom, tartalom.getHeight()*0.1f, tartalom.getWidth()-80*b.kt.vzoom, tartalom.getHeight()*0.8f);
		tartalom.addActor(szoveg);
		SzovegesGomb penzbolt=new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("boltPenzBolt"));
		penzbolt.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
				penzboltba();
				return true;
			}
		});
		addGomb("kozep", penzbolt);
	}

	void penzboltba(){
		// Read before popupBezarasa, so the check below compares against the screen that was under
		// this popup when the button was pressed.
		Kepernyo alatta=elozo;
		fk.popupBezarasa(this);
		b.boltok.boltValtasa("penzbolt");
		// The shop under the popup gets no hook when it closes; its megjelenitesUtan moves the
		// tab highlight to the coin shop.
		Kepernyo bolt=fk.getKepernyo("bolt");
		// When the popup was opened over a different screen, only the tab list is switched.
		if (alatta==bolt && bolt instanceof CPD_BoltKepernyo) ((CPD_BoltKepernyo)bolt).megjelenitesUtan();
	}
}
