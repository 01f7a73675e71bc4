/*
 * Gives a taller 2600 unit content area on the fbBgBeforeAfterLevel background. The header font
 * and close button match the 1500 unit header style.
 */
package com.calvatec.cpd.keprnyostilusok;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Tall popup with a header, for long texts such as the help (content 2200 x 2600 design units).
 */
public class CPD_NagyFejlecesPopupAblakStilus extends PopupAblakStilus {
	public CPD_NagyFejlecesPopupAblakStilus(){
		Beallitasok b = Beallitasok.getInstance();
		hatterRegio = "fbBgBeforeAfterLevel";
		fejlecRegio = "popupMenuCaption";
		fejlecStilus = new Label.LabelStyle(b.bm.getBetu("sg_feher_kozepes").betu, null);
		bezaroGombStilus = b.eroforrasok.gs.get("vissza");
		tartalomSzelesseg = 2200;
		tartalomMagassag = 2600;
	}
}
