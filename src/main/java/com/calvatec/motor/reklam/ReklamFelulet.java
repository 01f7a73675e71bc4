/*
 * Keeps an ad surface's on and shown flags, and shows surfaces that have a popup style as a yes/no
 * popup. megjelenit calls popupMegnyitas. After a delay that builds the popup with popupKeszit,
 * registers it with fk under nev and switches to it. Hiding the popup clears lathato, and its yes
 * button calls igen, which subclasses override.
 */
package com.calvatec.motor.reklam;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * One ad surface, by name. The base only keeps its state: switched on (bekapcsolva, default on)
 * and shown (lathato, only while switched on).
 */
public class ReklamFelulet {
	public String nev;
	public boolean bekapcsolva = true;
	public boolean lathato = false;

	/** Set for the engine's own popup surfaces, which show as a popup. */
	PopupAblakStilus stilus;
	LabelStyle ls;

	public ReklamFelulet(String nev){
		this.nev = nev;
	}

	/**
	 * Package-private, so only this package's popup surfaces set stilus, and ReklamFeluletek tells
	 * them apart by it.
	 */
	ReklamFelulet(String nev, PopupAblakStilus stilus, LabelStyle ls){
		this(nev);
		this.stilus = stilus;
		this.ls = ls;
	}

	public void bekapcsol(){
		bekapcsolva = true;
	}

	public void kikapcsol(){
		bekapcsolva = false;
		lathato = false;
	}

	public void megjelenit(){
		if (bekapcsolva) lathato = true;
		// lathato can only become true here while bekapcsolva is set.
		if (lathato && stilus != null) popupMegnyitas();
	}

	public void elrejt(){
		lathato = false;
	}

	/**
	 * For the engine's own popup surfaces: opens the popup registered under nev (built by
	 * popupKeszit on first use). The opening waits a second, so a screen switch made right after
	 * the request (which closes open popups) does not close it at once.
	 */
	void popupMegnyitas(){
		final Beallitasok b = Beallitasok.getInstance();
		b.fk.stage.addAction(Actions.delay(1f, Actions.run(new Runnable(){
			@Override
			public void run() {
				// The lookup runs when the delay ends, so a popup built earlier is reused and not
				// built twice.
				Kepernyo p = b.fk.getKepernyo(nev);
				if (p == null){
					p = popupKeszit();
					b.fk.addKepernyo(nev, p);
				}
				// Skips the switch when this popup is already the current screen.
				if (b.fk.aktualisKepernyo != p)
					b.fk.kepernyoValtasa(p, new PopupLentrolBeValtasEffekt(0.6f, true));
			}
		})));
	}

	/** Yes/no popup with header nev+"_cim", text nev+"_szoveg"; yes runs igen() after closing. */
	PopupAblak popupKeszit(){
		final Beallitasok b = Beallitasok.getInstance();
		final PopupAblak p = new PopupAblak(b.fk, stilus){
			@Override
			public void elrejtesUtan(){
				// Whichever way the popup is hidden, the surface is marked not shown.
				lathato = false;
			}
		};
		// Missing language keys show up as the key itself, as Nyelv.getSzoveg returns it.
		if (p.fejlecFelirat != null)
			p.fejlecFelirat.setText(b.nyelv.getSzoveg(nev + "_cim"));
		p.kerdes(b.nyelv.getSzoveg(nev + "_szoveg"), ls, b.nyelv.getSzoveg(nev + "_igen"), b.nyelv.getSzoveg(nev + "_nem"), new Runnable(){
			@Override
			public void run() {
				// Asks for the close first, then runs the subclass's answer.
				p.jobbFelsoGombraKlikk();
				igen();
			}
		});
		return p;
	}

	/** The yes answer of a popup surface. */
	void igen(){
	}
}
