/*
 * Rows go into a VerticalGroup wrapped in a ScrollPane sized to the list area; elemek keeps the
 * same rows in order for iteration.
 */
package com.calvatec.motor.bolt;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;

import java.util.ArrayList;

/**
 * One shop tab: its rows in a vertically scrolling list.
 */
public class Bolt {
	public String nev;
	public BoltElemUIStilus stilus;
	public ArrayList<BoltElemUI> elemek=new ArrayList<BoltElemUI>();
	public VerticalGroup lista=new VerticalGroup();
	public ScrollPane gorgeto;

	public Bolt(String nev, BoltElemUIStilus stilus, float szelesseg, float magassag){
		this.nev=nev;
		this.stilus=stilus;
		// Rows stack from the top of the list.
		lista.top();
		gorgeto=new ScrollPane(lista);
		gorgeto.setSize(szelesseg, magassag);
		// Scrolling is vertical only, with no overscroll bounce at either end.
		gorgeto.setScrollingDisabled(true, false);
		gorgeto.setOverscroll(false, false);
	}

	public void addBoltElem(BoltElemUI be){
		elemek.add(be);
		lista.addActor(be);
	}
}
