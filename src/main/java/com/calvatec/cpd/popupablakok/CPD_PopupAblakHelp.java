/*
 * Builds the help popup on the base popup. A wrapped, centred label fills the content area, and an
 * OK button is added at the kozep slot. OK calls jobbFelsoGombraKlikk and consumes the touch.
 */
package com.calvatec.cpd.popupablakok;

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
 * Help ("help"): how to play, from the language file (HELP_szoveg). OK, the close button and back close it.
 */
public class CPD_PopupAblakHelp extends PopupAblak {
	public Label szoveg;

	public CPD_PopupAblakHelp(FizikaiKepernyo k, PopupAblakStilus s, LabelStyle ls){
		super(k, s);
		// The header label may be null, so the title is set only when it exists.
		if (fejlecFelirat != null)
			fejlecFelirat.setText(b.nyelv.getSzoveg("HELP_cim"));
		szoveg = new Label(b.nyelv.getSzoveg("HELP_szoveg"), ls);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		szoveg.setSize(tartalom.getWidth(), tartalom.getHeight());
		tartalom.addActor(szoveg);

		SzovegesGomb gOk = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("ok"));
		gOk.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("kozep", gOk);
	}
}
