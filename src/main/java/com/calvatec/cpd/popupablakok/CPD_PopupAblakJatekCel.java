/*
 * Shows a level's goals as rows inside a popup, each row an icon and a localized sentence, and
 * starts the game once the popup has been hidden. The constructor builds the empty row group and
 * the centred OK button only once. frissit must be called with the level before the popup is
 * shown, and it rebuilds every row from the level's goal list. ikonNev and szoveg both branch on
 * the goal type: MEGVED and the four coloured-monster types get their own icon and text, and every
 * other type falls back to a generic icon and text.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.cpd.jatek.CPD_Palya;
import com.calvatec.cpd.jatek.ElerendoCel;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * "jatekcel": a pálya céljai sorban (ikon + szöveg). Bezárásakor indul a játék.
 */
public class CPD_PopupAblakJatekCel extends PopupAblak {
	/**
	 * Holds only the goal rows, so frissit can clear them without removing anything else from the
	 * content.
	 */
	Group sorok;
	Label.LabelStyle ls;

	public CPD_PopupAblakJatekCel(FizikaiKepernyo fk, PopupAblakStilus s) {
		super(fk, s);
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("JK_cel_cim"));
		// One label style is shared by every row label that frissit creates.
		ls = new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu, null);
		sorok = new Group();
		tartalom.addActor(sorok);
		SzovegesGomb gOk = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("ok"));
		gOk.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// OK takes the same path as the top-right button.
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("kozep", gOk);
	}

	/** A pálya céljainak kiírása. */
	public void frissit(CPD_Palya p) {
		sorok.clearChildren();
		int n = p.elerendoCelok.celok.size();
		// Rows split the content height equally but are capped at 400 design units scaled by
		// vzoom. For example, content 900 high with 3 goals gives rows 300 high, while 1 goal
		// gives min(400·vzoom, 900). Math.max stops an empty goal list from dividing by zero.
		float sorMagassag = Math.min(400 * b.kt.vzoom, tartalom.getHeight() / Math.max(1, n));
		// Rows fill from the top edge down. y is lowered before each row is placed, so inside the
		// loop it is always that row's bottom edge.
		float y = tartalom.getHeight();
		for (ElerendoCel ec : p.elerendoCelok.celok) {
			y -= sorMagassag;
			Image ikon = new Image(b.tm.getTexturaRegio(ikonNev(ec)));
			// The icon sits 40 scaled units from the left and is centred vertically in its row.
			ikon.setPosition(40 * b.kt.vzoom, y + (sorMagassag - ikon.getHeight()) / 2);
			sorok.addActor(ikon);
			Label l = new Label(szoveg(ec), ls);
			l.setWrap(true);
			l.setAlignment(Align.left);
			float x = ikon.getX() + ikon.getWidth() + 40 * b.kt.vzoom;
			// The label starts 40 scaled units right of the icon and takes the remaining width and
			// the full row height; wrapping keeps long texts inside that box.
			l.setBounds(x, y, tartalom.getWidth() - x, sorMagassag);
			sorok.addActor(l);
		}
	}

	static String ikonNev(ElerendoCel ec) {
		if (ec.tipus == ElerendoCel.MEGVED) return "storeItemIconSlowWorms";
		if (ec.tipus == ElerendoCel.FELPUKKASZTZOLDSZORNY) return "iconObjectGreen";
		if (ec.tipus == ElerendoCel.FELPUKKASZTKEKSZORNY) return "iconObjectBlue";
		if (ec.tipus == ElerendoCel.FELPUKKASZTNARANCSSZORNY) return "iconObjectOrange";
		if (ec.tipus == ElerendoCel.FELPUKKASZTLILASZORNY) return "iconObjectPurple";
		return "iconObjectAllWorms2";
	}

	String szoveg(ElerendoCel ec) {
		if (ec.tipus == ElerendoCel.MEGVED) return b.nyelv.getSzoveg("CEL_MEGVED", new String[] { ec.ertek + "" });
		// A count of exactly 1 uses the "_1" key variant. For example, ertek 1 reads
		// "CEL_MONSTER_SZINES_1" and ertek 5 reads "CEL_MONSTER_SZINES".
		String kieg = ec.ertek == 1 ? "_1" : "";
		String szin = null;
		if (ec.tipus == ElerendoCel.FELPUKKASZTZOLDSZORNY) szin = "zold";
		if (ec.tipus == ElerendoCel.FELPUKKASZTKEKSZORNY) szin = "kek";
		if (ec.tipus == ElerendoCel.FELPUKKASZTNARANCSSZORNY) szin = "narancs";
		if (ec.tipus == ElerendoCel.FELPUKKASZTLILASZORNY) szin = "lila";
		// No colour matched, so the uncoloured monster text is used and the count is its only
		// argument.
		if (szin == null) return b.nyelv.getSzoveg("CEL_MONSTER" + kieg, new String[] { ec.ertek + "" });
		// The colour word is itself localized and passed as the second argument.
		return b.nyelv.getSzoveg("CEL_MONSTER_SZINES" + kieg, new String[] { ec.ertek + "", b.nyelv.getSzoveg(szin) });
	}

	@Override
	public void elrejtesUtan() {
		((CPD_JatekKepernyo) b.fk.getKepernyo("jatek")).jatekInditas();
	}
}
