package com.calvatec.motor.reklam;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * One ad surface, by name. The base only keeps its state: switched on (bekapcsolva, default on)
 * and shown (lathato, only while switched on).
 */
public class ReklamFelulet {
	public String nev;
	public boolean bekapcsolva = true;
	public boolean lathato = false;

	public ReklamFelulet(String nev){
		this.nev = nev;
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
	}

	public void elrejt(){
		lathato = false;
	}

	/**
	 * For the engine's own popup surfaces: opens the popup registered under nev (built by
	 * popupKeszit on first use). The opening waits a second, so a screen switch made right after
	 * the request (which closes open popups) does not close it at once.
	 */
	protected void popupMegnyitas(final PopupAblakStilus s, final LabelStyle ls){
		final Beallitasok b = Beallitasok.getInstance();
		if (b.fk == null || b.fk.stage == null) return;
		b.fk.stage.addAction(Actions.delay(1f, Actions.run(new Runnable(){
			@Override
			public void run() {
				Kepernyo p = b.fk.getKepernyo(nev);
				if (p == null){
					p = popupKeszit(s, ls);
					b.fk.addKepernyo(nev, p);
				}
				if (b.fk.aktualisKepernyo != p)
					b.fk.kepernyoValtasa(p, new PopupLentrolBeValtasEffekt(0.6f, true));
			}
		})));
	}

	/** Yes/no popup with header nev+"_cim", text nev+"_szoveg"; yes runs igen() after closing. */
	PopupAblak popupKeszit(PopupAblakStilus s, LabelStyle ls){
		final Beallitasok b = Beallitasok.getInstance();
		final PopupAblak p = new PopupAblak(b.fk, s){
			@Override
			public void elrejtesUtan(){
				lathato = false;
			}
		};
		if (p.fejlecFelirat != null)
			p.fejlecFelirat.setText(b.nyelv.getSzoveg(nev + "_cim"));
		Label szoveg = new Label(b.nyelv.getSzoveg(nev + "_szoveg"), ls);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		szoveg.setSize(p.tartalom.getWidth(), p.tartalom.getHeight());
		p.tartalom.addActor(szoveg);
		SzovegesGomb gIgen = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg(nev + "_igen"));
		gIgen.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				p.jobbFelsoGombraKlikk();
				igen();
				return true;
			}
		});
		p.addGomb("bal", gIgen);
		SzovegesGomb gNem = new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg(nev + "_nem"));
		gNem.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				p.jobbFelsoGombraKlikk();
				return true;
			}
		});
		p.addGomb("jobb", gNem);
		return p;
	}

	/** The yes answer of a popup surface. */
	void igen(){
	}
}
