/*
 * Sets the popup style fields once in the constructor. These are the background and header regions
 * by name, a medium white header font, the back button style for closing, and a 2200 by 1500
 * content area.
 */
package com.calvatec.cpd.keprnyostilusok;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Popup with a header: the common look of the question and rank popups (content 2200 x 1500 design units).
 */
public class CPD_FejlecesPopupAblakStilus extends PopupAblakStilus {
	public CPD_FejlecesPopupAblakStilus(){
		Beallitasok b = Beallitasok.getInstance();
		hatterRegio = "popupMenuBg4";
		fejlecRegio = "popupMenuCaption";
		fejlecStilus = new Label.LabelStyle(b.bm.getBetu("sg_feher_kozepes").betu, null);
		bezaroGombStilus = b.eroforrasok.gs.get("vissza");
		tartalomSzelesseg = 2200;
		tartalomMagassag = 1500;
	}
}
