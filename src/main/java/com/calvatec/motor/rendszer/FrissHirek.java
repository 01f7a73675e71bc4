/*
 * Checks whether the server's news is new and lays it out in a popup's content group, marking it
 * seen as soon as it is drawn. Both read b.parameterFrissitesek, so no news appears before
 * ParameterFrissitesek.ellenoriz has run.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.betuk.Betu;

/**
 * The server's news (from ParameterFrissitesek). A news item is shown once: the id of the shown
 * one is kept in the "kodolatlan" store under "frissHirLatott".
 */
public class FrissHirek {
	Beallitasok b = Beallitasok.getInstance();

	public boolean vanHir() {
		ParameterFrissitesek pf = b.parameterFrissitesek;
		if (pf == null || pf.hirAzonosito == null) return false;
		// Any news id differs from the empty default, so a news item counts as new until
		// hirKirajzolasa stores its id.
		return !pf.hirAzonosito.equals(b.ad.getAdattarolo("kodolatlan").getString("frissHirLatott", ""));
	}

	/** Puts the title and the text into the popup's content and marks the news shown. */
	public void hirKirajzolasa(Group tartalom) {
		ParameterFrissitesek pf = b.parameterFrissitesek;
		if (pf == null || pf.hirAzonosito == null) return;
		Label cim = new Label(pf.hirCim, new Label.LabelStyle(betu("sg_feher_kozepes"), null));
		cim.setAlignment(Align.center);
		cim.setWidth(tartalom.getWidth());
		cim.setY(tartalom.getHeight() - cim.getPrefHeight());
		tartalom.addActor(cim);
		Label szoveg = new Label(pf.hirSzoveg, new Label.LabelStyle(betu("mvb_feher"), null));
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.top);
		// The text fills the space under the title, with a 40 design unit gap: an 840 high group
		// with a 60 high title puts the title at 780, and at vzoom 0.28 the text gets 768.8 units.
		szoveg.setSize(tartalom.getWidth(), cim.getY() - 40 * b.kt.vzoom);
		tartalom.addActor(szoveg);
		b.ad.getAdattarolo("kodolatlan").putString("frissHirLatott", pf.hirAzonosito);
		// Flushed at once, so the news stays marked as seen even if the game stops right
		// afterwards.
		b.ad.getAdattarolo("kodolatlan").flush();
	}

	BitmapFont betu(String nev) {
		Betu bt = b.bm == null ? null : b.bm.getBetu(nev);
		// Falls back to libGDX's default BitmapFont when there is no font manager or no font of
		// that name.
		return bt != null ? bt.betu : new BitmapFont();
	}
}
