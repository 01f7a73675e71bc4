/*
 * Builds a modal panel as a screen shown over another one. Actors are added from bottom to top:
 * the darkening cover lies under the panel, the content group, the header and the close button,
 * and buttons added later with addGomb or kerdes lie on top of all of them. Sizes are design units
 * times b.kt.vzoom, centred on the world-sized group. Every way of closing the popup goes through
 * jobbFelsoGombraKlikk, so a subclass changes all of them by overriding that one method.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.ui.Gomb;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * A popup window drawn over the screen it was opened from: a dark cover that swallows touches, the
 * panel (hatter) in the middle, an optional header, the content group (tartalom), a close button at
 * the top right and up to three buttons along the bottom edge.
 */
public class PopupAblak extends Kepernyo {
	public Image hatter;
	public Group tartalom;
	public Label fejlecFelirat;
	public Actor jobbFelsoGomb, jobbGomb, balGomb, kozepGomb;
	/** The screen this popup was opened over; closing returns to it. */
	public Kepernyo elozo;

	public PopupAblak(FizikaiKepernyo fk, PopupAblakStilus s) {
		super(fk);
		// The cover fills the whole screen, tinted black at 60% opacity; its listener claims each
		// touch that lands on it, so tapping beside the panel does nothing.
		Image takaro = new Image(tm.getTexturaRegio(s.hatterRegio));
		takaro.setSize(getWidth(), getHeight());
		takaro.setColor(0, 0, 0, 0.6f);
		takaro.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		addActor(takaro);

		hatter = new Image(tm.getTexturaRegio(s.hatterRegio));
		// The panel is at least as large as its content with a margin around it.
		hatter.setSize(Math.max(hatter.getWidth(), (s.tartalomSzelesseg + 100) * b.kt.vzoom),
				Math.max(hatter.getHeight(), (s.tartalomMagassag + 400) * b.kt.vzoom));
		// Centres the panel. Example: content of 2000 x 3000 design units at vzoom 0.28 gives a
		// panel of at least 588 x 952 world units; the 560 x 840 content placed below then leaves
		// 14 units on each side and 56 above and below.
		hatter.setPosition((getWidth() - hatter.getWidth()) / 2, (getHeight() - hatter.getHeight()) / 2);
		addActor(hatter);

		// Both the header image and the header text are centred vertically on the panel's top
		// edge, so they straddle it.
		float fejlecKozep = hatter.getY() + hatter.getHeight();
		if (s.fejlecRegio != null) {
			Image fejlec = new Image(tm.getTexturaRegio(s.fejlecRegio));
			fejlec.setPosition((getWidth() - fejlec.getWidth()) / 2, fejlecKozep - fejlec.getHeight() / 2);
			addActor(fejlec);
		}

		tartalom = new Group();
		tartalom.setSize(s.tartalomSzelesseg * b.kt.vzoom, s.tartalomMagassag * b.kt.vzoom);
		tartalom.setPosition(hatter.getX() + (hatter.getWidth() - tartalom.getWidth()) / 2,
				hatter.getY() + (hatter.getHeight() - tartalom.getHeight()) / 2);
		addActor(tartalom);

		if (s.fejlecStilus != null) {
			fejlecFelirat = new Label("", s.fejlecStilus);
			fejlecFelirat.setAlignment(Align.center);
			// The text spans the whole screen width and is centred, so it lines up with the
			// centred panel.
			fejlecFelirat.setWidth(getWidth());
			fejlecFelirat.setY(fejlecKozep - fejlecFelirat.getPrefHeight() / 2);
			addActor(fejlecFelirat);
		}

		jobbFelsoGomb = new Gomb(s.bezaroGombStilus);
		// The close button sits inside the panel's top right corner and reacts on touch down, not
		// on release.
		jobbFelsoGomb.setPosition(hatter.getX() + hatter.getWidth() - jobbFelsoGomb.getWidth(),
				hatter.getY() + hatter.getHeight() - jobbFelsoGomb.getHeight());
		jobbFelsoGomb.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addActor(jobbFelsoGomb);
	}

	/** Places a button on the panel's bottom edge: "bal" left, "kozep" middle, "jobb" right. */
	public void addGomb(String hol, Actor gomb) {
		// Side buttons keep a 60 design unit margin from the panel's side, and every button is
		// centred vertically on the bottom edge. Any unknown hol puts the button in the middle;
		// adding a second button at the same place keeps both on screen, but only the newer one
		// stays in the field.
		float szel = 60 * b.kt.vzoom;
		gomb.setY(hatter.getY() - gomb.getHeight() / 2);
		if (hol.equals("bal")) {
			gomb.setX(hatter.getX() + szel);
			balGomb = gomb;
		} else if (hol.equals("jobb")) {
			gomb.setX(hatter.getX() + hatter.getWidth() - gomb.getWidth() - szel);
			jobbGomb = gomb;
		} else {
			gomb.setX(hatter.getX() + (hatter.getWidth() - gomb.getWidth()) / 2);
			kozepGomb = gomb;
		}
		addActor(gomb);
	}

	/** Makes this a question: the text fills the content, yes (left) runs igen, no (right) closes. */
	public void kerdes(String szoveg, Label.LabelStyle ls, String igenFelirat, String nemFelirat, final Runnable igen) {
		Label kerdes = new Label(szoveg, ls);
		kerdes.setWrap(true);
		kerdes.setAlignment(Align.center);
		kerdes.setSize(tartalom.getWidth(), tartalom.getHeight());
		tartalom.addActor(kerdes);
		// Both buttons use the "popup" entry of the game's button styles, so a game that calls
		// kerdes must register one.
		SzovegesGomb gIgen = new SzovegesGomb(b.eroforrasok.gs.get("popup"), igenFelirat);
		gIgen.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				igen.run();
				return true;
			}
		});
		addGomb("bal", gIgen);
		SzovegesGomb gNem = new SzovegesGomb(b.eroforrasok.gs.get("popup"), nemFelirat);
		gNem.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("jobb", gNem);
	}

	public void jobbFelsoGombraKlikk() {
		fk.popupBezarasa(this);
	}

	@Override
	public void HWVisszaGomb() {
		jobbFelsoGombraKlikk();
	}
}
