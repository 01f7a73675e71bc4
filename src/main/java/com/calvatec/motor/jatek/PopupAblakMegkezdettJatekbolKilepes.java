/*
 * Confirmation popup whose yes action first closes itself, then calls kilepes on the screen it was
 * opened over. That screen must be a JatekKepernyo, or the cast fails.
 */
package com.calvatec.motor.jatek;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;

/**
 * "jatekbolkilepes": rákérdez a megkezdett játék elhagyására. Igen: a játékképernyő kilépési
 * útja (a kérdés a játékképernyő fölött nyílik), nem: bezárás.
 */
public class PopupAblakMegkezdettJatekbolKilepes extends PopupAblak {

	public PopupAblakMegkezdettJatekbolKilepes(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle ls) {
		super(fk, s);
		// Set only when the base popup built a header label.
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("JK_kilepes"));
		kerdes(b.nyelv.getSzoveg("JK_kilepes_kerdes"), ls, b.nyelv.getSzoveg("JK_igen"), b.nyelv.getSzoveg("JK_nem"), new Runnable() {
			@Override
			public void run() {
				// Read before closing, because closing makes that screen current again; kilepes
				// then runs with the popup already gone.
				Kepernyo jatek = elozo;
				jobbFelsoGombraKlikk();
				((JatekKepernyo) jatek).kilepes();
			}
		});
	}
}
