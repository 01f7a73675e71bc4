package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * Quit question ("exit"): yes ends the program, no (or back, or the close button) closes the popup.
 */
public class CPD_PopupAblakKilepes extends PopupAblak {

	public CPD_PopupAblakKilepes(FizikaiKepernyo k, PopupAblakStilus s, LabelStyle ls){
		super(k, s);
		if (fejlecFelirat != null)
			fejlecFelirat.setText(b.nyelv.getSzoveg("KILEPES_cim"));
		Label kerdes = new Label(b.nyelv.getSzoveg("KILEPES_kerdes"), ls);
		kerdes.setWrap(true);
		kerdes.setAlignment(Align.center);
		kerdes.setSize(tartalom.getWidth(), tartalom.getHeight());
		tartalom.addActor(kerdes);

		SzovegesGomb gIgen = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("KILEPES_igen"));
		gIgen.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.app.exit();
				return true;
			}
		});
		addGomb("bal", gIgen);
		SzovegesGomb gNem = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("KILEPES_nem"));
		gNem.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("jobb", gNem);
	}
}
