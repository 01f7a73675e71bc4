/*
 * Builds the options popup. It has two toggles whose labels show the current sound and music
 * state, two buttons that open help or replay the story, and an OK button in the bottom slot. Each
 * toggle reads one sound group from HangMotor and writes the inverted value to that group and its
 * partner, so each pair follows groups 1 and 2. feliratok re-reads groups 1 and 2 to set the
 * toggle labels. It runs after every toggle, at construction and before every showing, so a change
 * made elsewhere appears the next time the popup opens.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.calvatec.cpd.kepernyok.StoryKepernyo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.ui.GombStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * Options ("opciok"): sound effects on/off (sound groups 1 and 3), music on/off (groups 2 and 4),
 * help and the story again. HangMotor saves the groups and stops or restarts the music at once.
 */
public class CPD_PopupAblakOpciok extends PopupAblak {
	/**
	 * Kept as fields so feliratok can relabel the toggles.
	 */
	SzovegesGomb gHang, gZene;

	public CPD_PopupAblakOpciok(FizikaiKepernyo k, PopupAblakStilus s, GombStilus okStilus, GombStilus kapcsoloStilus, GombStilus menuStilus){
		super(k, s);
		if (fejlecFelirat != null)
			fejlecFelirat.setText(b.nyelv.getSzoveg("OPCIOK_cim"));

		// Created with empty text; the feliratok call at the end of the constructor fills it in.
		gHang = new SzovegesGomb(kapcsoloStilus, "");
		gHang.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				hangBeKi();
				return true;
			}
		});
		gZene = new SzovegesGomb(kapcsoloStilus, "");
		gZene.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				zeneBeKi();
				return true;
			}
		});
		SzovegesGomb gHelp = new SzovegesGomb(menuStilus, b.nyelv.getSzoveg("OPCIOK_segitseg"));
		gHelp.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Opens over this popup; closing it comes back here.
				b.fk.kepernyoValtasa(b.fk.kepernyok.get("help"), new PopupLentrolBeValtasEffekt(0.5f, true));
				return true;
			}
		});
		SzovegesGomb gStory = new SzovegesGomb(menuStilus, b.nyelv.getSzoveg("OPCIOK_tortenet"));
		gStory.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A fresh story screen is built and registered under "story" on every press.
				// elsoInditas is cleared before the switch, so the screen is marked as not being
				// the first start.
				StoryKepernyo sk = new StoryKepernyo(b.fk);
				b.fk.addKepernyo("story", sk);
				sk.elsoInditas = false;
				b.fk.kepernyoValtasa(sk, new BejovoTeglalaposValtasEffekt(0.7f));
				return true;
			}
		});
		// Four rows spread over the content height, top to bottom.
		SzovegesGomb[] sorok = {gHang, gZene, gHelp, gStory};
		float sor = tartalom.getHeight() / sorok.length;
		for (int i = 0; i < sorok.length; i++){
			sorok[i].setX((tartalom.getWidth() - sorok[i].getWidth()) / 2);
			// Example: content 800 high gives slots 200 high; the second row (i=1) with a button
			// 120 high sits at 800 − 400 + 40 = 440, centred in its slot.
			sorok[i].setY(tartalom.getHeight() - sor * (i + 1) + (sor - sorok[i].getHeight()) / 2);
			tartalom.addActor(sorok[i]);
		}

		SzovegesGomb gOk = new SzovegesGomb(okStilus, b.nyelv.getSzoveg("ok"));
		gOk.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("kozep", gOk);
		feliratok();
	}

	/** Switches the sound effects (groups 1 and 3) together. */
	public void hangBeKi(){
		// The new state is the opposite of group 1 alone, and group 3 is set to match, so a pair
		// that was out of step is brought back together.
		boolean be = !b.hm.isHangcsoportBekapcsolva(1);
		b.hm.setHangcsoportBekapcsolva(1, be);
		b.hm.setHangcsoportBekapcsolva(3, be);
		feliratok();
	}

	/** Switches the menu and game music (groups 2 and 4) together. */
	public void zeneBeKi(){
		// Group 2 alone decides the new state, and group 4 is set to the same value.
		boolean be = !b.hm.isHangcsoportBekapcsolva(2);
		b.hm.setHangcsoportBekapcsolva(2, be);
		b.hm.setHangcsoportBekapcsolva(4, be);
		feliratok();
	}

	void feliratok(){
		gHang.setSzoveg(b.nyelv.getSzoveg(b.hm.isHangcsoportBekapcsolva(1) ? "OPCIOK_hang_be" : "OPCIOK_hang_ki"));
		gZene.setSzoveg(b.nyelv.getSzoveg(b.hm.isHangcsoportBekapcsolva(2) ? "OPCIOK_zene_be" : "OPCIOK_zene_ki"));
	}

	@Override
	public void megjelenitesElott(){
		// The groups may have changed while the popup was hidden, so the labels are read again
		// before each showing.
		feliratok();
	}

	@Override
	public void elrejtesUtan(){
		// Eloter shows the "settings" surface together with this popup.
		if (b.rf != null) b.rf.elrejt("settings");
	}
}
