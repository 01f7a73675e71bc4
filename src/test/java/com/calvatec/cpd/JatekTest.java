/*
 * Plays levels on the game screen through touch input. palyaIndit goes from a second start to a
 * running level, and huzas turns board cells into physical pixels and drags a finger through them.
 * tipusok, tabla and szornyek set up and read the board and the lane. Tests change piece types,
 * monster positions and goal time directly, then check score, wallet, stored item counts, level
 * status and the current screen. Fields are read through PalyakTest.mezo.
 */
package com.calvatec.cpd;

import static com.calvatec.cpd.PalyakTest.gomb;
import static com.calvatec.cpd.PalyakTest.mezo;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.cpd.jatek.CPD_Palya;
import com.calvatec.cpd.jatek.ElerendoCel;
import com.calvatec.cpd.jatek.EllenfelCsapat;
import com.calvatec.cpd.jatek.Erme;
import com.calvatec.cpd.jatek.Szorny;
import com.calvatec.cpd.kepernyok.PalyaKezdesVegAblak;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakCelok;
import com.calvatec.motor.bolt.PopupAblakJatekKozbeniVasarlas;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;

/** Playing a level on the game screen: chains, monsters, power-ups, goals, win and loss. */
public class JatekTest extends TesztAlap {
	/**
	 * The game screen and the level start view, set by palyaIndit (or by the test itself) before
	 * use.
	 */
	CPD_JatekKepernyo jk;
	PalyaKezdesVegAblak pk;

	Palya palya(String azonosito) {
		// Linear search over all packs; an unknown id gives null.
		for (Csomag cs : b.csomagok.csomagok)
			for (Palya p : cs.palyak)
				if (p.azonosito.equals(azonosito)) return p;
		return null;
	}

	/**
	 * On a second start (tarolt: stored value id, value pairs set first) the level starts as a player
	 * starts it: the start view's play button (L01: inditCPD as its story's end calls it), then the
	 * goal popup's OK.
	 */
	void palyaIndit(String azonosito, int... tarolt) throws Exception {
		inditas();
		inditas();
		// Pairs: palyaIndit("L02", 7, 1, 22, 1, 5, 1) sets items 7, 22 and 5 to 1 before the level
		// opens.
		for (int i = 0; i < tarolt.length; i += 2) b.boltok.setBoltElemAdatErtek(tarolt[i], tarolt[i + 1]);
		jk = (CPD_JatekKepernyo) kepernyo("jatek");
		pk = (PalyaKezdesVegAblak) kepernyo("palyakezdo");
		// The start view is filled with the level before any switch, so its palya field holds the
		// level to play.
		pk.frissit(palya(azonosito));
		if (azonosito.equals("L01")) {
			// L01 skips the start view and is started directly with the level the view prepared.
			jk.inditCPD((CPD_Palya) mezo(pk, "palya"));
			b.fk.kepernyoValtasa(jk, new SimaValtasEffekt());
			lepes(1f);
		} else {
			b.fk.kepernyoValtasa(pk, new SimaValtasEffekt());
			lepes(1f);
			erintes(gomb(pk, b.nyelv.getSzoveg("jatek")));
		}
		// Both paths end under the goal popup, which must be closed before play.
		celPopupBezarasa();
	}

	void celPopupBezarasa() {
		PopupAblak jc = (PopupAblak) kepernyo("jatekcel");
		assertSame(jc, b.fk.aktualisKepernyo);
		// Play does not run while the goal popup is up.
		assertFalse(jk.jatekFolyamatban);
		erintes(jc.kozepGomb);
		assertSame(jk, b.fk.aktualisKepernyo);
		assertTrue(jk.jatekFolyamatban);
	}

	/** The physical pixel (y down) of the middle of the cell's piece as it is drawn. */
	int[] pont(int s, int o) {
		// Half the piece's size in world units, so the point is the piece's centre.
		float fel = CPD_JatekKepernyo.ELEM_MERET / 2 * b.kt.vzoom;
		Vector2 v = jk.jt.elemek.elemek[s][o].localToStageCoordinates(new Vector2(fel, fel));
		// Stage coordinates times zoom give physical pixels; y is flipped because input y grows
		// downward.
		return new int[] { (int) (v.x * b.kt.zoom), (int) (b.kt.KEPERNYOFIZIKAIMAGASSAGA - v.y * b.kt.zoom) };
	}

	/** A finger drawn over the cells {sor, oszlop} in order, then lifted. */
	void huzas(int[]... cellak) {
		// The finger goes down on the first cell.
		int[] p = pont(cellak[0][0], cellak[0][1]);
		b.fk.bemenetek.touchDown(p[0], p[1], 0, 0);
		// The first cell is dragged over too, so the chain starts on it.
		for (int[] c : cellak) {
			p = pont(c[0], c[1]);
			b.fk.bemenetek.touchDragged(p[0], p[1], 0);
		}
		// Lifting the finger on the last cell closes the chain.
		b.fk.bemenetek.touchUp(p[0], p[1], 0, 0);
		// Leaves time for popping, refilling and hits to finish before the next check.
		lepes(0.6f);
	}

	void tipusok(int tipus, int[]... cellak) {
		// Changes only the type IDs; the pieces stay the same objects.
		for (int[] c : cellak) jk.jt.elemek.elemek[c[0]][c[1]].tipusID = tipus;
	}

	HashSet<Szorny> tabla() {
		HashSet<Szorny> h = new HashSet<Szorny>();
		// Empty cells are null in the array; removing null leaves only the pieces.
		for (Szorny[] sor : jk.jt.elemek.elemek) Collections.addAll(h, sor);
		h.remove(null);
		return h;
	}

	/** The monsters on the lane, frontmost (largest x) first. */
	List<EllenfelCsapat> szornyek() {
		List<EllenfelCsapat> l = new ArrayList<EllenfelCsapat>(jk.ellenfelek);
		// Descending x.
		Collections.sort(l, (x, y) -> Float.compare(y.getX(), x.getX()));
		return l;
	}

	/** The monster steps just past its target, at the house. */
	void hazhoz(EllenfelCsapat e) throws Exception {
		// One unit past the target coordinate counts as reaching the house.
		e.setX((Float) mezo(e, "celKoordinata") + 1);
		lepes(0.5f);
	}

	ElerendoCel cel() {
		// Every level used here has the checked goal first in its list.
		return jk.p.elerendoCelok.celok.get(0);
	}

	@Test
	public void harmasLancFelpukkanEsAzElsoAzonosSzinuSzornyetSebziKettesNem() throws Exception {
		palyaIndit("L02");
		// three monsters (plain ones at 2 s and 8-11 s, the cook at 10 s) walk past their entry
		lepes(12f);
		List<EllenfelCsapat> sz = szornyek();
		// The message shows the count when fewer than three have come.
		assertTrue("" + sz.size(), sz.size() >= 3);
		for (int i = 0; i < 3; i++) {
			// The frontmost gets colour 2 and the next two colour 1, placed at 300, 200 and 100
			// from the front.
			sz.get(i).tipusID = i == 0 ? 2 : 1;
			sz.get(i).setX(300 - 100 * i);
		}
		int[][] lanc = { { 5, 0 }, { 5, 1 }, { 4, 2 } };
		tipusok(1, lanc);
		HashSet<Szorny> elotte = tabla();

		// A chain of two pops nothing, scores nothing and hits no monster.
		huzas(lanc[0], lanc[1]);
		assertEquals(elotte, tabla());
		assertEquals(0, jk.pont);
		for (EllenfelCsapat e : sz) assertEquals(0, e.aktualisDb);

		huzas(lanc);
		HashSet<Szorny> utana = tabla();
		// The board still holds 42 pieces and 39 of them are the old ones, so exactly the three
		// chain pieces were replaced.
		assertEquals(42, utana.size());
		utana.retainAll(elotte);
		assertEquals(39, utana.size());
		// a chain of 3 hits 3*3: only the frontmost monster of its colour
		assertEquals(0, sz.get(0).aktualisDb);
		// The middle monster, the frontmost of colour 1, takes the 9 hits up to its capacity db.
		assertEquals(Math.min(9, sz.get(1).db), sz.get(1).aktualisDb);
		assertEquals(0, sz.get(2).aktualisDb);
		// At least 90 points for the 9 hits.
		assertTrue("" + jk.pont, jk.pont >= 90);

		// more hits than the front monster has room for: the rest goes on to the next one, scored once
		int pont = jk.pont;
		// Every other monster is made colour 3, so only the first and third can take colour 1
		// hits.
		for (EllenfelCsapat e : jk.ellenfelek) e.tipusID = 3;
		sz.get(0).tipusID = sz.get(2).tipusID = 1;
		// The front monster has room for 8 hits, so of the chain's 9 it takes 8 and pops, and 1
		// goes on to the third.
		sz.get(0).aktualisDb = sz.get(0).db - 8;
		tipusok(1, lanc);
		huzas(lanc);
		assertFalse(jk.ellenfelek.contains(sz.get(0)));
		assertEquals(1, sz.get(2).aktualisDb);
		// 90 for the 9 hits, plus the popped monster's KAPHATOPONT.
		assertEquals(pont + 90 + sz.get(0).KAPHATOPONT, jk.pont);
	}

	@Test
	public void utantoltesCsakAPalyaSzineibol() throws Exception {
		palyaIndit("L01");
		// Chains of four, with colours 1, 2 and 3 in turn.
		for (int i = 0; i < 15; i++) {
			int[][] lanc = { { 5, 0 }, { 5, 1 }, { 5, 2 }, { 4, 3 } };
			tipusok(1 + i % 3, lanc);
			huzas(lanc);
			// Refilled pieces on L01 only ever have types 1 to 3.
			for (Szorny e : tabla()) assertTrue("" + e.tipusID, e.tipusID >= 1 && e.tipusID <= 3);
		}
	}

	@Test
	public void sorBombaKitorliASorat() throws Exception {
		palyaIndit("L01");
		// Row 5 gets colour 2 at columns 0 and 2, KEK_H between them, and colour 1 at columns 3 to
		// 6.
		tipusok(2, new int[] { 5, 0 }, new int[] { 5, 2 });
		tipusok(Szorny.KEK_H, new int[] { 5, 1 });
		tipusok(1, new int[] { 5, 3 }, new int[] { 5, 4 }, new int[] { 5, 5 }, new int[] { 5, 6 });
		List<Szorny> sor = new ArrayList<Szorny>();
		// The whole row before the chain, so every one of its pieces can be checked as gone.
		Collections.addAll(sor, jk.jt.elemek.elemek[5]);
		Szorny felette = jk.jt.elemek.elemek[4][4];
		// The chain 2, KEK_H, 2 sets off the KEK_H piece.
		huzas(new int[] { 5, 0 }, new int[] { 5, 1 }, new int[] { 5, 2 });
		for (Szorny e : sor) assertFalse(tabla().contains(e));
		// the piece above fell into the cleared row, in step with its cell
		assertSame(felette, jk.jt.elemek.elemek[5][4]);
		assertEquals(5, felette.sor);
		// The board is refilled to 42 pieces.
		assertEquals(42, tabla().size());
		// the chain's own pieces in the row count once: 3 * 3 and 4 * 4 hits, ten points each
		assertEquals(250, jk.pont);
	}

	@Test
	public void tizesLancKiegeszitotHagyAzErmeFelszedheto() throws Exception {
		palyaIndit("L01");
		int[][] lanc = new int[10][];
		// Row 5 columns 0 to 6, then row 4 columns 6, 5 and 4; each step moves to a neighbouring
		// cell.
		for (int i = 0; i < 10; i++) lanc[i] = i < 7 ? new int[] { 5, i } : new int[] { 4, 13 - i };
		tipusok(2, lanc);
		int penz = b.penztarca.getPenz();
		huzas(lanc);
		Szorny bomba = null;
		// The ten-chain leaves a BOMBA piece on the board.
		for (Szorny e : tabla()) if (e.tipusID == Szorny.BOMBA) bomba = e;
		assertNotNull(bomba);

		// the chain's coin flew to the ground; a tap collects it into the level and the wallet
		lepes(1f);
		Erme erme = null;
		for (Actor a : jk.zf.getChildren()) if (a instanceof Erme) erme = (Erme) a;
		assertNotNull(erme);
		erintes(erme);
		// One coin is worth 10, both in the level's count and in the wallet.
		assertEquals(10, jk.erme);
		assertEquals(penz + 10, b.penztarca.getPenz());

		// the power-up piece in a chain works without using an owned item
		int db = b.ta.tarolandoErtekLekerdezese(2);
		// One neighbour in the same row (left, or right in column 0) and one in the row above
		// (below in row 0).
		int s = bomba.sor, o = bomba.oszlop, o2 = o == 0 ? 1 : o - 1;
		int[] a = { s, o2 }, c = { s == 0 ? 1 : s - 1, o };
		tipusok(1, a, c);
		// The chain runs colour 1, BOMBA, colour 1.
		huzas(a, new int[] { s, o }, c);
		assertFalse(tabla().contains(bomba));
		// Item 2's stored count is unchanged.
		assertEquals(db, b.ta.tarolandoErtekLekerdezese(2));
	}

	@Test
	public void megvedCelAzIdoLejartavalNyerCsillagokMentveKovetkezoNyilik() throws Exception {
		palyaIndit("L01");
		lepes(2f);
		// The time label shows the remaining time rounded up.
		assertEquals("" + (int) Math.ceil(cel().mertIdo), jk.labelIdo.getText().toString());
		assertTrue(cel().mertIdo < 44);
		// 750 points give 2 stars on L01.
		jk.pontNovelese(750);
		// Half a second is left, so the next second ends the level by time.
		cel().mertIdo = 0.5f;
		lepes(1f);
		assertFalse(jk.jatekFolyamatban);
		Palya l01 = palya("L01");
		assertEquals(Palya.TELJESITETT, l01.statusz);
		assertEquals(2, l01.csillagokSzama);
		assertEquals(jk.pont, l01.legnagyobbPont);
		assertEquals(Palya.NYITOTT, palya("L02").statusz);
		// The star total saved under "osszescsillag" in "kodolatlan".
		assertEquals(2, b.ad.getAdattarolo("kodolatlan").getInteger("osszescsillag", 0));
		// the total grew: the rank popup, then the level end view
		lepes(2.5f);
		CPD_PopupAblakCelok c = (CPD_PopupAblakCelok) kepernyo("celok");
		assertSame(c, b.fk.aktualisKepernyo);
		assertTrue(c.jatekbolJon);
		// The popup compares with the total before this win, which was 0.
		assertEquals(0, c.elozoCsillag);
		// Closing the rank popup leads to the level start view.
		c.jobbFelsoGombraKlikk();
		lepes(1f);
		assertSame(pk, b.fk.aktualisKepernyo);

		// replayed with fewer stars: the best stays, the total does not grow, the end view comes at once
		jk.inditCPD((CPD_Palya) mezo(pk, "palya"));
		b.fk.kepernyoValtasa(jk, new SimaValtasEffekt());
		lepes(1f);
		celPopupBezarasa();
		// A fresh start of the level resets the score.
		assertEquals(0, jk.pont);
		cel().mertIdo = 0.5f;
		// With 0 points and no growth in the total, the end view comes without the rank popup.
		lepes(3.5f);
		assertSame(pk, b.fk.aktualisKepernyo);
		// The better star count from the first play is kept.
		assertEquals(2, l01.csillagokSzama);

		// After a restart the completion, the stars, the next level and the total are all read
		// back.
		inditas();
		assertEquals(Palya.TELJESITETT, palya("L01").statusz);
		assertEquals(2, palya("L01").csillagokSzama);
		assertEquals(Palya.NYITOTT, palya("L02").statusz);
		assertEquals(2, b.ad.getAdattarolo("kodolatlan").getInteger("osszescsillag", 0));
	}

	@Test
	public void szinesCelCsakASajatSzinetSzamolja() throws Exception {
		palyaIndit("L03");
		// By 9.5 s at least two monsters are on the lane.
		lepes(9.5f);
		List<EllenfelCsapat> sz = szornyek();
		assertTrue("" + sz.size(), sz.size() >= 2);
		// Front monster colour 2, second colour 1; each 3-chain below pops the monster of its
		// colour.
		sz.get(0).tipusID = 2;
		sz.get(1).tipusID = 1;
		int[][] lanc = { { 5, 0 }, { 5, 1 }, { 5, 2 } };
		tipusok(2, lanc);
		huzas(lanc);
		assertFalse(jk.ellenfelek.contains(sz.get(0)));
		// Popping a colour 2 monster does not count toward L03's goal.
		assertEquals(0, cel().aktualisErtek);
		tipusok(1, lanc);
		huzas(lanc);
		assertFalse(jk.ellenfelek.contains(sz.get(1)));
		assertEquals(1, cel().aktualisErtek);
		// The goal label follows the count.
		assertEquals("1", jk.labelAktualisErtek.getText().toString());
	}

	@Test
	public void hazhozErtSzornyEgyszerBuktatFolytatasVeheto() throws Exception {
		palyaIndit("L02");
		lepes(2.5f);
		// Sets the balance to exactly 1000.
		b.penztarca.jovair(1000 - b.penztarca.getPenz());
		hazhoz(szornyek().get(0));
		// A monster at the house stops play at once.
		assertFalse(jk.jatekFolyamatban);
		// The continue offer shows within 3 s.
		lepes(3f);
		PopupAblakJatekKozbeniVasarlas pv = (PopupAblakJatekKozbeniVasarlas) kepernyo("jatekkozbenivasarlas");
		assertSame(pv, b.fk.aktualisKepernyo);
		// bought: every monster pops and play goes on
		erintes(pv.balGomb);
		// Continuing costs 300.
		assertEquals(700, b.penztarca.getPenz());
		assertSame(jk, b.fk.aktualisKepernyo);
		assertTrue(jk.jatekFolyamatban);
		assertTrue(jk.ellenfelek.isEmpty());

		// Waits for new monsters before the second arrival.
		lepes(9f);
		hazhoz(szornyek().get(0));
		lepes(3f);
		assertSame(pv, b.fk.aktualisKepernyo);
		// declined: the level is lost, the start view shows, and nothing opens again
		erintes(pv.jobbGomb);
		assertSame(pk, b.fk.aktualisKepernyo);
		lepes(4f);
		// No second popup comes within 4 s.
		assertSame(pk, b.fk.aktualisKepernyo);
		assertEquals(700, b.penztarca.getPenz());
		// L02 ends with status ZART.
		assertEquals(Palya.ZART, palya("L02").statusz);
	}

	@Test
	public void fejlesztettHazEsPajzsMegmenti() throws Exception {
		// Items 7, 22 and 5 are set to 1.
		palyaIndit("L02", 7, 1, 22, 1, 5, 1);
		lepes(2.5f);
		EllenfelCsapat e = szornyek().get(0);
		hazhoz(e);
		lepes(1f);
		// the house took the hit, once: the monster popped without goal credit or coin
		assertTrue(jk.jatekFolyamatban);
		// The arrival cleared tunningolt2, and tunningolt stays set.
		assertTrue(jk.haz.tunningolt && !jk.haz.tunningolt2);
		assertFalse(jk.ellenfelek.contains(e));
		assertEquals(0, cel().aktualisErtek);
		// No coin was dropped for this pop.
		for (Actor a : jk.zf.getChildren()) assertFalse(a instanceof Erme);

		lepes(8f);
		// The shield button uses item 5's only unit.
		erintes((Actor) mezo(jk, "gPajzs"));
		assertEquals(0, b.ta.tarolandoErtekLekerdezese(5));
		assertTrue(jk.pajzs1.isVisible());
		e = szornyek().get(0);
		hazhoz(e);
		// the shield knocked it back: the house and the monster stay
		assertTrue(jk.jatekFolyamatban);
		assertTrue(jk.haz.tunningolt);
		assertTrue(jk.ellenfelek.contains(e));
		// The monster was pushed back before its target.
		assertTrue(e.getX() < (Float) mezo(e, "celKoordinata"));
	}

	@Test
	public void kiegeszitoGombEgyetHasznalNullanalVasarlastKinal() throws Exception {
		// Item 2 is set to 1.
		palyaIndit("L02", 2, 1);
		lepes(2.5f);
		EllenfelCsapat e = szornyek().get(0);
		Actor gBomba = (Actor) mezo(jk, "gBomba");
		erintes(gBomba);
		// The tap used the one bomb.
		assertEquals(0, b.ta.tarolandoErtekLekerdezese(2));
		// the falling bomb (10 hits) pops a plain monster (9)
		assertFalse(jk.ellenfelek.contains(e));

		b.penztarca.jovair(1000 - b.penztarca.getPenz());
		// At 0, the same button offers a purchase instead.
		erintes(gBomba);
		PopupAblakJatekKozbeniVasarlas pv = (PopupAblakJatekKozbeniVasarlas) kepernyo("jatekkozbenivasarlas");
		assertSame(pv, b.fk.aktualisKepernyo);
		float ido = jk.jatekIdo;
		lepes(1f);
		// Game time stands still while the popup is up.
		assertEquals(ido, jk.jatekIdo, 0);
		int ar = b.boltok.getBoltElemAdat(2).ar;
		erintes(pv.balGomb);
		assertSame(jk, b.fk.aktualisKepernyo);
		// The purchase adds 3 to the count and takes ar from the balance.
		assertEquals(3, b.ta.tarolandoErtekLekerdezese(2));
		assertEquals(1000 - ar, b.penztarca.getPenz());
	}

	@Test
	public void aTablaACelPopupBezarasaigNemPukkaszt() throws Exception {
		inditas();
		inditas();
		jk = (CPD_JatekKepernyo) kepernyo("jatek");
		pk = (PalyaKezdesVegAblak) kepernyo("palyakezdo");
		pk.frissit(palya("L02"));
		b.fk.kepernyoValtasa(pk, new SimaValtasEffekt());
		lepes(1f);
		Actor jatekGomb = gomb(pk, b.nyelv.getSzoveg("jatek"));
		// Touches the play button's centre; the loop below drags while the game screen is still
		// coming in.
		erintes(jatekGomb.localToStageCoordinates(new Vector2(jatekGomb.getWidth() / 2, jatekGomb.getHeight() / 2)), 0.1f);
		int[][] lanc = { { 5, 0 }, { 5, 1 }, { 4, 2 } };
		tipusok(1, lanc);
		HashSet<Szorny> elotte = tabla();
		// while the game screen comes in, then under the goal popup
		for (int i = 0; i < 2; i++) {
			huzas(lanc);
			// The board is unchanged and nothing was scored.
			assertEquals(elotte, tabla());
			assertEquals(0, jk.pont);
			lepes(1f);
		}
		// Play starts only once this popup is closed.
		celPopupBezarasa();
	}

	@Test
	public void szunetMenuGombjaiKozepenEsAljukonIsASajatjukatNyitjak() throws Exception {
		palyaIndit("L02");
		PopupAblak menu = (PopupAblak) kepernyo("jatekmenu");
		// Pairs of a caption key and the screen its button must open.
		String[][] gombok = { { "JK_folytat", "jatek" }, { "JK_ujrainditas", "jatekmenuujrainditasrarakerdezes" },
				{ "JK_segitseg", "help" }, { "JK_opciok", "opciok" }, { "JK_kilepes", "jatekbolkilepes" } };
		for (String[] g : gombok)
			for (float magassag : new float[] { 0.5f, 0.05f }) {
				// Escape opens the pause menu over the game.
				b.fk.bemenetek.keyDown(Keys.ESCAPE);
				lepes(1f);
				assertSame(menu, b.fk.aktualisKepernyo);
				Actor a = gomb(menu, b.nyelv.getSzoveg(g[0]));
				erintes(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() * magassag)), 1f);
				assertSame(g[0] + " " + magassag, kepernyo(g[1]), b.fk.aktualisKepernyo);
				// All popups are closed before the next round.
				b.fk.poupAblakokLecsukasa();
			}
	}
}
