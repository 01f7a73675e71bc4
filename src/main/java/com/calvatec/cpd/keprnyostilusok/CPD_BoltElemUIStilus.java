/*
 * Fills the shop row style at construction from the font and texture managers. It sets a row
 * height of 480 design units, which the row scales by vzoom, five label styles and two icon
 * regions.
 */
package com.calvatec.cpd.keprnyostilusok;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.bolt.BoltElemUIStilus;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Fonts and regions of the shop rows (CPD_BoltElemUI).
 */
public class CPD_BoltElemUIStilus extends BoltElemUIStilus {
	Beallitasok b=Beallitasok.getInstance();
	public Label.LabelStyle megnevezesStilus, leirasStilus, arStilus, akcioStilus, dbStilus;
	public TextureRegion penzIkon, megvasaroltIkon;

	public CPD_BoltElemUIStilus(){
		magassag=480;
		megnevezesStilus=new Label.LabelStyle(b.bm.getBetu("sg_feher_kicsi").betu, null);
		leirasStilus=new Label.LabelStyle(b.bm.getBetu("sg_feher_nkicsi").betu, null);
		arStilus=new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null);
		akcioStilus=new Label.LabelStyle(b.bm.getBetu("sg_sarga_nkicsi").betu, null);
		// The sale text and the owned count share one small yellow font.
		dbStilus=new Label.LabelStyle(b.bm.getBetu("sg_sarga_nkicsi").betu, null);
		penzIkon=b.tm.getTexturaRegio("coinSmall");
		megvasaroltIkon=b.tm.getTexturaRegio("pipa");
	}
}
