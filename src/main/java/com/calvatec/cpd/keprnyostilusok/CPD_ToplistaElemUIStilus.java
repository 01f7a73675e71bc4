/*
 * Sets the row fonts and three sizes already multiplied by vzoom: a row height of 120, a rank
 * width of 160 and a score width of 380 design units.
 */
package com.calvatec.cpd.keprnyostilusok;

import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.toplista.ToplistaElemUIStilus;

/** Leaderboard rows of the level start view: small yellow rank and score, small white name. */
public class CPD_ToplistaElemUIStilus extends ToplistaElemUIStilus {
	public CPD_ToplistaElemUIStilus() {
		Beallitasok b = Beallitasok.getInstance();
		helyezesBetu = b.bm.getBetu("sg_sarga_nkicsi").betu;
		nevBetu = b.bm.getBetu("sg_feher_nkicsi").betu;
		pontBetu = b.bm.getBetu("sg_sarga_nkicsi").betu;
		sorMagassag = 120 * b.kt.vzoom;
		helyezesSzelesseg = 160 * b.kt.vzoom;
		pontSzelesseg = 380 * b.kt.vzoom;
	}
}
