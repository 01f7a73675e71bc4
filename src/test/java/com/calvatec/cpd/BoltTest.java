/*
 * Drives the shop screen as a player would. boltMenubol reaches the shop with a set balance,
 * vasarlasGomb scrolls to an item's row and taps its buy button, and igenNem answers the
 * confirmation popup. Each test then checks the wallet, the item's stored value and the labels
 * shown, some of them across a restart. The helpers' asserts also check which screen is current
 * after each step.
 */
package com.calvatec.cpd;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.calvatec.cpd.kepernyok.FomenuAblak;
import com.calvatec.cpd.kepernyok.PalyavalasztoAblak;
import com.calvatec.cpd.kepernyok.kepernyoelemek.PalyavalasztoHaz;
import com.calvatec.cpd.kepernyok.kepernyoelemek.AktualisEgyenlegEsBoltGomb;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.ui.SzovegesGomb;
import com.calvatec.motor.ui.SzovegesGombBolthoz;
import com.calvatec.motor.util.SzamSzepito;

/** Buying through the shop screen's rows as a player taps them. */
public class BoltTest extends TesztAlap {

	/** The first actor of type c under g (depth first) that p accepts; null if none. */
	@SuppressWarnings("unchecked")
	static <T extends Actor> T keres(Group g, Class<T> c, Predicate<T> p) {
		// Children are visited in order, each tested before its own subtree, so the first match
		// found in the leftmost branch wins.
		for (Actor a : g.getChildren()) {
			// The cast is guarded by isInstance, so p only sees actors of type c.
			if (c.isInstance(a) && p.test((T) a)) return (T) a;
			if (a instanceof Group) {
				T t = keres((Group) a, c, p);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Second start (main menu) with the given coins, then the shop through the foreground's balance badge. */
	void boltMenubol(int penz) {
		// As InditasTest asserts, the first inditas ends on the story screen and the second on the
		// main menu.
		inditas();
		inditas();
		// jovair adds the difference, which sets the balance to exactly penz and saves it: going
		// from 120 to 500 is jovair(380).
		b.penztarca.jovair(penz - b.penztarca.getPenz());
		lepes(0.5f);
		// Any instance of the balance badge will do; it is searched under the foreground, not
		// under the menu screen.
		erintes(keres(b.fk.eloter, AktualisEgyenlegEsBoltGomb.class, a -> true));
		assertSame(kepernyo("bolt"), b.fk.aktualisKepernyo);
	}

	/** Scrolls the item's row into the middle of its list and taps its buy button. */
	void vasarlasGomb(int id) {
		// The item's row actor, taken from the item data by id.
		Group sor = b.boltok.getBoltElemAdat(id).be;
		ScrollPane g = b.boltok.aktualisBolt.gorgeto;
		// Both centring flags put the row in the middle of the viewport.
		g.scrollTo(sor.getX(), sor.getY(), sor.getWidth(), sor.getHeight(), true, true);
		// Ends the smooth scroll at once, so the button already sits at its final place when
		// erintes touches it.
		g.updateVisualScroll();
		erintes(keres(sor, SzovegesGombBolthoz.class, a -> true));
	}

	void igenNem(boolean igen) {
		// Both answers to the confirmation end back on the shop screen.
		PopupAblak p = (PopupAblak) kepernyo("boltbiztosmegvasarol");
		assertSame(p, b.fk.aktualisKepernyo);
		// balGomb answers yes, jobbGomb no.
		erintes(igen ? p.balGomb : p.jobbGomb);
		assertSame(kepernyo("bolt"), b.fk.aktualisKepernyo);
	}

	boolean mutatja(Group g, String szoveg) {
		return keres(g, Label.class, l -> l.getText().toString().equals(szoveg)) != null;
	}

	@Test
	public void bombacsomagVasarlasaMegerositesselMentveMajdVisszaAMenube() {
		boltMenubol(500);
		vasarlasGomb(2);
		// Declining leaves the balance and the item's count (3 since the first start) untouched.
		igenNem(false);
		assertEquals(500, b.penztarca.getPenz());
		assertEquals(3, b.ta.tarolandoErtekLekerdezese(2));

		vasarlasGomb(2);
		// Once confirmed, item 2 costs 210 and adds 3 to its count.
		igenNem(true);
		assertEquals(290, b.penztarca.getPenz());
		assertEquals(6, b.ta.tarolandoErtekLekerdezese(2));
		// The new balance, grouped by SzamSzepito, shows both on the shop screen and on the
		// foreground's badge.
		assertTrue(mutatja(kepernyo("bolt"), SzamSzepito.szepit(290)));
		assertTrue(mutatja(b.fk.eloter, SzamSzepito.szepit(290)));

		// Escape from the shop leads back to the main menu within a second.
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(1f);
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		// A restart reads both the wallet and the count back from storage.
		inditas();
		assertEquals(290, b.penztarca.getPenz());
		assertEquals(6, b.ta.tarolandoErtekLekerdezese(2));
	}

	@Test
	public void kevesPenzNemVasarolEsAPenzboltbaVisz() {
		boltMenubol(500);
		// Item 7 costs 1500 (as the next test shows), more than 500, so the not-enough-coins popup
		// comes instead of the confirmation.
		vasarlasGomb(7);
		PopupAblak p = (PopupAblak) kepernyo("boltnincspenz");
		assertSame(p, b.fk.aktualisKepernyo);
		assertEquals(500, b.penztarca.getPenz());
		assertEquals(0, b.ta.tarolandoErtekLekerdezese(7));
		// The popup's single button goes to the shop's coin tab, not back to the item.
		erintes(p.kozepGomb);
		assertSame(kepernyo("bolt"), b.fk.aktualisKepernyo);
		assertSame(b.boltok.getBolt("penzbolt"), b.boltok.aktualisBolt);
	}

	@Test
	public void fuggoFejlesztesZarvaAmigAzElofeltetelNincsMegEsUgyanottNyilik() {
		boltMenubol(5000);
		BoltElemAdat haz2 = b.boltok.getBoltElemAdat(22);
		// Item 22 needs item 7 first; until then its buy button opens no popup and takes nothing.
		assertEquals(BoltElemAdat.MEG_NEM_VASAROLHATO, haz2.vasarlasStatusza);
		vasarlasGomb(22);
		assertSame(kepernyo("bolt"), b.fk.aktualisKepernyo);
		assertEquals(5000, b.penztarca.getPenz());

		// 5000 - 1500 = 3500.
		vasarlasGomb(7);
		igenNem(true);
		assertEquals(3500, b.penztarca.getPenz());
		// After the purchase, item 7's row has no visible buy button left.
		assertNull(keres(b.boltok.getBoltElemAdat(7).be, SzovegesGombBolthoz.class, Actor::isVisible));
		// The same button of 22 now opens the confirmation; 3500 - 3000 = 500.
		vasarlasGomb(22);
		igenNem(true);
		assertEquals(500, b.penztarca.getPenz());
		assertEquals(1, b.ta.tarolandoErtekLekerdezese(22));
	}

	@Test
	public void osszesPalyaFeloldasaMindenPalyatNyitUjraInditasUtanIs() {
		boltMenubol(0);
		Palya l01 = b.csomagok.csomagok.get(0).palyak.get(0);
		// L01 is marked completed with 2 stars and saved, to check that the unlock keeps both.
		l01.statusz = Palya.TELJESITETT;
		l01.csillagokSzama = 2;
		b.csomagok.mentes(l01);
		// The shop's coin tab, found by its localized caption.
		erintes(keres(kepernyo("bolt"), SzovegesGomb.class, g -> g.felirat.getText().toString().equals(b.nyelv.getSzoveg("boltPenzBolt"))));
		// Item 19's id is marked paid with the in-app object before its button is tapped.
		inapp.fizetettnekJelol(b.boltok.getBoltElemAdat(19).azonosito);
		vasarlasGomb(19);
		// The second pass runs after the restart at the end of the loop, so it checks the saved
		// state.
		for (int i = 0; i < 2; i++) {
			// Every level of the first pack is open, except L01, which keeps its completed status.
			for (Palya p : b.csomagok.csomagok.get(0).palyak)
				assertEquals(p.azonosito, p.azonosito.equals("L01") ? Palya.TELJESITETT : Palya.NYITOTT, p.statusz);
			assertEquals(2, b.csomagok.csomagok.get(0).palyak.get(0).csillagokSzama);
			b.fk.kepernyoValtasa(kepernyo("palyavalaszto"), new SimaValtasEffekt());
			lepes(1f);
			ArrayList<PalyavalasztoHaz> hazak = ((PalyavalasztoAblak) kepernyo("palyavalaszto")).hazak;
			// The last house of the level chooser can be entered and leads to the level start
			// view.
			erintes(hazak.get(hazak.size() - 1));
			assertSame(kepernyo("palyakezdo"), b.fk.aktualisKepernyo);
			inditas();
		}
	}

	@Test
	public void penzcsomagFizetetlenulSemmitFizetveJovair() {
		boltMenubol(0);
		erintes(keres(kepernyo("bolt"), SzovegesGomb.class, g -> g.felirat.getText().toString().equals(b.nyelv.getSzoveg("boltPenzBolt"))));
		assertSame(b.boltok.getBolt("penzbolt"), b.boltok.aktualisBolt);
		// Unpaid, the tap opens nothing and changes neither the balance nor the count.
		vasarlasGomb(10);
		assertSame(kepernyo("bolt"), b.fk.aktualisKepernyo);
		assertEquals(0, b.penztarca.getPenz());
		assertEquals(0, b.ta.tarolandoErtekLekerdezese(10));

		inapp.fizetettnekJelol(b.boltok.getBoltElemAdat(10).azonosito);
		// Paid, item 10 credits 1000 coins and records 1.
		vasarlasGomb(10);
		assertEquals(1000, b.penztarca.getPenz());
		assertEquals(1, b.ta.tarolandoErtekLekerdezese(10));
		assertTrue(mutatja(kepernyo("bolt"), SzamSzepito.szepit(1000)));
	}
}
