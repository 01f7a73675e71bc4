package com.calvatec.motor.jatek;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * "jatekbolkilepes": rákérdez a megkezdett játék elhagyására. Igen: a játékképernyő kilépési
 * útja, nem: bezárás.
 */
public class PopupAblakMegkezdettJatekbolKilepes extends PopupAblak {

	public PopupAblakMegkezdettJatekbolKilepes(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle ls) {
		super(fk, s);
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("JK_kilepes"));
		Label kerdes = new Label(b.nyelv.getSzoveg("JK_kilepes_kerdes"), ls);
		kerdes.setWrap(true);
		kerdes.setAlignment(Align.center);
		kerdes.setWidth(tartalom.getWidth());
		kerdes.setHeight(tartalom.getHeight());
		tartalom.addActor(kerdes);

		SzovegesGomb gIgen = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("JK_igen"));
		gIgen.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Kepernyo honnan = elozo;
				PopupAblakMegkezdettJatekbolKilepes.this.fk.popupBezarasa(PopupAblakMegkezdettJatekbolKilepes.this);
				if (!(honnan instanceof JatekKepernyo)) {
					honnan = null;
					for (Kepernyo k : PopupAblakMegkezdettJatekbolKilepes.this.fk.kepernyok.values())
						if (k instanceof JatekKepernyo) honnan = k;
				}
				if (honnan != null) ((JatekKepernyo) honnan).kilepes();
				return true;
			}
		});
		addGomb("jobb", gIgen);

		SzovegesGomb gNem = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("JK_nem"));
		gNem.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("bal", gNem);
	}
}
