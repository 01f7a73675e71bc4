package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * "jatekmenuujrainditasrarakerdezes": igen esetén a pálya újraindul, nem esetén bezárul.
 */
public class CPD_PopupAblakUjrainditasraRakerdezes extends PopupAblak {

	public CPD_PopupAblakUjrainditasraRakerdezes(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle ls) {
		super(fk, s);
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("JK_ujrainditas"));
		Label kerdes = new Label(b.nyelv.getSzoveg("JK_ujrainditas_kerdes"), ls);
		kerdes.setWrap(true);
		kerdes.setAlignment(Align.center);
		kerdes.setSize(tartalom.getWidth(), tartalom.getHeight());
		tartalom.addActor(kerdes);

		SzovegesGomb gIgen = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("JK_igen"));
		gIgen.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				((CPD_JatekKepernyo) b.fk.getKepernyo("jatek")).ujrainditas();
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
