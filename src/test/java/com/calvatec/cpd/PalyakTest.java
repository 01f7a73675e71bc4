/*
 * Checks the level packs loaded from files, the saved level progress across restarts, the level
 * map's houses and the level start/end view. The static helpers gomb, mezo and feliratok walk
 * scene2d groups depth first or read private fields, and other test classes reuse them. megnyer
 * records a win the way the game saves one, so the next inditas reads it back from storage.
 */
package com.calvatec.cpd;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.cpd.jatek.CPD_Palya;
import com.calvatec.cpd.kepernyok.PalyaKezdesVegAblak;
import com.calvatec.cpd.kepernyok.PalyavalasztoAblak;
import com.calvatec.cpd.kepernyok.kepernyoelemek.PalyavalasztoHaz;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakVege;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.ui.SzovegesGomb;

/** The packs, the saved progress, the level map and the level start/end view. */
public class PalyakTest extends TesztAlap {

	/**
	 * Searches every pack's levels in order by azonosito and returns null when none matches; a
	 * caller that then uses the result fails with a NullPointerException.
	 */
	Palya palya(String azonosito) {
		for (Csomag cs : b.csomagok.csomagok)
			for (Palya p : cs.palyak)
				if (p.azonosito.equals(azonosito)) return p;
		return null;
	}

	/**
	 * Returns the level map house whose level has the given azonosito, or null if there is none.
	 */
	PalyavalasztoHaz haz(String azonosito) {
		for (PalyavalasztoHaz h : ((PalyavalasztoAblak) kepernyo("palyavalaszto")).hazak)
			if (h.palya.azonosito.equals(azonosito)) return h;
		return null;
	}

	/**
	 * Appends the text of each visible label to l, depth first and in child order, and returns the
	 * same list; an invisible group is not searched at all.
	 */
	static List<String> feliratok(Group g, List<String> l) {
		for (Actor a : g.getChildren()) {
			if (a instanceof Label && a.isVisible()) l.add(((Label) a).getText().toString());
			if (a instanceof Group && a.isVisible()) feliratok((Group) a, l);
		}
		return l;
	}

	/** The visible text button that reads szoveg, searched through the group. */
	static SzovegesGomb gomb(Group g, String szoveg) {
		// Returns the first match in depth-first child order, so when two buttons share a caption
		// the earlier one wins; invisible groups and buttons are skipped.
		for (Actor a : g.getChildren()) {
			if (a instanceof SzovegesGomb && a.isVisible() && ((SzovegesGomb) a).felirat.getText().toString().equals(szoveg)) return (SzovegesGomb) a;
			if (a instanceof Group && a.isVisible()) {
				SzovegesGomb t = gomb((Group) a, szoveg);
				if (t != null) return t;
			}
		}
		return null;
	}

	static Object mezo(Object o, String nev) throws Exception {
		// Only fields declared on the object's own runtime class are found; for a field inherited
		// from a superclass, getDeclaredField throws NoSuchFieldException.
		java.lang.reflect.Field f = o.getClass().getDeclaredField(nev);
		f.setAccessible(true);
		return f.get(o);
	}

	/** As the game saves a won level. */
	void megnyer(Palya p, int csillag, int pont) {
		p.statusz = Palya.TELJESITETT;
		p.csillagokSzama = csillag;
		p.legnagyobbPont = pont;
		// The pack's mentes call stores the result, and, as the next test shows, it also opens the
		// following level.
		b.csomagok.mentes(p);
	}

	@Test
	public void csomagAFajlokbolToltodikAzElsoPalyaNyitott() {
		inditas();
		// A single pack holds six levels in the order L01 to L06; each links back to its pack and
		// carries an Opciok/Celok element from its file.
		assertEquals(1, b.csomagok.csomagok.size());
		Csomag cs = b.csomagok.csomagok.get(0);
		String[] sorrend = { "L01", "L02", "L03", "L04", "L05", "L06" };
		assertEquals(sorrend.length, cs.palyak.size());
		for (int i = 0; i < sorrend.length; i++) {
			Palya p = cs.palyak.get(i);
			assertEquals(sorrend[i], p.azonosito);
			assertSame(cs, p.csomag);
			assertNotNull(p.rootElement.getChildByName("Opciok").getChildByName("Celok"));
			// Only the first level starts open; every other level starts locked.
			assertEquals(i == 0 ? Palya.NYITOTT : Palya.ZART, p.statusz);
		}
		assertSame(palya("L02"), cs.kovetkezoPalya(palya("L01")));
		// kovetkezoPalya returns null after the last level.
		assertNull(cs.kovetkezoPalya(palya("L06")));
	}

	@Test
	public void megnyertPalyaUtanAKovetkezoNyilikEsUjrainditasUtanIsMarad() throws Exception {
		inditas();
		inditas();
		erintes(gomb(kepernyo("fomenu"), b.nyelv.getSzoveg("jatek")));
		assertSame(kepernyo("palyavalaszto"), b.fk.aktualisKepernyo);
		// Winning L01 with 2 stars and 900 points opens L02 at once, with no restart needed.
		megnyer(palya("L01"), 2, 900);
		assertEquals(Palya.NYITOTT, palya("L02").statusz);
		b.fk.bemenetek.keyDown(com.badlogic.gdx.Input.Keys.ESCAPE);
		lepes(1f);
		assertSame(kepernyo("fomenu"), b.fk.aktualisKepernyo);

		// The third start reloads the progress: the stars and best score survive, L02 stays open
		// and L03 stays locked.
		inditas();
		assertEquals(Palya.TELJESITETT, palya("L01").statusz);
		assertEquals(2, palya("L01").csillagokSzama);
		assertEquals(900, palya("L01").legnagyobbPont);
		assertEquals(Palya.NYITOTT, palya("L02").statusz);
		assertEquals(Palya.ZART, palya("L03").statusz);
		// the opened house now opens its level
		erintes(gomb(kepernyo("fomenu"), b.nyelv.getSzoveg("jatek")));
		// The house of the now open L02 leads to the start view, whose private palya field wraps
		// that level.
		erintes(haz("L02"));
		assertSame(kepernyo("palyakezdo"), b.fk.aktualisKepernyo);
		assertEquals("L02", ((CPD_Palya) mezo(kepernyo("palyakezdo"), "palya")).p.azonosito);
	}

	@Test
	public void zartHazSemmitNemNyitNyitottAKezdoNezetet() {
		inditas();
		inditas();
		erintes(gomb(kepernyo("fomenu"), b.nyelv.getSzoveg("jatek")));
		// L02 is still locked in a fresh progress, so tapping its house leaves the map as the
		// current screen.
		erintes(haz("L02"));
		assertSame(kepernyo("palyavalaszto"), b.fk.aktualisKepernyo);
		erintes(haz("L01"));
		assertSame(kepernyo("palyakezdo"), b.fk.aktualisKepernyo);
		// The start view shows the level's name among its visible labels.
		List<String> l = feliratok(kepernyo("palyakezdo"), new ArrayList<String>());
		assertTrue(l.toString(), l.contains(palya("L01").nev));
		b.fk.bemenetek.keyDown(com.badlogic.gdx.Input.Keys.ESCAPE);
		lepes(1f);
		assertSame(kepernyo("palyavalaszto"), b.fk.aktualisKepernyo);
	}

	@Test
	public void kezdoNezetCelSzovegeEgyCelnalEsTobbnel() {
		inditas();
		PalyaKezdesVegAblak pk = (PalyaKezdesVegAblak) kepernyo("palyakezdo");
		// L01 has one goal with the number 45, L04 one coloured-monster goal with 3 and the
		// "narancs" text, and L05 several goals, shown only with the CEL_TOBB text.
		Object[][] esetek = {
				{ "L01", b.nyelv.getSzoveg("CEL_MEGVED", new String[] { "45" }) },
				{ "L04", b.nyelv.getSzoveg("CEL_MONSTER_SZINES", new String[] { "3", b.nyelv.getSzoveg("narancs") }) },
				{ "L05", b.nyelv.getSzoveg("CEL_TOBB") } };
		for (Object[] e : esetek) {
			// frissit fills the view for a level without showing it, so the labels are checked
			// while the view is off screen.
			pk.frissit(palya((String) e[0]));
			List<String> l = feliratok(pk, new ArrayList<String>());
			assertTrue(e[0] + " " + l, l.contains(e[1]));
		}
	}

	@Test
	public void kezdoNezetSzolgaltatasNelkulABelepesHianyatMutatja() throws Exception {
		inditas();
		inditas();
		// With b.fb cleared the view has no login service, so it must show the not-logged-in label
		// and hide the post button.
		b.fb = null;
		PalyaKezdesVegAblak pk = (PalyaKezdesVegAblak) kepernyo("palyakezdo");
		pk.frissit(palya("L01"));
		b.fk.kepernyoValtasa(pk, new com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt());
		lepes(1f);
		assertSame(pk, b.fk.aktualisKepernyo);
		assertTrue(((Actor) mezo(pk, "nincsBelepveLabel")).isVisible());
		assertFalse(((Actor) mezo(pk, "postGomb")).isVisible());
	}

	@Test
	public void utolsoPalyaKovetkezojeAVegePopup() throws Exception {
		inditas();
		inditas();
		PalyaKezdesVegAblak pk = (PalyaKezdesVegAblak) kepernyo("palyakezdo");
		// A CPD_Palya for the last level is loaded into the game screen, so that sikeresTeljesites
		// can present a win with 3 stars and 5000 points.
		CPD_Palya cp = new CPD_Palya(palya("L06"));
		cp.betolt((CPD_JatekKepernyo) kepernyo("jatek"));
		pk.sikeresTeljesites(cp, 3, 5000, 60, 10);
		b.fk.kepernyoValtasa(pk, new com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt());
		lepes(1f);
		Actor tovabb = (Actor) mezo(pk, "inditGomb");
		erintes(tovabb);
		// the buttons wait for the count-up
		assertSame(pk, b.fk.aktualisKepernyo);
		// Four seconds let the score count-up finish; after that the same button moves on, and
		// since there is no next level it opens the "vege" popup.
		lepes(4f);
		erintes(tovabb);
		assertTrue(b.fk.aktualisKepernyo instanceof CPD_PopupAblakVege);
		assertSame(b.fk.aktualisKepernyo, kepernyo("vege"));
		// its OK leads to the map
		erintes(((CPD_PopupAblakVege) b.fk.aktualisKepernyo).kozepGomb);
		assertSame(kepernyo("palyavalaszto"), b.fk.aktualisKepernyo);
	}
}
