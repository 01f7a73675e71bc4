/*
 * Wraps the base login popup with this game's texts. The button label comes from FBL_gomb, the
 * header from fbbelepes, and the body from FBL_szoveg filled with the credit amount.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.calvatec.motor.fb.PopupAblakFBBelepes;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/** "fblogin": the game's login popup (header, bonus text, login button). */
public class CPD_PopupAblakFBBelepes extends PopupAblakFBBelepes {
	public CPD_PopupAblakFBBelepes(FizikaiKepernyo fk, PopupAblakStilus s, LabelStyle ls) {
		super(fk, s, ls, Beallitasok.getInstance().eroforrasok.gs.get("simaSzovegesKek"),
				Beallitasok.getInstance().nyelv.getSzoveg("FBL_gomb"));
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("fbbelepes"));
		// Without b.fb, the amount shown is 0.
		belepesSzoveg = b.nyelv.getSzoveg("FBL_szoveg", new String[] { b.fb == null ? "0" : b.fb.jovairas + "" });
		szoveg.setText(belepesSzoveg);
	}
}
