/*
 * Builds a scrollable level map once, in the constructor. Every level of every pack gets a house,
 * and consecutive houses are linked by a line when they follow each other in their pack.
 * Everything sits inside a ScrollPane that scrolls only vertically. Each frame, act refreshes the
 * lines and moves the background group in proportion to the scroll progress. Before showing, the
 * houses refresh and the pane jumps to the newest open level. Showing and hiding also slide the
 * back button and toggle the foreground menu and balance.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.calvatec.cpd.kepernyok.kepernyoelemek.PalyavalasztoHaz;
import com.calvatec.cpd.kepernyok.kepernyoelemek.PalyavalasztoVonal;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.UIKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.ui.Gomb;

import java.util.ArrayList;

/**
 * Level map: one house per level of the packs, zig-zagging upward, with dotted lines between a
 * level and the next one. The map scrolls vertically; the two background images (set by
 * Hatter.hatterValtas) follow the scroll more slowly.
 */
public class PalyavalasztoAblak extends UIKepernyo {

	public Image hatter;
	public Image hatter2;
	Group hatterCsoport = new Group();
	Group terkep = new Group();
	Group vonalReteg = new Group();
	ScrollPane gorgeto;
	Gomb gVissza;
	/**
	 * How far the two stacked backgrounds reach past the screen height. It is zero when they are
	 * shorter, which keeps the background still.
	 */
	float hatterTulloges = 0;

	public ArrayList<PalyavalasztoHaz> hazak = new ArrayList<PalyavalasztoHaz>();
	public ArrayList<PalyavalasztoVonal> vonalak = new ArrayList<PalyavalasztoVonal>();

	public PalyavalasztoAblak(FizikaiKepernyo teljesKepernyo) {
		super(teljesKepernyo);
		float sz = b.kt.KEPERNYOSZELESSEGE;
		float m = b.kt.KEPERNYOMAGASSAGA;

		// Háttér: the same layout as in Hatter (top image at the top edge, the other below it).
		hatter = new Image(b.tm.getTexturaRegio("mainBg_01A"));
		hatter.setWidth(sz + 100 * b.kt.vzoom);
		hatter.setPosition(-100 * b.kt.vzoom, m - hatter.getHeight());
		hatterCsoport.addActor(hatter);
		hatter2 = new Image(b.tm.getTexturaRegio("mainBg_01B"));
		hatter2.setWidth(sz + 100 * b.kt.vzoom);
		hatter2.setPosition(-100 * b.kt.vzoom, hatter.getY() - hatter2.getHeight());
		hatterCsoport.addActor(hatter2);
		// Example: images 1800 and 1500 high on a 2560 high screen give 1800 + 1500 - 2560 = 740
		// units of travel.
		hatterTulloges = Math.max(0, hatter.getHeight() + hatter2.getHeight() - m);
		addActor(hatterCsoport);

		// Térkép: houses zig-zag upward, the first level at the bottom.
		TextureRegion hazRegio = b.tm.getTexturaRegio("levelBg01Zart");
		float hazSz = hazRegio.getRegionWidth();
		float lepes = hazRegio.getRegionHeight() + 350 * b.kt.vzoom;
		float alsoMargo = 600 * b.kt.vzoom;
		terkep.addActor(vonalReteg);
		int i = 0;
		for (Csomag cs : b.csomagok.csomagok) {
			for (Palya p : cs.palyak) {
				// Even indexes sit on the left and odd ones on the right, so the path zig-zags.
				// The last argument cycles 1, 2, 3 across the houses.
				float x = (i % 2 == 0) ? 250 * b.kt.vzoom : sz - hazSz - 250 * b.kt.vzoom;
				PalyavalasztoHaz haz = new PalyavalasztoHaz(this, p, x, alsoMargo + i * lepes, 1 + (i % 3));
				terkep.addActor(haz);
				hazak.add(haz);
				i++;
			}
		}
		// A line is made only when the pack's next level is exactly the following house on the
		// map. Neighbours that do not follow each other stay unlinked.
		for (int j = 0; j + 1 < hazak.size(); j++) {
			Palya p = hazak.get(j).palya;
			if (p.csomag != null && p.csomag.kovetkezoPalya(p) == hazak.get(j + 1).palya) {
				vonalak.add(new PalyavalasztoVonal(vonalReteg, hazak.get(j), hazak.get(j + 1)));
			}
		}
		// The height covers the last house plus a top margin, and is at least one screen high, so
		// a short map has nothing to scroll.
		terkep.setSize(sz, Math.max(m, alsoMargo + i * lepes + 700 * b.kt.vzoom));
		// The ScrollPane culls terkep's children by their bounds, so the dot layer spans the map.
		vonalReteg.setSize(terkep.getWidth(), terkep.getHeight());

		gorgeto = new ScrollPane(terkep);
		gorgeto.setBounds(0, 0, sz, m);
		gorgeto.setScrollingDisabled(true, false);
		addActor(gorgeto);

		// Vissza gomb: slides in from the left edge on show, like on the level start screen.
		gVissza = new Gomb(b.eroforrasok.gs.get("vissza"));
		gVissza.setPosition(0 - gVissza.getWidth(), m - gVissza.getHeight());
		addActor(gVissza);
		gVissza.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				HWVisszaGomb();
				return true;
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The dots follow the bobbing houses.
		for (int i = 0; i < vonalak.size(); i++) {
			vonalak.get(i).frissit();
		}
		float max = gorgeto.getMaxY();
		// Maps scroll progress 0..1 onto 0..hatterTulloges, so halfway through a map with 740
		// units of travel puts the background at 370. max is zero when the map fits the screen,
		// and that case avoids a division by zero.
		hatterCsoport.setY(max > 0 ? gorgeto.getVisualScrollY() / max * hatterTulloges : 0);
	}

	/**
	 * New statuses and stars appear on the houses, and the newest open level is scrolled into
	 * view.
	 */
	@Override
	public void megjelenitesElott() {
		PalyavalasztoHaz nyitott = null, teljesitett = null;
		for (PalyavalasztoHaz haz : hazak) {
			haz.frissit();
			// Later houses overwrite earlier ones, so the last open and the last completed level
			// in map order win. An open level is preferred as the target.
			if (haz.palya.statusz == Palya.NYITOTT) nyitott = haz;
			if (haz.palya.statusz == Palya.TELJESITETT) teljesitett = haz;
		}
		PalyavalasztoHaz cel = nyitott != null ? nyitott : teljesitett;
		// layout runs first so the pane knows its scroll limits before scrollTo uses them.
		gorgeto.layout();
		if (cel != null) {
			gorgeto.scrollTo(cel.getX(), cel.getY(), cel.getWidth(), cel.getHeight(), false, true);
		}
		// Snaps the visual position to the target, so the screen appears already scrolled instead
		// of animating from the old place.
		gorgeto.updateVisualScroll();
	}

	@Override
	public void megjelenitesUtan() {
		((Eloter) fk.eloter).megjelenitMenu();
		((Eloter) fk.eloter).megjelenitEgyenleg();
		gVissza.addAction(Actions.moveTo(0, b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing));
	}

	@Override
	public void elrejtesElott() {
		((Eloter) fk.eloter).elrejtMenu();
		((Eloter) fk.eloter).elrejtEgyenleg();
		gVissza.addAction(Actions.moveTo(0 - gVissza.getWidth(), b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing));
	}

	@Override
	public void HWVisszaGomb() {
		super.HWVisszaGomb();
		fk.kepernyoValtasa(fk.kepernyok.get("fomenu"), new BejovoTeglalaposValtasEffekt(0.7f));
	}
}
