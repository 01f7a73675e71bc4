/*
 * Scrollable goal list: a top-aligned Table inside a ScrollPane of the group's size. frissit is
 * the only place rows are built, so a change to celok shows only after frissit is called again.
 */
package com.calvatec.motor.celok;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * The goals of a Celok, one row each (done ones bright, the rest faded), in a scrolling list of
 * the given size. uiObjektumNev names the row type the game asked for; every row is built the same.
 */
public class CelokUI extends Group {
	public Celok celok;
	public CelElemUIStilus stilus;
	public String uiObjektumNev;
	Table lista = new Table();

	public CelokUI(Celok celok, CelElemUIStilus stilus, float szelesseg, float magassag, String uiObjektumNev){
		this.celok = celok;
		this.stilus = stilus;
		this.uiObjektumNev = uiObjektumNev;
		setSize(szelesseg, magassag);
		// Rows stack from the top instead of being centred when there are too few to fill the
		// view.
		lista.top();
		ScrollPane sp = new ScrollPane(lista);
		sp.setSize(szelesseg, magassag);
		addActor(sp);
		frissit();
	}

	/** Rebuilds the rows from celok. */
	public void frissit(){
		// Cleared first, so a repeated call replaces the rows instead of adding duplicates.
		lista.clearChildren();
		for (Celok.Cel c : celok.celok){
			Label l = new Label(c.nev, stilus.szovegStilus);
			l.setAlignment(Align.center);
			// Only alpha changes, so an unfinished goal keeps its style colour at 40% opacity.
			if (!c.teljesitve) l.getColor().a = 0.4f;
			// Each row is as wide as the group and as tall as stilus.sorMagassag.
			lista.add(l).width(getWidth()).height(stilus.sorMagassag).row();
		}
	}
}
