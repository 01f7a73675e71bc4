/*
 * Uses the same fields as the other header styles, but with the popupMenuBg2 background, the
 * mvb_feher header font and a shorter 1200 unit content height.
 */
package com.calvatec.cpd.keprnyostilusok;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Popup with a header for the level goal shown at the start of a level (content 2200 x 1200 design units).
 */
public class CPD_JatekCelPopupAblakStilus extends PopupAblakStilus {
	public CPD_JatekCelPopupAblakStilus(){
		Beallitasok b = Beallitasok.getInstance();
		hatterRegio = "popupMenuBg2";
		fejlecRegio = "popupMenuCaption";
		fejlecStilus = new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu, null);
		bezaroGombStilus = b.eroforrasok.gs.get("vissza");
		tartalomSzelesseg = 2200;
		tartalomMagassag = 1200;
	}
}
