/*
 * Shows story pages one after another in a single label, advancing on any tap or on the back key.
 * The vege flag makes the finishing step run only once, even if more taps arrive afterwards. At
 * the end it either starts the first level using the level start screen's palya, or switches back
 * to the previous screen.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.UIKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;

/**
 * The story: OLDALAK_SZAMA pages of text (language keys STORY_1..), a tap (or the back key) turns the
 * page. After the last page: with elsoInditas level L01 starts on the game screen, otherwise the
 * screen it came from comes back.
 */
public class StoryKepernyo extends UIKepernyo {
	public static final int OLDALAK_SZAMA = 4;
	public boolean elsoInditas = false;
	/**
	 * Zero-based index of the shown page; page oldal uses language key STORY_(oldal+1).
	 */
	int oldal = 0;
	boolean vege = false;
	Label szoveg;

	public StoryKepernyo(FizikaiKepernyo teljesKepernyo){
		super(teljesKepernyo);
		Image hatter = new Image(b.tm.getTexturaRegio("popupMenuBg4"));
		hatter.setPosition((getWidth() - hatter.getWidth()) / 2, (getHeight() - hatter.getHeight()) / 2);
		addActor(hatter);

		LabelStyle ls = new LabelStyle(b.bm.getBetu("mvb_feher").betu, null);
		szoveg = new Label(b.nyelv.getSzoveg("STORY_1"), ls);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		szoveg.setSize(2000 * b.kt.vzoom, 1600 * b.kt.vzoom);
		szoveg.setPosition((getWidth() - szoveg.getWidth()) / 2, (getHeight() - szoveg.getHeight()) / 2);
		addActor(szoveg);

		Label tovabb = new Label(b.nyelv.getSzoveg("STORY_tovabb"), ls);
		tovabb.setWidth(getWidth());
		tovabb.setAlignment(Align.center);
		tovabb.setY(600 * b.kt.vzoom);
		addActor(tovabb);

		// The whole screen takes the tap: Group.hit falls back to the screen's own bounds.
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				tovabb();
				return true;
			}
		});
	}

	/** Next page, or the end after the last one. */
	public void tovabb(){
		if (vege) return;
		// With OLDALAK_SZAMA at 4, taps move oldal to 1, 2 and 3, showing STORY_2 to STORY_4. The
		// fourth tap makes it 4 and finishes.
		oldal++;
		if (oldal < OLDALAK_SZAMA){
			szoveg.setText(b.nyelv.getSzoveg("STORY_" + (oldal + 1)));
			// Alpha is zeroed first so each new page fades in from nothing.
			szoveg.getColor().a = 0;
			szoveg.addAction(Actions.fadeIn(0.3f));
		}
		else{
			vege = true;
			befejez();
		}
	}

	void befejez(){
		if (elsoInditas){
			// Same start as the level start view's play button: palyakezdo holds the CPD_Palya.
			PalyaKezdesVegAblak palyakezdo = (PalyaKezdesVegAblak)fk.getKepernyo("palyakezdo");
			// The level start screen is refreshed only when it holds no level or a different one,
			// so an L01 that is already prepared is reused.
			if (palyakezdo.palya == null || !palyakezdo.palya.p.azonosito.equals("L01"))
				palyakezdo.frissit(elsoPalya());
			((CPD_JatekKepernyo)fk.getKepernyo("jatek")).inditCPD(palyakezdo.palya);
			fk.kepernyoValtasa(fk.kepernyok.get("jatek"), new BejovoTeglalaposValtasEffekt(0.7f));
		}
		else{
			Kepernyo vissza = fk.getElozoKepernyo();
			// Falls back to the main menu when there is no previous screen, when it is this story,
			// or when it is a popup.
			if (vissza == null || vissza == this || vissza instanceof PopupAblak)
				vissza = fk.getKepernyo("fomenu");
			// The menu is shown again for every target except the game screen.
			if (vissza != fk.getKepernyo("jatek"))
				((Eloter)fk.eloter).megjelenitMenu();
			fk.kepernyoValtasa(vissza, new BejovoTeglalaposValtasEffekt(0.7f));
		}
	}

	/** Level L01 (the first level of the first pack when no level has that id). */
	Palya elsoPalya(){
		for (Csomag cs : b.csomagok.csomagok)
			for (Palya p : cs.palyak)
				if ("L01".equals(p.azonosito)) return p;
		return b.csomagok.csomagok.get(0).palyak.get(0);
	}

	@Override
	public void megjelenitesElott(){
		((Eloter)fk.eloter).elrejtMenu();
	}

	@Override
	public void HWVisszaGomb(){
		super.HWVisszaGomb();
		// Back acts like a tap: it turns the page instead of leaving.
		tovabb();
	}
}
