/*
 * Turns PopupAblak into a notice that blocks the game. The close button is hidden and closing does
 * nothing. The header and text come from the language keys "TILTAS_cim" and "TILTAS_szoveg", and
 * the back key quits the app.
 */
package com.calvatec.motor.popupablakok;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;

/**
 * Shown instead of the game when the server's parameters say tiltva: a text that cannot be closed;
 * the back key leaves the game.
 */
public class PopupAblakTiltas extends PopupAblak {
	public Label szoveg;

	public PopupAblakTiltas(FizikaiKepernyo fk, PopupAblakStilus s, LabelStyle ls) {
		super(fk, s);
		jobbFelsoGomb.setVisible(false);
		if (fejlecFelirat != null) fejlecFelirat.setText(b.nyelv.getSzoveg("TILTAS_cim"));
		szoveg = new Label(b.nyelv.getSzoveg("TILTAS_szoveg"), ls);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		szoveg.setSize(tartalom.getWidth(), tartalom.getHeight());
		tartalom.addActor(szoveg);
	}

	@Override
	public void jobbFelsoGombraKlikk() {
	}

	@Override
	public void HWVisszaGomb() {
		Gdx.app.exit();
	}
}
