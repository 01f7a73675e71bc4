/*
 * Tests the login from the main menu. The first login credits b.fb.jovairas once, a saved login
 * logs in on the next start without the button, and a failed login changes nothing. The system
 * property "cpd.fb.nev" set to "" makes the sign-in fail, as the second test's assertions show.
 */
package com.calvatec.cpd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.calvatec.cpd.kepernyok.FomenuAblak;
import com.calvatec.motor.fb.PopupAblakFBBelepes;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.ui.SzovegesGomb;

/** Login from the main menu's FB button, the first-login bonus and the saved login. */
public class FBTest extends TesztAlap {

	@After
	public void nevVissza() {
		// Clearing the property after each test keeps one test's value from reaching the next.
		System.clearProperty("cpd.fb.nev");
	}

	SzovegesGomb menuGomb(String kulcs) {
		// Buttons are matched by their localized caption, searched under the current screen.
		return BoltTest.keres(b.fk.aktualisKepernyo, SzovegesGomb.class, g -> g.felirat.getText().toString().equals(b.nyelv.getSzoveg(kulcs)));
	}

	/** The main menu's FB button, then the popup's login button. */
	PopupAblakFBBelepes belepesAMenubol() {
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		SzovegesGomb fb = menuGomb("fbbelepes");
		// Before the login the FB button shows and the shop button is hidden; after it the two
		// swap.
		assertTrue(fb.isVisible());
		assertFalse(menuGomb("bolt").isVisible());
		erintes(fb);
		PopupAblakFBBelepes p = (PopupAblakFBBelepes) kepernyo("fblogin");
		assertSame(p, b.fk.aktualisKepernyo);
		erintes(p.belepesGomb);
		return p;
	}

	@Test
	public void elsoBelepesEgyszerJovairEsAKovetkezoInditasBelepteti() {
		inditas();
		inditas();
		assertFalse(b.fb.beVanLepve());
		int penz = b.penztarca.getPenz();
		belepesAMenubol();
		assertTrue(b.fb.beVanLepve());
		// The bonus is added once to the balance the second start had.
		assertEquals(penz + b.fb.jovairas, b.penztarca.getPenz());
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		assertFalse(menuGomb("fbbelepes").isVisible());
		assertTrue(menuGomb("bolt").isVisible());

		// the next start logs in by itself; a further login gives nothing
		inditas();
		assertTrue(b.fb.beVanLepve());
		// The bonus is 100 here; the automatic login adds no second one.
		assertEquals(penz + 100, b.penztarca.getPenz());
		PopupAblakFBBelepes p = (PopupAblakFBBelepes) kepernyo("fblogin");
		// setDefaultCallback is called before the popup is switched to directly, without the menu
		// button.
		p.setDefaultCallback();
		b.fk.kepernyoValtasa(p, new PopupLentrolBeValtasEffekt(0.6f, true));
		lepes(1f);
		erintes(p.belepesGomb);
		// Logging in again while already logged in leaves the balance unchanged.
		assertEquals(penz + 100, b.penztarca.getPenz());
	}

	@Test
	public void sikertelenBelepesHibaszovegetMutatEsSemmitSemAllit() {
		System.setProperty("cpd.fb.nev", "");
		inditas();
		inditas();
		int penz = b.penztarca.getPenz();
		PopupAblakFBBelepes p = belepesAMenubol();
		assertSame(p, b.fk.aktualisKepernyo);
		// The popup stays open and shows the failure text from the language data.
		assertEquals(b.nyelv.getSzoveg("P_FBL_sikertelen"), p.szoveg.getText().toString());
		assertFalse(b.fb.beVanLepve());
		assertEquals(penz, b.penztarca.getPenz());

		// nothing saved: with a working sign-in the next start still waits for the button
		System.clearProperty("cpd.fb.nev");
		// With the property cleared the start still does not log in, so nothing from the failed
		// attempt was saved.
		inditas();
		assertFalse(b.fb.beVanLepve());
		belepesAMenubol();
		// The first successful login still gives the full 100.
		assertEquals(penz + 100, b.penztarca.getPenz());
	}
}
