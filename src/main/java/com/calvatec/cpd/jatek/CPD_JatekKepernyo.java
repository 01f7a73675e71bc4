/*
 * Runs one level of the board game. inditCPD resets the level, the board, the monsters, the HUD
 * and the house, and sets celPopupKell so the goal popup opens once the screen is shown; closing
 * that popup calls jatekInditas, which switches on jatekFolyamatban and board detection. act runs
 * only while this screen is the current one. It counts down the goals, spawns enemy teams from
 * each goal's team data, and calls gyozelem once the goals are complete. Monsters that pass their
 * target trigger sikertelenTejesites, which may end in hazLeomlik, a continue offer and elvesztes.
 * Delayed steps run on idozito, so a restart cancels them.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.cpd.kepernyok.Eloter;
import com.calvatec.cpd.kepernyok.Hatter;
import com.calvatec.cpd.kepernyok.PalyaKezdesVegAblak;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakCelok;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakJatekCel;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.bolt.PopupAblakJatekKozbeniVasarlas;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.jatek.JatekKepernyo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.ui.Gomb;
import com.calvatec.motor.ui.SzovegesGombIkonnal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A játékképernyő ("jatek"): alul a tábla (JatekTerulet), fölötte a négy kiegészítő gomb, a talaj
 * (zf) és a sáv (z0), amelyen a szörnyek balról jobbra a tökházhoz mennek, felül a kijelzők.
 */
public class CPD_JatekKepernyo extends JatekKepernyo {
	/**
	 * The sizes are in design units; ElemMatrix multiplies them by vzoom.
	 */
	public static final int OSZLOPOK = 7, SOROK = 6;
	public static final float ELEM_MERET = 300, ELEM_TAV = 40;
	static final int[] HERO_HANGOK = { CPD_Eroforrasok.HANG_HERO1, CPD_Eroforrasok.HANG_HERO2,
			CPD_Eroforrasok.HANG_HERO4, CPD_Eroforrasok.HANG_HERO5, CPD_Eroforrasok.HANG_HERO6,
			CPD_Eroforrasok.HANG_HERO7, CPD_Eroforrasok.HANG_HERO8, CPD_Eroforrasok.HANG_HERO9,
			CPD_Eroforrasok.HANG_HERO10, CPD_Eroforrasok.HANG_HERO11, CPD_Eroforrasok.HANG_HERO12,
			CPD_Eroforrasok.HANG_HERO13 };
	/** A kiegészítők tárolt értékei (bolt azonosítók). */
	static final int DINAMIT = 1, BOMBA = 2, PAJZS = 5, FAGYASZTO = 6;

	/**
	 * Set by inditCPD; act does nothing more while it is null.
	 */
	public CPD_Palya p;
	public JatekTerulet jt;
	/** A szörnyek sávja (a ház, a pajzsok és a villám is itt vannak). */
	public Group z0;
	/** A talaj: ide érkeznek az érmék. */
	public Group zf;
	public TokHaz haz;
	public Villam villam;
	public Image pajzs1, pajzs2, celIkon, ermeIkon;
	public Label labelIdo, labelAktualisErtek, labelElerendoErtek, perjel, labelPont, labelErme;
	public List<EllenfelCsapat> ellenfelek = new ArrayList<EllenfelCsapat>();
	/**
	 * Set in inditCPD to 20 when stored value 23 is positive, otherwise to 10.
	 */
	public int bombaOdavagErtek = 10;
	public Csillag csillag1, csillag2, csillag3;
	SzovegesGombIkonnal gDinamit, gBomba, gPajzs, gFagyaszto;
	Gomb gPause;
	Label.LabelStyle lsFelirat;
	/** A késleltetett lépések (győzelem, ház leomlása) ezen futnak, így újraindításkor törölhetők. */
	Group idozito = new Group();

	/**
	 * All three are reset in inditCPD; csillagok is computed only in gyozelem.
	 */
	public int pont = 0, erme = 0, csillagok = 0;
	public float jatekIdo = 0;
	/** Igaz, amíg a játék fut (a célpopup bezárásától a győzelemig / vereségig). */
	public boolean jatekFolyamatban = false;
	/**
	 * celPopupKell is set by inditCPD and cleared by celPopupMegnyitas. tiltottakFrissitese
	 * postpones the blocked-cell update to the next act.
	 */
	boolean celPopupKell = false, tiltottakFrissitese = false;
	/** A céljukon túl levő, már kezelt szörnyek (hogy egy szörny csak egyszer okozzon kárt). */
	HashSet<EllenfelCsapat> celbaErtek = new HashSet<EllenfelCsapat>();
	/**
	 * Texts from the sikertelenTejesites call that brought the house down; elvesztes passes them
	 * to the level start view.
	 */
	String vesztesCim = "", vesztesSzoveg = "";
	/**
	 * Counted down in act. While it is positive, heroHangLejatszik stays silent, so hero sounds
	 * are at least one second apart.
	 */
	float heroHangSzunet = 0;

	public CPD_JatekKepernyo(FizikaiKepernyo fk) {
		super(fk);
	}

	@Override
	public void betoltes() {
		super.betoltes();
		// super.betoltes runs on every call, but the actors are built only once: a non-null jt
		// means they already exist.
		if (jt != null) return;
		addActor(idozito);
		float vz = b.kt.vzoom, W = b.kt.KEPERNYOSZELESSEGE, H = b.kt.KEPERNYOMAGASSAGA;
		lsFelirat = new Label.LabelStyle(b.bm.getBetu("sg_sarga_jatek").betu, null);
		Label.LabelStyle lsSzam = new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null);

		// A tábla: x 0-n kell lennie, mert a JatekTerulet oszlopszámítása nem von le eltolást
		jt = new JatekTerulet(OSZLOPOK, SOROK, ELEM_MERET, ELEM_MERET, ELEM_TAV, new CPD_SikeresEltuntetesEsemeny(this), this);
		jt.setPosition(0, 0);
		addActor(jt);

		// Kiegészítő gombok a tábla fölött
		gDinamit = powerupGomb("storeItemIconDynamite", 0);
		gBomba = powerupGomb("storeItemIconBomb", 1);
		gPajzs = powerupGomb("storeItemIconPumpkinShield", 2);
		gFagyaszto = powerupGomb("storeItemIconFreezeWorms", 3);
		gDinamit.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { hatravetGombraKlikk(true); return true; }
		});
		gBomba.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { beesoBombaGombraKlikk(true); return true; }
		});
		gPajzs.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { pajzsGombraKlikk(true); return true; }
		});
		gFagyaszto.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { fagyasztoGombraKlikk(true); return true; }
		});
		// The lane starts 160 design units above the top of the powerup buttons.
		float savY = gDinamit.getY() + gDinamit.getHeight() + 160 * vz;

		// A sáv a házzal, a pajzsokkal és a villámmal
		z0 = new Group();
		z0.setBounds(0, savY, W, 1100 * vz);
		z0.setTouchable(Touchable.childrenOnly);
		addActor(z0);
		haz = new TokHaz(this);
		// The house sits at the right end of the lane, 20 units from the edge. Monsters walk from
		// the left edge toward it.
		haz.setPosition(W - haz.getWidth() - 20 * vz, 40 * vz);
		z0.addActor(haz);
		pajzs1 = pajzsKep();
		pajzs2 = pajzsKep();
		villam = new Villam();
		// The lightning's right edge is at 30% of the house width, and its vertical centre is at
		// 60% of the house height.
		villam.setPosition(haz.getX() + haz.getWidth() * 0.3f - villam.getWidth(), haz.getY() + haz.getHeight() * 0.6f - villam.getHeight() / 2);
		z0.addActor(villam);

		// A talaj a sáv alatt, a szörnyek előtt rajzolva
		zf = new Group();
		zf.setBounds(0, savY - 100 * vz, W, 300 * vz);
		zf.setTouchable(Touchable.childrenOnly);
		// zf is added after z0, so it is drawn over the lane, and its coins are hit-tested before
		// the monsters because scene2d tests children from last to first.
		addActor(zf);

		// Kijelzők
		gPause = new Gomb(b.eroforrasok.gs.get("pause"));
		gPause.setPosition(20 * vz, H - gPause.getHeight() - 20 * vz);
		gPause.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Pausing works only during play and only when no popup is above this screen.
				if (jatekFolyamatban && CPD_JatekKepernyo.this.fk.aktualisKepernyo == CPD_JatekKepernyo.this) menuMegnyitas();
				return true;
			}
		});
		addActor(gPause);
		float hudY = H - 260 * vz;
		celIkon = new Image(tm.getTexturaRegio("iconObjectAllWorms2"));
		celIkon.setPosition(gPause.getX() + gPause.getWidth() + 60 * vz, hudY - celIkon.getHeight() / 2);
		addActor(celIkon);
		float lx = celIkon.getX() + celIkon.getWidth() + 30 * vz;
		// labelIdo and the value counters share one line. act writes labelIdo only for MEGVED
		// goals and the counter otherwise.
		labelIdo = hudLabel("0", lsFelirat, lx, hudY, 400 * vz, Align.left);
		labelAktualisErtek = hudLabel("0", lsFelirat, lx, hudY, 250 * vz, Align.right);
		perjel = hudLabel("/", lsFelirat, lx + 250 * vz, hudY, 80 * vz, Align.center);
		labelElerendoErtek = hudLabel("0", lsFelirat, lx + 330 * vz, hudY, 250 * vz, Align.left);

		labelPont = hudLabel("0", lsFelirat, W - 1000 * vz, H - 150 * vz, 950 * vz, Align.right);
		float csY = H - 480 * vz;
		// Three stars spaced 280 units apart along the top right.
		csillag1 = new Csillag(W - 900 * vz, csY);
		csillag2 = new Csillag(W - 620 * vz, csY);
		csillag3 = new Csillag(W - 340 * vz, csY);
		addActor(csillag1);
		addActor(csillag2);
		addActor(csillag3);
		ermeIkon = new Image(tm.getTexturaRegio("iconBtnCoins1"));
		ermeIkon.setPosition(lx - 30 * vz, H - 520 * vz - ermeIkon.getHeight() / 2);
		addActor(ermeIkon);
		labelErme = hudLabel("0", lsSzam, ermeIkon.getX() + ermeIkon.getWidth() + 20 * vz, H - 520 * vz, 400 * vz, Align.left);
	}

	/**
	 * Splits the screen width into four equal slots, centres button i in slot i, and places it 40
	 * units above the board. With a width of 1080 each slot is 270, so button 2 starts at 540 +
	 * (270 - width) / 2.
	 */
	SzovegesGombIkonnal powerupGomb(String ikon, int i) {
		SzovegesGombIkonnal g = new SzovegesGombIkonnal(b.eroforrasok.gs.get("szovegesIkonosPowerups"), "0", tm.getTexturaRegio(ikon));
		float resz = b.kt.KEPERNYOSZELESSEGE / 4;
		g.setPosition(i * resz + (resz - g.getWidth()) / 2, jt.getY() + jt.getHeight() + 40 * b.kt.vzoom);
		addActor(g);
		return g;
	}

	/**
	 * The shield is 1.2 times the house size and shifted back by 10% of the house size on each
	 * axis, so it is centred on the house. Its origin is at its centre. It is hidden and ignores
	 * touches. haz must already be positioned when this is called.
	 */
	Image pajzsKep() {
		Image i = new Image(tm.getTexturaRegio("storeItemIconPumpkinShield"));
		i.setSize(haz.getWidth() * 1.2f, haz.getHeight() * 1.2f);
		i.setPosition(haz.getX() - haz.getWidth() * 0.1f, haz.getY() - haz.getHeight() * 0.1f);
		i.setOrigin(i.getWidth() / 2, i.getHeight() / 2);
		i.setTouchable(Touchable.disabled);
		i.setVisible(false);
		z0.addActor(i);
		return i;
	}

	/**
	 * y is the label's vertical centre, so the bottom is placed at y minus half the height. The
	 * fixed width is what the alignment works within.
	 */
	Label hudLabel(String s, Label.LabelStyle ls, float x, float y, float w, int igazitas) {
		Label l = new Label(s, ls);
		l.setAlignment(igazitas);
		l.setWidth(w);
		l.setPosition(x, y - l.getHeight() / 2);
		l.setTouchable(Touchable.disabled);
		addActor(l);
		return l;
	}

	/** Elindítja (vagy újraindítja) a pályát; a játék a célpopup bezárásakor indul. */
	public void inditCPD(CPD_Palya p) {
		// Builds the screen if needed, so a level can be started before the screen is first shown.
		if (jt == null) betoltes();
		this.p = p;
		p.reset();
		p.elerendoCelok.setJatekepernyo(this);
		jatekFolyamatban = false;
		// Cancels pending victory or collapse steps from the previous run; otherwise they could
		// switch screens in the middle of the new game.
		idozito.clearActions();
		for (EllenfelCsapat e : ellenfelek) e.remove();
		ellenfelek.clear();
		// Removes every monster team and every leftover Image from the lane, such as falling
		// bombs, but keeps pajzs1, pajzs2 and villam.
		for (Actor a : z0.getChildren().toArray())
			if (a instanceof EllenfelCsapat || (a instanceof Image && a != pajzs1 && a != pajzs2 && a != villam)) a.remove();
		zf.clearChildren();
		// Also removes coins flying over the screen itself and captions from startFelirat, which
		// it marks with userObject == this.
		for (Actor a : getChildren().toArray())
			if (a instanceof Erme || a.getUserObject() == this) a.remove();
		// Cleared so that monsters in the new run can damage the house again.
		celbaErtek.clear();
		p.elerendoCelok.frissitAktualisCel();
		tiltottakFrissitese = false;
		if (fk.hatter instanceof Hatter) ((Hatter) fk.hatter).hatterValtas(p.hatter);

		jt.elemek.ujTabla(p);
		jt.reset();
		// Touches stay off until jatekInditas.
		jt.erzekelesMegallit();

		pont = 0;
		erme = 0;
		jatekIdo = 0;
		labelPont.setText("0");
		labelErme.setText("0");
		labelAktualisErtek.setText("0");
		// Each star covers one score band: 0 to cs1, cs1 to cs2, cs2 to cs3. pontNovelese(0)
		// redraws them at a score of 0.
		csillag1.inicializalas(0, p.cs1);
		csillag2.inicializalas(p.cs1, p.cs2);
		csillag3.inicializalas(p.cs2, p.cs3);
		pontNovelese(0);

		haz.pajzsEltuntet();
		haz.valtAlapHazra();
		// tunningolt2 is cleared first. Stored value 22 takes precedence over 7, and
		// sikertelenTejesites checks tunningolt2 before tunningolt.
		haz.tunningolt2 = false;
		if (b.ta.tarolandoErtekLekerdezese(22) > 0) haz.valtTuningolt2Hazra();
		else if (b.ta.tarolandoErtekLekerdezese(7) > 0) haz.valtTuningoltHazra();
		bombaOdavagErtek = b.ta.tarolandoErtekLekerdezese(23) > 0 ? 20 : 10;
		powerupGombokFrissitese();
		// The goal popup opens in megjelenitesUtan once the screen appears.
		celPopupKell = true;
	}

	/** Újraindítás a játékképernyőn (a menü újraindítás-popupja hívja). */
	public void ujrainditas() {
		// The screen is already showing here, so megjelenitesUtan will not run again, and the
		// popup is opened directly.
		inditCPD(p);
		celPopupMegnyitas();
	}

	void celPopupMegnyitas() {
		celPopupKell = false;
		CPD_PopupAblakJatekCel jc = (CPD_PopupAblakJatekCel) fk.getKepernyo("jatekcel");
		// Without a "jatekcel" screen, play starts at once.
		if (jc == null) {
			jatekInditas();
			return;
		}
		jc.frissit(p);
		fk.kepernyoValtasa(jc, new PopupLentrolBeValtasEffekt(0.5f, true));
	}

	/** A játék indul (a célpopup bezárásakor). */
	public void jatekInditas() {
		// Returns when there is no level or play is already running, so repeated calls start play
		// only once.
		if (p == null || jatekFolyamatban) return;
		jatekFolyamatban = true;
		jt.erzekelesIndit();
		startFelirat(b.nyelv.getSzoveg("JK_start"));
	}

	@Override
	public void megjelenitesElott() {
		((Eloter) fk.eloter).elrejtMenu();
		((Eloter) fk.eloter).elrejtEgyenleg();
	}

	@Override
	public void megjelenitesUtan() {
		if (celPopupKell) celPopupMegnyitas();
	}

	@Override
	public void elrejtesElott() {
		((Eloter) fk.eloter).megjelenitMenu();
	}

	@Override
	public void HWVisszaGomb() {
		if (jatekFolyamatban) menuMegnyitas();
	}

	void menuMegnyitas() {
		fk.kepernyoValtasa(fk.getKepernyo("jatekmenu"), new PopupLentrolBeValtasEffekt(0.5f, true));
	}

	/** Képkockánként: csak akkor fut, ha nincs popup a képernyő fölött (egyébként szünetel). */
	@Override
	public void act(float delta) {
		// Returns before super.act, so actions, monsters and coins all freeze while a popup covers
		// this screen.
		if (fk.aktualisKepernyo != this) return;
		super.act(delta);
		if (p == null) return;
		// Applied before the running check, so the blocked cells change even while play is
		// stopped.
		if (tiltottakFrissitese) {
			tiltottakFrissitese = false;
			jt.elemek.nemHasznalhatoPoziciokInicializalasa(p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok);
		}
		if (heroHangSzunet > 0) heroHangSzunet -= delta;
		if (!jatekFolyamatban) return;
		jatekIdo += delta;
		// Checked before and after the goal update, because the update itself may complete the
		// goals.
		if (p.elerendoCelok.teljesitett) {
			gyozelem();
			return;
		}
		ElerendoCel c = p.elerendoCelok.aktualisCel;
		if (c.tipus == ElerendoCel.MEGVED) {
			c.csokkentErtek(delta);
			// The label is written only while the same goal is still current. Math.ceil shows 2.3
			// seconds as 3, and negative time as 0.
			if (c == p.elerendoCelok.aktualisCel) labelIdo.setText("" + (int) Math.ceil(Math.max(0, c.mertIdo)));
		} else {
			// Capped at the target; for example, 14 against a target of 12 shows 12.
			labelAktualisErtek.setText("" + Math.min(c.aktualisErtek, c.ertek));
		}
		if (p.elerendoCelok.teljesitett) {
			gyozelem();
			return;
		}
		// Read again because the update above may have moved on to the next goal.
		c = p.elerendoCelok.aktualisCel;
		// Each team first waits elsoIndulasElottiIdo. After that, idoVisszaszamlalo repeats;
		// ellenfelInditasa sets it to a new random wait after every spawn.
		for (EllenfelCsapatAdatok csa : c.csapatAdatok) {
			if (csa.elsoIndulasElottiIdo > 0) {
				csa.elsoIndulasElottiIdo -= delta;
				if (csa.elsoIndulasElottiIdo <= 0) ellenfelInditasa(csa);
			} else {
				csa.idoVisszaszamlalo -= delta;
				if (csa.idoVisszaszamlalo <= 0) ellenfelInditasa(csa);
			}
		}
		// Iterates over a copy while removing. Monsters pushed back behind their target, or
		// removed from the stage, are forgotten, so they can deal damage again if they return.
		for (EllenfelCsapat e : new ArrayList<EllenfelCsapat>(celbaErtek))
			if (e.getX() <= e.celKoordinata || e.getStage() == null) celbaErtek.remove(e);
	}

	void ellenfelInditasa(EllenfelCsapatAdatok csa) {
		csa.idoVisszaszamlalo = veletlen(csa.varakozasMin, csa.varakozasMax);
		// Defaults to a random type from 1 to 4. It is replaced by a random allowed team's type,
		// with types of 100 and above mapped through jt.getTipus, but only if the result is
		// between 1 and 4.
		int tipus = 1 + (int) (Math.random() * 4);
		if (p.megjelenithetoCsapatok.size() > 0) {
			int t = p.megjelenithetoCsapatok.get((int) (Math.random() * p.megjelenithetoCsapatok.size())).tipusID;
			if (t >= 100) t = jt.getTipus(t);
			if (t >= 1 && t <= 4) tipus = t;
		}
		float celX = haz.getX() + haz.getWidth() * 0.3f;
		EllenfelCsapat e = new EllenfelCsapat(tipus, csa.ero, veletlen(csa.athaladasMin, csa.athaladasMax), celX, this);
		// A szörny a közepére méreteződik: a jobb széle érjen a házhoz
		float fel = e.getWidth() * (1 + e.getScaleX()) / 2;
		e.celKoordinata = celX - fel;
		e.setX(-fel);
		e.setY(0);
		// Index 0 draws the monster behind the house, the shields and the lightning.
		z0.addActorAt(0, e);
		ellenfelek.add(e);
		e.start();
	}

	static float veletlen(float min, float max) {
		// A uniform value in [min, max).
		return min + (float) Math.random() * (max - min);
	}

	public void pontNovelese(int ertek) {
		pont += ertek;
		labelPont.setText("" + pont);
		// Each star updates against its own band.
		csillag1.frissit(pont);
		csillag2.frissit(pont);
		csillag3.frissit(pont);
	}

	/** A felszedett érmék: a pálya érméi és a pénztárca. */
	public void ermeNovelese(int ertek) {
		erme += ertek;
		labelErme.setText("" + erme);
		// Every coin is credited and saved at once, so it is kept even if the level is lost.
		b.penztarca.jovair(ertek);
		b.penztarca.ment();
	}

	public void loves(float x, float y, float ido) {
		villam.loves(x, y, ido);
	}

	public void gyorsLoves(float x, float y) {
		villam.gyorsLoves(x, y);
	}

	public void heroHangLejatszik() {
		if (heroHangSzunet > 0) return;
		// Locks out further hero sounds for one second.
		heroHangSzunet = 1f;
		b.hm.getHang(HERO_HANGOK[(int) (Math.random() * HERO_HANGOK.length)]).lejatszas();
	}

	public void koztesCeltElert() {
		startFelirat(b.nyelv.getSzoveg("JK_koztes_cel"));
		// A tiltott cellák a következő képkockában frissülnek (itt egy eltüntetés közepén vagyunk)
		tiltottakFrissitese = true;
	}

	/** Felirat a tábla fölött, ami felnagyul, majd elhalványul. */
	public void startFelirat(String szoveg) {
		Label l = new Label(szoveg, lsFelirat);
		l.setAlignment(Align.center);
		l.setWidth(b.kt.KEPERNYOSZELESSEGE);
		Group g = new Group();
		g.setSize(l.getWidth(), l.getPrefHeight());
		g.addActor(l);
		// Centred vertically on the board and marked with this as its userObject, so inditCPD can
		// remove it. It grows over 0.3 s, holds 0.8 s, fades over 0.3 s, and then removes itself.
		g.setPosition(0, jt.getY() + jt.getHeight() / 2);
		g.setOrigin(g.getWidth() / 2, g.getHeight() / 2);
		g.setTouchable(Touchable.disabled);
		g.setUserObject(this);
		g.setScale(0);
		g.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut), Actions.delay(0.8f),
				Actions.fadeOut(0.3f), Actions.removeActor()));
		addActor(g);
	}

	void powerupGombokFrissitese() {
		gDinamit.setSzoveg("" + b.ta.tarolandoErtekLekerdezese(DINAMIT));
		gBomba.setSzoveg("" + b.ta.tarolandoErtekLekerdezese(BOMBA));
		gPajzs.setSzoveg("" + b.ta.tarolandoErtekLekerdezese(PAJZS));
		gFagyaszto.setSzoveg("" + b.ta.tarolandoErtekLekerdezese(FAGYASZTO));
	}

	/**
	 * Gombról (true) egy birtokolt darabot használ; ha nincs, a játék megáll, és a
	 * "jatekkozbenivasarlas" felajánlja a vételt. A tábla elemei (false) nem használnak el semmit.
	 */
	boolean powerupHasznalat(int id, boolean gombrol) {
		// Board-triggered uses always succeed and consume nothing.
		if (!gombrol) return true;
		// Refused while play is stopped or a popup covers the screen.
		if (!jatekFolyamatban || fk.aktualisKepernyo != this) return false;
		BoltElemAdat ea = b.boltok.getBoltElemAdat(id);
		if (ea == null) return false;
		if (ea.te.ertek > 0) {
			// Uses one item, saves immediately, and refreshes the counts on the buttons.
			ea.te.ertekNovelese(-1);
			ea.te.mentRogtonIrassal();
			powerupGombokFrissitese();
			return true;
		}
		// With none left, the purchase popup opens with frissites as both of its callbacks. The
		// method returns false, so the powerup is not applied now.
		PopupAblakJatekKozbeniVasarlas pv = (PopupAblakJatekKozbeniVasarlas) fk.getKepernyo("jatekkozbenivasarlas");
		Runnable frissites = new Runnable() { public void run() { powerupGombokFrissitese(); } };
		pv.frissit(ea, frissites, frissites);
		fk.kepernyoValtasa(pv, new PopupLentrolBeValtasEffekt(0.5f, true));
		return false;
	}

	/** Dinamit: minden szörnyet hátravet. */
	public void hatravetGombraKlikk(boolean gombrol) {
		if (!powerupHasznalat(DINAMIT, gombrol)) return;
		b.hm.getHang(CPD_Eroforrasok.HANG_BOOM).lejatszas();
		// Iterates over a copy, so changes to ellenfelek during the calls cannot break the loop.
		for (EllenfelCsapat e : new ArrayList<EllenfelCsapat>(ellenfelek)) e.hatrahokol();
	}

	/** Beeső bomba minden szörnyre; a becsapódás bombaOdavagErtek találatot ér. */
	public void beesoBombaGombraKlikk(boolean gombrol) {
		if (!powerupHasznalat(BOMBA, gombrol)) return;
		for (final EllenfelCsapat e : new ArrayList<EllenfelCsapat>(ellenfelek)) {
			Image bomba = new Image(tm.getTexturaRegio("linePowerupBomb"));
			bomba.setTouchable(Touchable.disabled);
			// The bomb starts at the top of the lane above the monster's centre and falls in 0.6 s
			// to a third of the monster's height.
			bomba.setPosition(e.getX() + e.getWidth() / 2 - bomba.getWidth() / 2, z0.getHeight());
			bomba.addAction(Actions.sequence(
					Actions.moveTo(bomba.getX(), e.getY() + e.getHeight() / 3, 0.6f, Interpolation.pow2In),
					Actions.run(new Runnable() {
						public void run() {
							// The monster may have been popped or cleared while the bomb was
							// falling, so it hits only if the monster is still listed.
							if (ellenfelek.contains(e)) e.bombaBecsapodik();
						}
					}), Actions.removeActor()));
			z0.addActor(bomba);
		}
	}

	/** Pajzs a ház körül (9-es fejlesztéssel tovább tart). */
	public void pajzsGombraKlikk(boolean gombrol) {
		if (!powerupHasznalat(PAJZS, gombrol)) return;
		b.hm.getHang(CPD_Eroforrasok.HANG_PAJZS).lejatszas();
		// Lasts 10 s when stored value 9 is positive, otherwise 5 s.
		haz.showPajzs(true, b.ta.tarolandoErtekLekerdezese(9) > 0 ? 10f : 5f);
	}

	/** Minden szörnyet lefagyaszt (8-as fejlesztéssel tovább). */
	public void fagyasztoGombraKlikk(boolean gombrol) {
		if (!powerupHasznalat(FAGYASZTO, gombrol)) return;
		b.hm.getHang(CPD_Eroforrasok.HANG_FREEZE).lejatszas();
		// Lasts 8 s when stored value 8 is positive, otherwise 5 s.
		float ido = b.ta.tarolandoErtekLekerdezese(8) > 0 ? 8f : 5f;
		for (EllenfelCsapat e : new ArrayList<EllenfelCsapat>(ellenfelek)) e.fagyaszt(ido);
	}

	/**
	 * Egy szörny a célján túl van. Amíg ott marad, minden képkockában hívódik, ezért szörnyenként
	 * csak egyszer hat: pajzs esetén visszaveri, fejlesztett ház esetén a ház sérül és a szörny
	 * felpukkan, különben a ház leomlik.
	 */
	public void sikertelenTejesites(String cim, String szoveg) {
		if (!jatekFolyamatban) return;
		for (EllenfelCsapat e : new ArrayList<EllenfelCsapat>(ellenfelek)) {
			// Skips monsters that are not yet past their target or are already in celbaErtek.
			if (e.getX() <= e.celKoordinata || celbaErtek.contains(e)) continue;
			celbaErtek.add(e);
			// An active shield is checked first, then tunningolt2, then tunningolt. Only a plain
			// house collapses, and the return stops processing of the remaining monsters.
			if (haz.pajzsFolyamatbanIdo > 0) {
				e.hatrahokol();
			} else if (haz.tunningolt2) {
				haz.valtTetosHazra();
				e.felpukkantIdoRemovval(0, false, true);
			} else if (haz.tunningolt) {
				haz.valtOmladozoHazra();
				e.felpukkantIdoRemovval(0, false, true);
			} else {
				vesztesCim = cim;
				vesztesSzoveg = szoveg;
				hazLeomlik();
				return;
			}
		}
	}

	void hazLeomlik() {
		jatekFolyamatban = false;
		jt.erzekelesMegallit();
		for (EllenfelCsapat e : ellenfelek) e.megallit();
		haz.valtLeomlottHazra();
		// Runs on idozito, so a restart within the 2.5 s cancels the offer.
		idozito.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
			public void run() { folytatasFelajanlasa(); }
		})));
	}

	/** A rejtett "csapatokfelrobbantasa" tétel: megvéve minden szörny felpukkan és a játék megy tovább. */
	void folytatasFelajanlasa() {
		BoltElemAdat ea = b.boltok.megNemJelenitendoBoltElemek.get("csapatokfelrobbantasa");
		PopupAblakJatekKozbeniVasarlas pv = (PopupAblakJatekKozbeniVasarlas) fk.getKepernyo("jatekkozbenivasarlas");
		// Without the hidden item or the popup, the level is lost at once.
		if (ea == null || pv == null) {
			elvesztes();
			return;
		}
		// The popup receives folytatas and elvesztes as its two callbacks.
		pv.frissit(ea, new Runnable() {
			public void run() { folytatas(); }
		}, new Runnable() {
			public void run() { elvesztes(); }
		});
		fk.kepernyoValtasa(pv, new PopupLentrolBeValtasEffekt(0.5f, true));
	}

	void folytatas() {
		// Pops every monster, resets the house to its base state, and resumes play and touches.
		for (EllenfelCsapat e : new ArrayList<EllenfelCsapat>(ellenfelek)) e.felpukkantLassan();
		ellenfelek.clear();
		celbaErtek.clear();
		haz.valtAlapHazra();
		jatekFolyamatban = true;
		jt.erzekelesIndit();
	}

	/** Elvesztett pálya: a pályakezdő nézet jelenik meg. */
	void elvesztes() {
		jatekFolyamatban = false;
		jt.erzekelesMegallit();
		haz.pajzsEltuntet();
		menuZene();
		// Shows the level start view with the texts saved by sikertelenTejesites.
		PalyaKezdesVegAblak pk = (PalyaKezdesVegAblak) fk.getKepernyo("palyakezdo");
		pk.sikertelenTejesites(vesztesCim, vesztesSzoveg);
		fk.kepernyoValtasa(pk, new BejovoTeglalaposValtasEffekt(0.7f));
	}

	/** Minden cél teljesült: a maradék szörnyek felpukkannak, az eredmény mentődik. */
	void gyozelem() {
		jatekFolyamatban = false;
		jt.erzekelesMegallit();
		for (EllenfelCsapat e : new ArrayList<EllenfelCsapat>(ellenfelek)) e.felpukkantLassan();
		ellenfelek.clear();
		// With cs1 = 1000, cs2 = 2000, cs3 = 3000 and a score of 2500, the result is 2 stars.
		csillagok = pont >= p.cs3 ? 3 : pont >= p.cs2 ? 2 : pont >= p.cs1 ? 1 : 0;

		Palya pp = p.p;
		int regiCsillag = pp.csillagokSzama;
		pp.statusz = Palya.TELJESITETT;
		// The best stars and the best score only ever increase.
		if (csillagok > regiCsillag) pp.csillagokSzama = csillagok;
		if (pont > pp.legnagyobbPont) pp.legnagyobbPont = pont;
		// A következő pálya, ha zárva volt, megnyílik és mentődik
		Palya kov = pp.csomag == null ? null : pp.csomag.kovetkezoPalya(pp);
		// The next level's status is read before saving, so it is unlocked and saved only if it
		// was ZART.
		boolean kovZart = kov != null && kov.statusz == Palya.ZART;
		b.csomagok.mentes(pp);
		if (kovZart) {
			kov.statusz = Palya.NYITOTT;
			b.csomagok.mentes(kov);
		}
		Adattarolo a = b.ad.getAdattarolo("kodolatlan");
		final int osszRegi = a.getInteger("osszescsillag", 0);
		// The star total grows only by the improvement. Replaying a 2-star level for 3 stars adds
		// 1, and a worse result adds 0.
		final int osszUj = osszRegi + Math.max(0, csillagok - regiCsillag);
		if (osszUj > osszRegi) {
			a.putInteger("osszescsillag", osszUj);
			a.flush();
		}
		startFelirat(b.nyelv.getSzoveg("JK_gyozelem"));
		// After 2 s, the goals popup opens if the total grew; otherwise the view goes straight to
		// the level end screen.
		idozito.addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
			public void run() {
				if (osszUj > osszRegi) {
					CPD_PopupAblakCelok c = (CPD_PopupAblakCelok) fk.getKepernyo("celok");
					c.jatekbolJon = true;
					c.elozoCsillag = osszRegi;
					c.aktualisCsillag = osszUj;
					fk.kepernyoValtasa(c, new PopupLentrolBeValtasEffekt(0.5f, true));
				} else {
					elnavigalJatekOldalrol();
				}
			}
		})));
	}

	/** A győzelem után a pályavégi nézetre vált. */
	public void elnavigalJatekOldalrol() {
		haz.pajzsEltuntet();
		menuZene();
		PalyaKezdesVegAblak pk = (PalyaKezdesVegAblak) fk.getKepernyo("palyakezdo");
		// (int) truncates the play time to whole seconds.
		pk.sikeresTeljesites(p, csillagok, pont, (int) jatekIdo, erme);
		fk.kepernyoValtasa(pk, new BejovoTeglalaposValtasEffekt(0.7f));
	}

	/** Kilépés a megkezdett játékból a pályaválasztóra. */
	@Override
	public void kilepes() {
		jatekFolyamatban = false;
		jt.erzekelesMegallit();
		haz.pajzsEltuntet();
		menuZene();
		((Eloter) fk.eloter).megjelenitEgyenleg();
		// Shows the balance again before going to the level chooser.
		fk.kepernyoValtasa(fk.getKepernyo("palyavalaszto"), new BejovoTeglalaposValtasEffekt(0.7f));
	}

	void menuZene() {
		b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).allj();
		// Stops the game music, loads sound group 2, and starts the menu music on loop.
		b.hm.betoltHangcsoport(2);
		b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).lejatszas();
		b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).setIsmetles(true);
	}
}
