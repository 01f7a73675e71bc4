/*
 * Builds actors for each Toplista.Sor: an optional background image plus rank, name and score
 * labels. They are placed from the top edge downward in the group's own coordinates. frissit
 * throws away the old rows and makes the group visible, while toplistaLathatatlannaTesz only hides
 * it.
 */
package com.calvatec.motor.toplista;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/** Shows a Toplista from the top down, as many rows as fit into its size. */
public class ToplistaUI extends Group {
	ToplistaElemUIStilus s;

	public ToplistaUI(ToplistaElemUIStilus s, float szelesseg, float magassag) {
		this.s = s;
		setSize(szelesseg, magassag);
		// shows rows only; touches go to what lies below (the level start view's tab captions)
		setTouchable(Touchable.disabled);
	}

	public void frissit(Toplista t) {
		// Removes the previous rows so repeated calls do not stack.
		clearChildren();
		setVisible(true);
		// libGDX y grows upward, so the first row goes just below the top edge.
		float y = getHeight();
		for (Toplista.Sor sor : t.sorok) {
			y -= s.sorMagassag;
			// Rows that would start below the bottom are dropped: with height 500 and sorMagassag
			// 60, eight rows fit (the last at y 20) and the ninth, at -40, stops the loop.
			if (y < 0) break;
			if (s.sorHatter != null) {
				Image h = new Image(s.sorHatter);
				h.setBounds(0, y, getWidth(), s.sorMagassag);
				addActor(h);
			}
			cimke(sor.helyezes + ".", s.helyezesBetu, 0, y, s.helyezesSzelesseg, Align.left);
			// The name column is what remains: width 400 with rank 50 and score 100 leaves 250,
			// starting at x 50.
			Label nev = cimke(sor.nev, s.nevBetu, s.helyezesSzelesseg, y, getWidth() - s.helyezesSzelesseg - s.pontSzelesseg, Align.left);
			// Long names are cut with an ellipsis instead of spilling into the score column.
			nev.setEllipsis(true);
			// Scores are right-aligned so their last digits line up.
			cimke(sor.pont + "", s.pontBetu, getWidth() - s.pontSzelesseg, y, s.pontSzelesseg, Align.right);
		}
	}

	Label cimke(String szoveg, com.badlogic.gdx.graphics.g2d.BitmapFont betu, float x, float y, float w, int igazitas) {
		// Each label gets its own style, built from the font with no colour.
		Label l = new Label(szoveg, new Label.LabelStyle(betu, null));
		l.setBounds(x, y, w, s.sorMagassag);
		l.setAlignment(igazitas);
		addActor(l);
		return l;
	}

	public void toplistaLathatatlannaTesz() {
		// The rows stay as children until the next frissit.
		setVisible(false);
	}
}
