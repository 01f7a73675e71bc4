/*
 * Runs the game against an HTTP server that each test starts on the loopback address from a
 * parameter XML in a temporary folder; the server's URL goes into the system property cpd.szerver
 * before inditas. The tests cover the blocked flag, news shown once, shop sales and price changes
 * by deadline, and leaderboard posts. The @Before and @After methods clear the static sale list,
 * so each inditas acts like a new process, and the server is stopped after the game. Leaderboard
 * answers arrive from the network in real time, so the tests step frames with short sleeps until a
 * change appears.
 */
package com.calvatec.cpd;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.cpd.kepernyok.FomenuAblak;
import com.calvatec.cpd.kepernyok.PalyaKezdesVegAblak;
import com.calvatec.jatekszerver.HelyettesJatekSzerver;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.toplista.Toplista;
import com.calvatec.motor.toplista.ToplistaUI;

/** Parameters, news, sales and leaderboards against the stand-in server on a loopback port. */
public class SzerverTest extends TesztAlap {
	/**
	 * Set only by szerver, so it stays null in a test that never starts one; vege checks for that.
	 */
	HelyettesJatekSzerver szerver;
	File mappa;

	@Before
	public void elokeszites() throws Exception {
		// Each test gets a new temporary folder that holds only p.xml.
		mappa = Files.createTempDirectory("cpd_szerver").toFile();
		// static, read by the first shop item of a process; each start here stands for a new process
		BoltElemAdat.leertekelesek = null;
	}

	@After
	public void vege() {
		leallitas();
		if (szerver != null) szerver.leallit();
		BoltElemAdat.leertekelesek = null;
		System.clearProperty("cpd.fb.baratok");
		// p.xml is the only file written here, so once it is deleted the folder is empty and can
		// be deleted too.
		new File(mappa, "p.xml").delete();
		mappa.delete();
	}

	void szerver(String tiltva, String tartalom) throws Exception {
		File f = new File(mappa, "p.xml");
		// The document always carries one news item, h1, titled Hello; tiltva and tartalom are
		// spliced in without escaping, so they must already be valid attribute text and markup.
		Files.write(f.toPath(), ("<Parameterek tiltva=\"" + tiltva + "\"><Hir azonosito=\"h1\" cim=\"Hello\" szoveg=\"News\"/>"
				+ tartalom + "</Parameterek>").getBytes("UTF-8"));
		// The server is started with port 0 and its actual port is read back with getPort, so the
		// URL follows whatever port it ends up on.
		szerver = HelyettesJatekSzerver.indit(0, f);
		System.setProperty("cpd.szerver", "http://127.0.0.1:" + szerver.getPort() + "/");
	}

	@Test
	public void tiltvaCsakATiltasPopupLatszikEsAVisszaKilep() throws Exception {
		szerver("true", "");
		inditas();
		// With tiltva set to true, the start shows only the block popup; neither the story screen
		// nor the news screen is created.
		assertSame(kepernyo("tiltas"), b.fk.aktualisKepernyo);
		assertNull(kepernyo("story"));
		assertNull(kepernyo("frisshirek"));
		// a tap where the foreground's shop button stands on other screens
		Group menu = (Group) PalyakTest.mezo(b.fk.eloter, "menu");
		Actor bolt = menu.getChildren().get(2);
		// The tap point is the shop button's stage centre, moved along x by the menu's x minus
		// (KEPERNYOSZELESSEGE minus the menu's width), which is where that button stands on other
		// screens; the block popup must absorb the tap.
		erintes(bolt.localToStageCoordinates(new Vector2(bolt.getWidth() / 2, bolt.getHeight() / 2))
				.sub(menu.getX() - (b.kt.KEPERNYOSZELESSEGE - menu.getWidth()), 0), 1f);
		assertSame(kepernyo("tiltas"), b.fk.aktualisKepernyo);
		assertNull(kepernyo("bolt").getParent());
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(0.5f);
		assertSame(kepernyo("tiltas"), b.fk.aktualisKepernyo);
		// Escape leaves the block popup on screen but stops the application, which shows as the
		// private running field of HeadlessApplication turning false.
		Field fut = HeadlessApplication.class.getDeclaredField("running");
		fut.setAccessible(true);
		assertFalse(fut.getBoolean(app));
	}

	@Test
	public void tiltottElsoInditasUtanAzElsoSzabadInditasAdjaAjandekotEsTortenetet() throws Exception {
		szerver("true", "");
		inditas();
		// The blocked start is followed by a restart against a new server that allows play.
		szerver.leallit();
		szerver("false", "");
		inditas();
		assertSame(kepernyo("story"), b.fk.aktualisKepernyo);
		// The first allowed start still plays the story and stores 3 for each of the values 1, 2,
		// 5 and 6.
		for (int id : new int[] { 1, 2, 5, 6 }) assertEquals(3, b.ta.tarolandoErtekLekerdezese(id));
	}

	@Test
	public void hirEgyszerJelenikMegAMenuben() throws Exception {
		szerver("false", "");
		inditas();
		inditas();
		PopupAblak hir = (PopupAblak) kepernyo("frisshirek");
		// The news popup appears on the second start, with the Hello title in its content.
		assertSame(hir, b.fk.aktualisKepernyo);
		assertNotNull(BoltTest.keres(hir.tartalom, Label.class, l -> l.getText().toString().equals("Hello")));
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		// Escape closes the popup at once, without a time step; on the next start the news screen
		// is not created at all.
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		inditas();
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		assertNull(kepernyo("frisshirek"));
	}

	@Test
	public void akcioEsArvaltozasAHataridoig() throws Exception {
		szerver("false", "<Bolt><Leertekeles sorszam=\"2\" lejarat=\"2099-12-31 23:59:59\" ar=\"150\"/>"
				+ "<Leertekeles sorszam=\"1\" lejarat=\"2001-01-01 00:00:00\" ar=\"100\"/>"
				+ "<Arvaltoztatas sorszam=\"6\" lejarat=\"2099-12-31 23:59:59\" ar=\"180\"/>"
				+ "<Arvaltoztatas sorszam=\"5\" lejarat=\"2001-01-01 00:00:00\" ar=\"50\"/></Bolt>");
		inditas();
		// Item 2's sale deadline is still ahead, so its price of 150 applies and it is flagged as
		// on sale; item 1's deadline has passed, so it keeps 210. Price changes follow the same
		// rule: item 6 gets 180 and item 5 keeps 210.
		assertEquals(150, b.boltok.getBoltElemAdat(2).ar);
		assertTrue(b.boltok.getBoltElemAdat(2).akcios);
		assertEquals(210, b.boltok.getBoltElemAdat(1).ar);
		assertFalse(b.boltok.getBoltElemAdat(1).akcios);
		assertEquals(180, b.boltok.getBoltElemAdat(6).ar);
		assertEquals(210, b.boltok.getBoltElemAdat(5).ar);
	}

	/** The leaderboard's rows as "rank name score" lines. */
	static String sorok(ToplistaUI t) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (Actor a : t.getChildren())
			if (a instanceof Label) sb.append(((Label) a).getText()).append(++i % 3 == 0 ? "; " : " ");
		return sb.toString();
	}

	/** A tap on a tab's caption (the panel covers the rest of the tab). */
	void ful(PalyaKezdesVegAblak pkv, String kulcs) {
		erintes(BoltTest.keres(pkv, Label.class, l -> l.getText().toString().equals(b.nyelv.getSzoveg(kulcs))));
	}

	/** The network answers in real time: frames with short sleeps until the list changes (at most 5 s). */
	String varLista(ToplistaUI t, String regi) throws InterruptedException {
		// 250 rounds of 20 ms give the 5 s limit; the loop returns as soon as the text differs
		// from regi, or returns the unchanged text when the limit is reached.
		for (int i = 0; i < 250 && sorok(t).equals(regi); i++) {
			Thread.sleep(20);
			lepes(KEPKOCKA);
		}
		return sorok(t);
	}

	void eredmeny(String palya, String az, int pont) {
		// LinkedHashMap keeps the parameters in the order they are put; the name is sent equal to
		// the id, and a null answer from post fails the test.
		LinkedHashMap<String, String> p = new LinkedHashMap<>();
		p.put("palya", palya);
		p.put("azonosito", az);
		p.put("nev", az);
		p.put("pont", pont + "");
		assertNotNull(b.halozat.post("toplista/eredmeny", p));
	}

	@Test
	public void eredmenyBekuldesMindenkiEsBaratokListajaHibanAListaMarad() throws Exception {
		szerver("false", "");
		// The property supplies the login's friend list, which here holds only Bea.
		System.setProperty("cpd.fb.baratok", "Bea");
		inditas();
		b.fb.belepes(null);
		Palya palya = b.csomagok.csomagok.get(0).palyak.get(0);
		eredmeny(palya.azonosito, "Bea", 500);
		eredmeny(palya.azonosito, "Cili", 900);
		b.toplista.postEredmeny(palya, 700);

		PalyaKezdesVegAblak pkv = (PalyaKezdesVegAblak) kepernyo("palyakezdo");
		pkv.frissit(palya);
		b.fk.kepernyoValtasa(pkv, new SimaValtasEffekt());
		ToplistaUI t = BoltTest.keres(pkv, ToplistaUI.class, a -> true);
		// the view opens on the friends tab: the player and the friends only
		String baratok = varLista(t, "");
		assertEquals("1. Player 700; 2. Bea 500; ", baratok);
		ful(pkv, "PKV_mindenki");
		String mindenki = varLista(t, baratok);
		assertEquals("1. Cili 900; 2. Player 700; 3. Bea 500; ", mindenki);

		// With the server down, switching back to the friends tab sends a request that fails, and
		// the list must keep the everyone tab's rows.
		szerver.leallit();
		ful(pkv, "PKV_baratok");
		// asked after the tab's request, so it is answered after it
		final Toplista[] v = { new Toplista() };
		// v starts out non-null and the callback stores the list it receives; the loop waits for
		// null, the failed answer, and since this request was made after the tab's own, that
		// request has failed too by then.
		b.toplista.getPalyaToplistaAsync(palya, "", l -> v[0] = l);
		for (int i = 0; i < 250 && v[0] != null; i++) {
			Thread.sleep(20);
			lepes(KEPKOCKA);
		}
		assertNull(v[0]);
		assertEquals(mindenki, sorok(t));
	}
}
