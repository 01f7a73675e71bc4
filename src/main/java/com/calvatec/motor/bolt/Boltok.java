/*
 * Owns the tabs in insertion order and the hidden items by key. Only one tab's ScrollPane is a
 * child of this group at a time, and boltValtasa swaps it in. frissit and getBoltElemAdat walk the
 * shown rows of every tab first and then the hidden items, so a lookup by stored value id finds a
 * shown item before a hidden one.
 */
package com.calvatec.motor.bolt;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The shop's list area: the tabs (Bolt) by name, of which one is shown, and the items that have
 * no row (looked up by key, e.g. the game's continue offer).
 */
public class Boltok extends Group {
	public LinkedHashMap<String,Bolt> boltok=new LinkedHashMap<String,Bolt>();
	public HashMap<String,BoltElemAdat> megNemJelenitendoBoltElemek=new HashMap<String,BoltElemAdat>();
	public Bolt aktualisBolt=null;

	public Boltok(float w, float h){
		setSize(w, h);
	}

	public void addBolt(String nev, BoltElemUIStilus stilus){
		// Each tab's scroll pane takes this group's size at the moment it is added; a repeated
		// name replaces the earlier tab.
		boltok.put(nev, new Bolt(nev, stilus, getWidth(), getHeight()));
	}

	public Bolt getBolt(String nev){
		return boltok.get(nev);
	}

	public void addBoltElem(String boltNev, BoltElemUI be){
		Bolt bolt=boltok.get(boltNev);
		// An unknown tab name is ignored.
		if (bolt!=null) bolt.addBoltElem(be);
	}

	public void addMegNemJelenitendoBoltElem(String kulcs, BoltElemAdat adat){
		megNemJelenitendoBoltElemek.put(kulcs, adat);
	}

	/** Shows the list of the named tab instead of the current one, scrolled to its top. */
	public void boltValtasa(String nev){
		Bolt uj=boltok.get(nev);
		if (uj==null) return;
		// Switching to the tab already shown leaves it attached; addActor below re-adds it, and
		// scene2d first removes an actor from its current parent.
		if (aktualisBolt!=null && aktualisBolt!=uj) aktualisBolt.gorgeto.remove();
		aktualisBolt=uj;
		addActor(uj.gorgeto);
		// layout runs before setScrollY so the pane knows its scroll range, and updateVisualScroll
		// jumps straight to the top instead of easing there.
		uj.gorgeto.layout();
		uj.gorgeto.setScrollY(0);
		uj.gorgeto.updateVisualScroll();
	}

	/** Shows the first added tab ("kiegeszitok"). */
	public void inicializalas(){
		if (!boltok.isEmpty()) boltValtasa(boltok.keySet().iterator().next());
	}

	/** Rechecks sales, dependencies and every row. */
	public void frissit(){
		for (Bolt bolt:boltok.values()){
			for (BoltElemUI be:bolt.elemek){
				// The price is refreshed before the item state, and the item state before the row
				// redraws from it.
				be.ea.arFrisst();
				be.ea.frissit();
				be.frissit();
			}
		}
		for (BoltElemAdat adat:megNemJelenitendoBoltElemek.values()){
			adat.arFrisst();
			adat.frissit();
		}
	}

	/** The item with this stored value id, shown or hidden; null if none. */
	public BoltElemAdat getBoltElemAdat(int tarolandoErtekId){
		for (Bolt bolt:boltok.values()){
			for (BoltElemUI be:bolt.elemek){
				if (be.ea.tarolandoErtekId==tarolandoErtekId) return be.ea;
			}
		}
		for (BoltElemAdat adat:megNemJelenitendoBoltElemek.values()){
			if (adat.tarolandoErtekId==tarolandoErtekId) return adat;
		}
		return null;
	}

	/** Sets and saves the owned count of item id, and updates its state and row. */
	public void setBoltElemAdatErtek(int tarolandoErtekId, int ertek){
		BoltElemAdat adat=getBoltElemAdat(tarolandoErtekId);
		// An unknown id, or an item with no stored value, does nothing.
		if (adat==null || adat.te==null) return;
		adat.te.ertek=ertek;
		// Flushed to disk immediately; inicializalas(true) then derives the item state again from
		// the new count.
		adat.te.mentRogtonIrassal();
		adat.inicializalas(true);
		if (adat.be!=null) adat.be.frissit();
	}
}
