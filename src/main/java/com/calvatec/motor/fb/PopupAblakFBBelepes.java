/*
 * A popup whose button drives b.fb.belepes. The outcome is handled entirely by the FBCallback set
 * here: either the menu default (bonus, close, failure text) or one the caller supplies. After a
 * successful login it refreshes the screen beneath when that screen has become current again.
 */
package com.calvatec.motor.fb;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.GombStilus;
import com.calvatec.motor.ui.SzovegesGomb;

/**
 * Login popup: a text (szoveg), a login button calling b.fb.belepes with the current callback, and
 * close. belepesSzoveg is put back into szoveg every time the popup shows.
 */
public class PopupAblakFBBelepes extends PopupAblak {
	public Label szoveg;
	public SzovegesGomb belepesGomb;
	public String belepesSzoveg = "";
	/**
	 * Null until setDefaultCallback or setFBCallback is called; belepes then uses an empty
	 * callback, so the button logs in with no visible result.
	 */
	protected FBCallback callback;

	public PopupAblakFBBelepes(FizikaiKepernyo fk, PopupAblakStilus s, LabelStyle ls, GombStilus gs, String gombFelirat) {
		super(fk, s);
		szoveg = new Label("", ls);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		szoveg.setSize(tartalom.getWidth(), tartalom.getHeight());
		tartalom.addActor(szoveg);
		belepesGomb = new SzovegesGomb(gs, gombFelirat);
		belepesGomb.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Captured before logging in; the check below is true only when a callback closed
				// the popup and control went back to that screen.
				Kepernyo alatta = elozo;
				b.fb.belepes(callback);
				// closed after a login: the screen below shows its logged-in state (it gets no hook)
				if (b.fb.belepve && alatta != null && fk.aktualisKepernyo == alatta) alatta.megjelenitesElott();
				return true;
			}
		});
		addGomb("kozep", belepesGomb);
	}

	/** Login from the menu: first-login bonus, close on success, failure text. */
	public void setDefaultCallback() {
		callback = new FBCallback() {
			@Override
			public void onElsoBelepes() {
				// Credits b.fb.jovairas, which is 0 unless set elsewhere, and saves the wallet at
				// once.
				b.penztarca.jovair(b.fb.jovairas);
				b.penztarca.ment();
			}

			@Override
			public void onSikeresBelepes() {
				// Closes the popup the same way its close button does.
				jobbFelsoGombraKlikk();
			}

			@Override
			public void onSikertelenBelepes(String hibauzenet) {
				szoveg.setText(b.nyelv.getSzoveg("P_FBL_sikertelen"));
			}
		};
	}

	public void setFBCallback(FBCallback cb) {
		callback = cb;
	}

	@Override
	public void megjelenitesElott() {
		// Also clears a failure text left from the previous showing.
		szoveg.setText(belepesSzoveg);
	}
}
