/*
 * The constructor stores the goal list, row style, title style and row type name, then hands over
 * to the subclass's inicializal to build the UI from them. The back key takes the previous screen
 * off the history and switches to it with an incoming rectangle effect.
 */
package com.calvatec.motor.celok;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;

/**
 * Goal-list screen base: the game builds its look in inicializal (called by this constructor once
 * the fields are set). Back returns to the previous screen.
 */
public abstract class CelokKepernyo extends Kepernyo {
	public Celok celok;
	public CelElemUIStilus celElemUIStilus;
	public CelokUI celokUI;
	public Label cim;
	public LabelStyle cimStilus;
	public String uiObjektumNev;

	public CelokKepernyo(FizikaiKepernyo fk, Celok celok, CelElemUIStilus celElemUIStilus, LabelStyle cimStilus, String uiObjektumNev){
		super(fk);
		this.celok = celok;
		this.celElemUIStilus = celElemUIStilus;
		this.cimStilus = cimStilus;
		this.uiObjektumNev = uiObjektumNev;
		// Must stay last, because inicializal reads the fields set above. It runs inside the
		// super-constructor chain, so the subclass's own field initializers have not run yet.
		inicializal();
	}

	public abstract void inicializal();

	@Override
	public void HWVisszaGomb(){
		super.HWVisszaGomb();
		Kepernyo elozo = fk.getElozoKepernyo();
		// With an empty history only the base handling happens.
		if (elozo != null) fk.kepernyoValtasa(elozo, new BejovoTeglalaposValtasEffekt(0.7f));
	}
}
