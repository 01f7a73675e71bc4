/*
 * Owns the single Stage and three fixed layer groups, so the drawing order is background, then
 * screens and popups, then foreground, whenever actors are added. kepernyoValtasa sends popups to
 * a list over the current screen. Otherwise it closes the popups, pushes the old screen onto the
 * history and animates the new one in, calling the before and after hooks around the effect. The
 * back keys reach the current screen, which may be a popup, before the stage sees input.
 */
package com.calvatec.motor.kepernyok.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvatec.motor.kepernyok.util.effekt.ValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * The physical screen: one stage holding the background screen, the current screen with the popups
 * opened over it, and the foreground screen on top. It switches screens, keeps their history and
 * hands the back key to the current screen.
 */
public class FizikaiKepernyo {
	Beallitasok b = Beallitasok.getInstance();
	public Stage stage;
	public KameraUI kameraUI;
	public HashMap<String, Kepernyo> kepernyok = new HashMap<String, Kepernyo>();
	public Kepernyo aktualisKepernyo;
	public EloterKepernyo eloter;
	public HatterKepernyo hatter;
	/**
	 * The layers' order is fixed by the order the constructor adds them to the stage.
	 */
	Group hatterReteg = new Group(), kepernyoReteg = new Group(), eloterReteg = new Group();
	ArrayList<PopupAblak> popupok = new ArrayList<PopupAblak>();
	/**
	 * Grows with every forward switch and shrinks only through getElozoKepernyo.
	 */
	Stack<Kepernyo> elozmenyek = new Stack<Kepernyo>();
	public InputMultiplexer bemenetek;

	public FizikaiKepernyo() {
		stage = new Stage(new StretchViewport(b.kt.KEPERNYOSZELESSEGE, b.kt.KEPERNYOMAGASSAGA));
		kameraUI = new KameraUI(b.kt.KEPERNYOSZELESSEGE, b.kt.KEPERNYOMAGASSAGA);
		stage.addActor(hatterReteg);
		stage.addActor(kepernyoReteg);
		stage.addActor(eloterReteg);
		bemenetek = new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// Back, Escape and Backspace all count as back; other keys go on to the stage.
				if (keycode != Keys.BACK && keycode != Keys.ESCAPE && keycode != Keys.BACKSPACE) return false;
				if (aktualisKepernyo != null) aktualisKepernyo.HWVisszaGomb();
				// Consumed even with no current screen, so the stage never receives these keys.
				return true;
			}
		}, stage);
		Gdx.input.setInputProcessor(bemenetek);
		// Keeps Android's back key from leaving the app, so it reaches HWVisszaGomb instead.
		Gdx.input.setCatchKey(Keys.BACK, true);
	}

	/** Touches the stage leaves unhandled go on to the processors added here, in order. */
	public void addInputProcessor(InputProcessor p) {
		bemenetek.addProcessor(p);
	}

	public void addKepernyo(String nev, Kepernyo k) {
		kepernyok.put(nev, k);
	}

	public Kepernyo getKepernyo(String nev) {
		return kepernyok.get(nev);
	}

	public void setHatter(HatterKepernyo h) {
		hatter = h;
		hatterReteg.addActor(h);
	}

	public void setEloter(EloterKepernyo e) {
		eloter = e;
		eloterReteg.addActor(e);
	}

	/** Shows k as the current screen without an effect or history (the loading screen). */
	public void aktualisKepernyoBeallitasa(Kepernyo k) {
		kepernyoReteg.addActor(k);
		aktualisKepernyo = k;
		k.megjelenitesElott();
		k.megjelenitesUtan();
		// Cleared here because this path runs no effect that would clear it.
		k.elsoMegjelenes = false;
	}

	/**
	 * A popup opens over the current screen. Any other screen closes the open popups and replaces
	 * the current one: the old screen leaves once the effect has brought the new one in.
	 */
	public void kepernyoValtasa(final Kepernyo uj, ValtasEffekt effekt) {
		if (uj instanceof PopupAblak) {
			popupMegnyitasa((PopupAblak) uj, effekt);
			return;
		}
		// Popups close before the switch, so none remains over a screen that leaves.
		poupAblakokLecsukasa();
		final Kepernyo regi = aktualisKepernyo;
		// Switching to the screen already current pushes no history and calls no hide hooks.
		if (regi != null && regi != uj) {
			elozmenyek.push(regi);
			regi.elrejtesElott();
		}
		uj.megjelenitesElott();
		kepernyoReteg.addActor(uj);
		aktualisKepernyo = uj;
		effekt.indit(uj, new Runnable() {
			@Override
			public void run() {
				// Skipped if the old screen became current again before the effect ended, so a
				// quick switch back does not remove the visible screen.
				if (regi != null && regi != uj && regi != aktualisKepernyo) {
					regi.remove();
					regi.elrejtesUtan();
				}
				uj.megjelenitesUtan();
				uj.elsoMegjelenes = false;
			}
		});
	}

	/** The same switch; the screen left is the one getElozoKepernyo gives back. */
	public void kepernyoValtasaVisszaugrasIdeEffektel(Kepernyo uj, ValtasEffekt effekt, ValtasEffekt visszaEffekt) {
		kepernyoValtasa(uj, effekt);
	}

	/** The screen shown before the current one, taken off the history. */
	public Kepernyo getElozoKepernyo() {
		// Pops, so each call steps one screen further back: two calls in a row return different
		// screens.
		return elozmenyek.isEmpty() ? null : elozmenyek.pop();
	}

	void popupMegnyitasa(final PopupAblak p, ValtasEffekt effekt) {
		// Reopening an open popup is ignored, so its elozo is kept.
		if (popupok.contains(p)) return;
		// Remembered so closing returns there; popups opened over popups chain through elozo.
		p.elozo = aktualisKepernyo;
		popupok.add(p);
		p.megjelenitesElott();
		kepernyoReteg.addActor(p);
		aktualisKepernyo = p;
		effekt.indit(p, new Runnable() {
			@Override
			public void run() {
				p.megjelenitesUtan();
				p.elsoMegjelenes = false;
			}
		});
	}

	/** Closes p and returns to the screen it was opened over. */
	public void popupBezarasa(PopupAblak p) {
		if (!popupok.remove(p)) return;
		p.elrejtesElott();
		// Only closing the topmost popup hands control back; closing one beneath leaves the
		// current screen unchanged.
		if (aktualisKepernyo == p) aktualisKepernyo = p.elozo;
		// Actions still running on the popup are dropped before it leaves the stage.
		p.clearActions();
		p.remove();
		p.elrejtesUtan();
	}

	public void poupAblakokLecsukasa() {
		while (!popupok.isEmpty()) popupBezarasa(popupok.get(popupok.size() - 1));
	}

	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	public void resize(int szelesseg, int magassag) {
		// true recentres the camera, so world (0,0) stays at the bottom left after a resize.
		stage.getViewport().update(szelesseg, magassag, true);
		b.kt.fizikaiMeretBeallitasa(szelesseg, magassag);
	}
}
