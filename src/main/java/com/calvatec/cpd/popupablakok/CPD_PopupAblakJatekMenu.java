/*
 * Builds the in-game pause menu: four buttons stacked down the content area, plus a leave button
 * in the popup's bottom button slot. kovetkezoY is the running position of the stack. Each gomb
 * call moves it down by one button height plus a gap, so the order of the calls is the
 * top-to-bottom order on screen. Every button gets its listener from one factory, which decides
 * whether the menu closes first and which named screen, if any, is switched in.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.ui.GombStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * "jatekmenu": a játék szünet menüje. Folytatás, újraindítás (rákérdezéssel), súgó, beállítások,
 * kilépés (rákérdezéssel).
 */
public class CPD_PopupAblakJatekMenu extends PopupAblak {
	/**
	 * Bottom edge of the last button placed, in content coordinates.
	 */
	float kovetkezoY;

	public CPD_PopupAblakJatekMenu(FizikaiKepernyo fk, PopupAblakStilus s, GombStilus sima, GombStilus narancs,
			GombStilus zold, GombStilus lila) {
		super(fk, s);
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("JK_menu_cim"));
		// Must be set before the first gomb call, because gomb measures each button from here.
		kovetkezoY = tartalom.getHeight();
		gomb(zold, "JK_folytat", null, false);
		gomb(narancs, "JK_ujrainditas", "jatekmenuujrainditasrarakerdezes", true);
		gomb(lila, "JK_segitseg", "help", false);
		gomb(lila, "JK_opciok", "opciok", false);
		SzovegesGomb gKilepes = new SzovegesGomb(sima, b.nyelv.getSzoveg("JK_kilepes"));
		gKilepes.addListener(listener("jatekbolkilepes", true));
		// The panel grows downward until the leave button on its bottom edge clears the last button.
		float alja = tartalom.getY() + kovetkezoY - 40 * b.kt.vzoom - gKilepes.getHeight() / 2;
		// Only the bottom edge moves and the top stays fixed; when alja is already at or above the
		// background's bottom, nothing changes.
		if (alja < hatter.getY()) hatter.setBounds(hatter.getX(), alja, hatter.getWidth(), hatter.getTop() - alja);
		addGomb("kozep", gKilepes);
	}

	/** Egymás alatti gomb a tartalomban; kulcs null = a menü bezárása (folytatás). */
	void gomb(GombStilus gs, String szoveg, String kulcs, boolean menuBezarasa) {
		SzovegesGomb g = new SzovegesGomb(gs, b.nyelv.getSzoveg(szoveg));
		// Example with vzoom 1, content 1000 high and buttons 150 high: the first button lands at
		// 810 and the second at 620.
		kovetkezoY -= g.getHeight() + 40 * b.kt.vzoom;
		g.setPosition((tartalom.getWidth() - g.getWidth()) / 2, kovetkezoY);
		g.addListener(listener(kulcs, menuBezarasa));
		tartalom.addActor(g);
	}

	/**
	 * Az újraindítás és a kilépés előtt a menü bezárul, így a kérdés a játékképernyő fölött nyílik;
	 * a súgó és a beállítások a menü fölött, bezárásuk után a menü marad.
	 */
	InputListener listener(final String kulcs, final boolean menuBezarasa) {
		return new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A null key means continue, so only the close runs.
				if (kulcs == null || menuBezarasa) jobbFelsoGombraKlikk();
				// A key with no registered screen is ignored, although with menuBezarasa set the
				// menu has already closed.
				if (kulcs != null && b.fk.getKepernyo(kulcs) != null)
					b.fk.kepernyoValtasa(b.fk.getKepernyo(kulcs), new PopupLentrolBeValtasEffekt(0.5f, true));
				return true;
			}
		};
	}
}
