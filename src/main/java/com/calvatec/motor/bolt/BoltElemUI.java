/*
 * Base row whose purchase hooks all lead to frissit, except the not-enough-money hook, which does
 * nothing; subclasses draw the row in frissit.
 */
package com.calvatec.motor.bolt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * One row of a shop list. Links itself to its item (adat.be), which reports the purchase
 * events to it.
 */
public class BoltElemUI extends Group {
	public Beallitasok b=Beallitasok.getInstance();
	public BoltElemAdat ea;
	public BoltElemUIStilus stilus;

	public BoltElemUI(BoltElemAdat adat, BoltElemUIStilus stilus){
		// The back-link is set first, so the item data points at this row from construction
		// onwards.
		adat.be=this;
		ea=adat;
		this.stilus=stilus;
	}

	/** Shows the item's current state. */
	public void frissit(){}

	public void sikeresVasarlas(){
		frissit();
	}

	public void sikertelenVasarlas(){
		frissit();
	}

	public void nincsElegPenzAVasarlashoz(){}

	public void jelenlegNemVasarolhato(){
		frissit();
	}

	public void megvanIgyNemVasarolhatoMarMeg(){
		frissit();
	}
}
