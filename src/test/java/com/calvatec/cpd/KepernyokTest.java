/*
 * Drives the game's screens through a headless start with simulated taps, key presses and time
 * steps, and checks which screen b.fk.aktualisKepernyo holds after each action. Most tests call
 * inditas twice: the first start shows the story, the second lands on the main menu, and anything
 * the first start saved is read back by the second. The helpers gomb and mezo come from
 * PalyakTest; gomb finds a button by its localized caption and mezo reads a private field by
 * reflection. The fixtures b, rf, inapp and app and the stepping helpers come from TesztAlap.
 */
package com.calvatec.cpd;

import static com.calvatec.cpd.PalyakTest.gomb;
import static com.calvatec.cpd.PalyakTest.mezo;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.cpd.kepernyok.Eloter;
import com.calvatec.cpd.kepernyok.FomenuAblak;
import com.calvatec.cpd.kepernyok.StoryKepernyo;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakCelok;
import com.calvatec.motor.bolt.Bolt;
import com.calvatec.motor.bolt.BoltElemUI;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.reklam.ReklamFelulet;

/** Story, options, rank popup, ads and the no-ads purchase, the quit question. */
public class KepernyokTest extends TesztAlap {

	/**
	 * Taps the current screen StoryKepernyo.OLDALAK_SZAMA times, once per story page;
	 * aktualisKepernyo is read anew on each tap, so every tap must land on the story until its
	 * last page hands over to the next screen.
	 */
	void tortenetVegig() {
		for (int i = 0; i < StoryKepernyo.OLDALAK_SZAMA; i++) erintes(b.fk.aktualisKepernyo);
	}

	/**
	 * The options button is taken as the first child of the foreground's private menu group; if
	 * that group's children were reordered, these tests would tap a different button.
	 */
	Actor opcioGomb() throws Exception {
		return ((Group) mezo(b.fk.eloter, "menu")).getChildren().get(0);
	}

	@Test
	public void tortenetVegeElsoInditaskorAzL01etInditja() throws Exception {
		// On the very first start the story is the current screen; it is captured before tapping
		// through so that its removal can be checked afterwards.
		inditas();
		Actor story = b.fk.aktualisKepernyo;
		tortenetVegig();
		// the game screen is up (with its goal popup over it) and the story is gone
		assertNotNull(kepernyo("jatek").getParent());
		assertNull(story.getParent());
		// The first run through the story starts level L01, read through the game screen's p.p
		// chain.
		assertEquals("L01", ((CPD_JatekKepernyo) kepernyo("jatek")).p.p.azonosito);

		// from the options the story goes back where it came from
		inditas();
		erintes(opcioGomb());
		erintes(gomb(kepernyo("opciok"), b.nyelv.getSzoveg("OPCIOK_tortenet")));
		tortenetVegig();
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
	}

	@Test
	public void hangEsZeneKapcsoloMentveMarad() throws Exception {
		// The first start plays the story; the second opens the main menu, where the options
		// button can be reached.
		inditas();
		inditas();
		erintes(opcioGomb());
		assertSame(kepernyo("opciok"), b.fk.aktualisKepernyo);
		erintes(gomb(kepernyo("opciok"), b.nyelv.getSzoveg("OPCIOK_hang_be")));
		erintes(gomb(kepernyo("opciok"), b.nyelv.getSzoveg("OPCIOK_zene_be")));
		// Turning off both sound and music switches off all four sound groups, 1 to 4.
		for (int cs = 1; cs <= 4; cs++) assertFalse(b.hm.isHangcsoportBekapcsolva(cs));

		// After a restart the saved switches still keep every group off.
		inditas();
		for (int cs = 1; cs <= 4; cs++) assertFalse(b.hm.isHangcsoportBekapcsolva(cs));
		erintes(opcioGomb());
		// Turning only the music back on must enable groups 2 and 4 and leave groups 1 and 3 off,
		// because the sound switch is still saved as off.
		erintes(gomb(kepernyo("opciok"), b.nyelv.getSzoveg("OPCIOK_zene_ki")));
		assertTrue(b.hm.isHangcsoportBekapcsolva(2) && b.hm.isHangcsoportBekapcsolva(4));
		assertFalse(b.hm.isHangcsoportBekapcsolva(1) || b.hm.isHangcsoportBekapcsolva(3));
	}

	@Test
	public void rangFokozatokAHatarokon() throws Exception {
		inditas();
		inditas();
		CPD_PopupAblakCelok c = (CPD_PopupAblakCelok) kepernyo("celok");
		// total, stars still needed, hero
		Object[][] esetek = { { 14, 1, "hero01" }, { 15, 15, "hero02" }, { 29, 1, "hero02" }, { 30, 15, "hero03" },
				{ 44, 1, "hero03" }, { 45, 25, "hero04" }, { 69, 1, "hero04" }, { 70, 25, "hero05" }, { 94, 1, "hero05" },
				{ 95, 25, "hero06" }, { 119, 1, "hero06" }, { 120, 150, "hero06" } };
		// Each row sets the saved star total, opens the goals popup from the foreground, and
		// checks the needed-stars text and the hero picture. The pairs sit on both sides of each
		// rank border: at 14 stars one is missing, so the singular text PVC_szoveg1_1 is used, and
		// at 15 the next rank needs 15 more. At 120 the hero stays hero06 and the text shows 150.
		for (Object[] e : esetek) {
			// The total is written straight into the "kodolatlan" store under "osszescsillag", and
			// the popup picks it up when it is opened.
			b.ad.getAdattarolo("kodolatlan").putInteger("osszescsillag", (Integer) e[0]);
			erintes(((Eloter) b.fk.eloter).gCelok);
			assertSame(c, b.fk.aktualisKepernyo);
			int hatra = (Integer) e[1];
			// The row's total serves as the assertion message, so a failure names the border that
			// broke.
			assertEquals("" + e[0], b.nyelv.getSzoveg(hatra == 1 ? "PVC_szoveg1_1" : "PVC_szoveg1", new String[] { "" + hatra }),
					c.szoveg.getText().toString());
			assertSame("" + e[0], b.tm.getTexturaRegio((String) e[2]),
					((TextureRegionDrawable) ((Image) mezo(c, "hos")).getDrawable()).getRegion());
			// Escape closes the popup; the half-second step lets the closing finish before the
			// next row opens it again.
			b.fk.bemenetek.keyDown(Keys.ESCAPE);
			lepes(0.5f);
		}
		// crossing the last border from a won level names the new rank
		c.elozoCsillag = 118;
		c.aktualisCsillag = 121;
		b.fk.kepernyoValtasa(c, new PopupLentrolBeValtasEffekt(0.5f, true));
		lepes(1f);
		assertEquals(b.nyelv.getSzoveg("PVC_szoveg2", new String[] { b.nyelv.getSzoveg("HOS_szint6") }), c.szoveg.getText().toString());
	}

	@Test
	public void reklamIsmetlesMindenHarmadikHivasraFelvaltva() {
		inditas();
		inditas();
		// ratepopup and shopajanlopopup are the two popups that the repeat calls show in turn.
		ReklamFelulet rate = rf.getReklamFelulet("ratepopup"), bolt = rf.getReklamFelulet("shopajanlopopup");
		// Two calls with "sikerespalyaveg" plus one with another key must show nothing: the count
		// is kept per key, and a different key does not advance it.
		rf.megjelenitReklamIsmetles("sikerespalyaveg");
		rf.megjelenitReklamIsmetles("sikerespalyaveg");
		rf.megjelenitReklamIsmetles("masik");
		lepes(1.5f);
		assertFalse(rate.lathato || bolt.lathato);
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		// The third call with the same key brings up the rate popup over the menu.
		rf.megjelenitReklamIsmetles("sikerespalyaveg");
		lepes(1.5f);
		assertTrue(rate.lathato);
		assertSame(kepernyo("ratepopup"), b.fk.aktualisKepernyo);
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(1f);
		assertFalse(rate.lathato);
		// Three more calls reach the next third call, and this time the shop offer popup appears,
		// so the two popups take turns.
		for (int i = 0; i < 3; i++) rf.megjelenitReklamIsmetles("sikerespalyaveg");
		lepes(1.5f);
		assertTrue(bolt.lathato);
		assertSame(kepernyo("shopajanlopopup"), b.fk.aktualisKepernyo);
	}

	@Test
	public void reklamMentesVasarlasKikapcsoljaAzAdmobot() throws Exception {
		inditas();
		inditas();
		// With ads switched on, the admob surface is visible on the menu after the second start.
		ReklamFelulet admob = rf.getReklamFelulet("admob");
		assertTrue(admob.lathato);
		b.fk.kepernyoValtasa(kepernyo("bolt"), new com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt());
		lepes(1f);
		erintes(gomb(kepernyo("bolt"), b.nyelv.getSzoveg("boltPenzBolt")));
		Bolt penzbolt = b.boltok.getBolt("penzbolt");
		assertSame(penzbolt, b.boltok.aktualisBolt);
		BoltElemUI elem = null;
		// The item with tarolandoErtekId 13 is the one bought below; if no item matches, elem
		// stays null and the scroll call throws a NullPointerException.
		for (BoltElemUI be : penzbolt.elemek) if (be.ea.tarolandoErtekId == 13) elem = be;
		// Scrolling the item into view and applying the scroll at once puts its buy icon where the
		// simulated tap will hit it.
		penzbolt.gorgeto.scrollTo(elem.getX(), elem.getY(), elem.getWidth(), elem.getHeight());
		penzbolt.gorgeto.updateVisualScroll();
		Actor vesz = (Actor) mezo(elem, "statuszIkonMegvasarolhato");

		// the store answers unpaid: the ads stay
		erintes(vesz);
		assertFalse(rf.kikapcsolt);
		assertTrue(admob.bekapcsolva && admob.lathato);

		// Once inapp marks the item as paid, the next tap on the same icon completes the purchase.
		inapp.fizetettnekJelol(elem.ea.azonosito);
		erintes(vesz);
		assertTrue(elem.ea.isMegvasarolt());
		assertTrue(rf.kikapcsolt);
		assertFalse(admob.bekapcsolva || admob.lathato);
		// no repeated popups any more
		for (int i = 0; i < 3; i++) rf.megjelenitReklamIsmetles("sikerespalyaveg");
		lepes(1.5f);
		assertFalse(rf.getReklamFelulet("ratepopup").lathato);
		assertSame(kepernyo("bolt"), b.fk.aktualisKepernyo);
	}

	@Test
	public void nyitottPopupGombjaNemNyitjaUjraAVisszaUtanaIsKerdez() throws Exception {
		inditas();
		inditas();
		// A second tap on the options button while its popup is open must not open it again; the
		// popup's middle button then returns to the menu.
		erintes(opcioGomb());
		erintes(opcioGomb());
		erintes(((com.calvatec.motor.kepernyok.util.PopupAblak) kepernyo("opciok")).kozepGomb);
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		// Escape on the menu afterwards still opens the quit question, so closing the popup left
		// nothing behind.
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(1f);
		assertSame(kepernyo("exit"), b.fk.aktualisKepernyo);
	}

	@Test
	public void visszaAFomenunKilepestKerdez() throws Exception {
		inditas();
		inditas();
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(1f);
		assertSame(kepernyo("exit"), b.fk.aktualisKepernyo);
		erintes(gomb(kepernyo("exit"), b.nyelv.getSzoveg("KILEPES_nem")));
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		// running is read by reflection from app: answering no keeps it true, and answering yes
		// sets it false.
		assertTrue((Boolean) mezo(app, "running"));
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(1f);
		erintes(gomb(kepernyo("exit"), b.nyelv.getSzoveg("KILEPES_igen")));
		assertFalse((Boolean) mezo(app, "running"));
	}
}
