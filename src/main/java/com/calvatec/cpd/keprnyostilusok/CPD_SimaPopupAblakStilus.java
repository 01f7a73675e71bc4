/*
 * Leaves the header region and header font null. Only the background, the close button and a 2200
 * by 1500 content area are set.
 */
package com.calvatec.cpd.keprnyostilusok;

import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Plain popup without header text, used by the news popup (content 2200 x 1500 design units).
 */
public class CPD_SimaPopupAblakStilus extends PopupAblakStilus {
	public CPD_SimaPopupAblakStilus(){
		Beallitasok b = Beallitasok.getInstance();
		hatterRegio = "popupMenuBg2";
		fejlecRegio = null;
		fejlecStilus = null;
		bezaroGombStilus = b.eroforrasok.gs.get("vissza");
		tartalomSzelesseg = 2200;
		tartalomMagassag = 1500;
	}
}
