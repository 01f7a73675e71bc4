/*
 * Keeps the board grid and keeps the elements' screen positions in step with it. ujTabla fills the
 * whole grid with plain colours. After a clear, tablaVisszatoltes drops each column's remaining
 * elements to the bottom, spawns new ones above them that slide in, and may swap one new cell for
 * a given special type. Colours come from szin, which mixes the level's allowed teams with a
 * chance of repeating a neighbour. blokkolas fades and disables the cells listed as blocked for
 * the current goal, and runs after every rebuild.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;

/**
 * A tábla elemei: elemek[sor][oszlop], a 0. sor a legfelső (ahogy a JatekTerulet érintés-számítása
 * adja). Egy elem helye a JatekTerulet háttérköveivel egyezik.
 */
public class ElemMatrix {
	public Szorny[][] elemek;
	/** A kötelező lánchossz, 0 = bármennyi (legalább 3). */
	public int osszehuzandoelemekszama = 0;

	JatekTerulet jt;
	int oszlopszam, sorszam;
	float elemSzelesseg, elemMagassag, tav;
	/** A sor- és oszloptörlő elemek mintái (klónozva kerülnek a táblára). */
	Vector<Szorny> speckoMintak;
	ArrayList<NemHasznalhatoPozicio> tiltottak;
	CPD_Palya p;
	Beallitasok b;

	public ElemMatrix(JatekTerulet jt, int oszlopszam, int sorszam, Vector<Szorny> speckoMintak,
			float elemSzelesseg, float elemMagassag, float tav) {
		this.jt = jt;
		this.oszlopszam = oszlopszam;
		this.sorszam = sorszam;
		this.speckoMintak = speckoMintak;
		this.elemSzelesseg = elemSzelesseg;
		this.elemMagassag = elemMagassag;
		this.tav = tav;
		b = Beallitasok.getInstance();
		elemek = new Szorny[sorszam][oszlopszam];
	}

	/**
	 * With tav 40 and width 300, column 2 is at 10 + 40 + 2 * 340 = 730 design units, times vzoom.
	 */
	float x(int oszlop) {
		return (10 + tav + oszlop * (tav + elemSzelesseg)) * b.kt.vzoom;
	}

	float y(int sor) {
		// Rows are counted from the top. With 6 rows and height 300, row 0 is at 10 + 40 + 5 * 340
		// = 1750 and row 5 is at 50.
		return (10 + tav + (sorszam - 1 - sor) * (tav + elemMagassag)) * b.kt.vzoom;
	}

	/** Teljesen új tábla a pálya színeiből (különleges elemek nélkül). */
	public void ujTabla(CPD_Palya p) {
		this.p = p;
		jt.kirajzolandoElemek.clearChildren();
		// The grid is emptied first, so szin's neighbour lookups see only the cells already filled
		// in this pass, above and to the left.
		for (int s = 0; s < sorszam; s++)
			for (int o = 0; o < oszlopszam; o++) elemek[s][o] = null;
		for (int s = 0; s < sorszam; s++)
			for (int o = 0; o < oszlopszam; o++) {
				Szorny e = ujElem(s, o, false);
				elemek[s][o] = e;
				e.setPozicio(s, o);
				e.setKoordinataPozicio(x(o), y(s));
				jt.kirajzolandoElemek.addActor(e);
			}
		blokkolas();
	}

	/** Véletlen szín a pálya csapataiból; Sulyozas %-ban egy szomszéd színe ismétlődik. */
	int szin(int s, int o) {
		// With a sulyozasSzazaleka percent chance, it copies the colour of a random direct
		// neighbour. Special types of 100 and above are mapped through jt.getTipus, and only
		// colours 1 to 4 count. Without such a neighbour it falls through.
		if (p != null && Math.random() * 100 < p.sulyozasSzazaleka) {
			ArrayList<Integer> szomszedok = new ArrayList<Integer>();
			int[][] iranyok = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };
			for (int[] irany : iranyok) {
				int ss = s + irany[0], oo = o + irany[1];
				if (ss >= 0 && ss < sorszam && oo >= 0 && oo < oszlopszam && elemek[ss][oo] != null) {
					int t = elemek[ss][oo].tipusID < 100 ? elemek[ss][oo].tipusID : jt.getTipus(elemek[ss][oo].tipusID);
					if (t >= 1 && t <= 4) szomszedok.add(t);
				}
			}
			if (szomszedok.size() > 0) return szomszedok.get((int) (Math.random() * szomszedok.size()));
		}
		// With no level or no allowed teams, the colour is uniform from 1 to 4.
		if (p == null || p.megjelenithetoCsapatok.size() == 0) return 1 + (int) (Math.random() * 4);
		int t = p.megjelenithetoCsapatok.get((int) (Math.random() * p.megjelenithetoCsapatok.size())).tipusID;
		return t < 100 ? t : jt.getTipus(t);
	}

	/** Új elem; utántöltéskor SpeckoObjektumok %-ban az adott színű sor-/oszloptörlő elem. */
	Szorny ujElem(int s, int o, boolean utantoltes) {
		int c = szin(s, o);
		if (utantoltes && p != null && Math.random() * 100 < p.speckoObjektumokSzazaleka) {
			ArrayList<Szorny> mintak = new ArrayList<Szorny>();
			for (Szorny m : speckoMintak)
				if (m.tipusID / 100 == c) mintak.add(m);
			if (mintak.size() > 0) return mintak.get((int) (Math.random() * mintak.size())).klonoz();
		}
		return new Szorny(c, jt.jk);
	}

	/**
	 * Az üres cellák fölötti elemek leesnek, felülről újak jönnek; ha k nem 0, az egyik új elem a k
	 * típusú különleges elem lesz.
	 */
	public void tablaVisszatoltes(int k) {
		// A táblán már nem levő (felpukkant) elemek az animációjuk után kikerülnek a rajzolásból
		HashSet<Szorny> bent = new HashSet<Szorny>();
		for (int s = 0; s < sorszam; s++)
			for (int o = 0; o < oszlopszam; o++)
				if (elemek[s][o] != null) bent.add(elemek[s][o]);
		for (Actor a : jt.kirajzolandoElemek.getChildren().toArray()) {
			// The userObject marks an element as already scheduled, so it gets only one delayed
			// removal across repeated refills.
			if (!bent.contains(a) && a.getUserObject() == null) {
				a.setUserObject(Boolean.TRUE);
				a.addAction(Actions.sequence(Actions.delay(1.2f), Actions.removeActor()));
			}
		}
		ArrayList<int[]> ujCellak = new ArrayList<int[]>();
		float lepes = (tav + elemMagassag) * b.kt.vzoom;
		for (int o = 0; o < oszlopszam; o++) {
			// ir is the next free row from the bottom. If row 4 was cleared, rows 3 to 0 each move
			// down one, ir ends at -1... no: ir ends at 0, so one new element fills row 0.
			int ir = sorszam - 1;
			for (int s = sorszam - 1; s >= 0; s--) {
				Szorny e = elemek[s][o];
				if (e != null) {
					elemek[s][o] = null;
					elemek[ir][o] = e;
					if (ir != s) e.addAction(Actions.moveTo(x(o), y(ir), 0.25f, Interpolation.pow2In));
					e.setPozicio(ir, o);
					ir--;
				}
			}
			int ujDb = ir + 1;
			for (int s = ir; s >= 0; s--) {
				Szorny e = ujElem(s, o, true);
				elemek[s][o] = e;
				e.setPozicio(s, o);
				// New elements start ujDb rows higher and slide down together, entering above the
				// column.
				e.setKoordinataPozicio(x(o), y(s) + ujDb * lepes);
				e.addAction(Actions.moveTo(x(o), y(s), 0.3f, Interpolation.pow2In));
				jt.kirajzolandoElemek.addActor(e);
				ujCellak.add(new int[] { s, o });
			}
		}
		// The special element replaces a random new cell and starts from that cell's current
		// starting coordinates.
		if (k != 0 && ujCellak.size() > 0) {
			int[] c = ujCellak.get((int) (Math.random() * ujCellak.size()));
			Szorny regi = elemek[c[0]][c[1]];
			Szorny e = new Szorny(k, jt.jk);
			e.setPozicio(c[0], c[1]);
			e.setKoordinataPozicio(regi.getX(), regi.getY());
			e.addAction(Actions.moveTo(x(c[1]), y(c[0]), 0.3f, Interpolation.pow2In));
			regi.remove();
			elemek[c[0]][c[1]] = e;
			jt.kirajzolandoElemek.addActor(e);
		}
		blokkolas();
	}

	public void nemHasznalhatoPoziciokInicializalasa(ArrayList<NemHasznalhatoPozicio> poziciok) {
		tiltottak = poziciok;
		blokkolas();
	}

	/** A tiltott cellák elemei halványak és nem jelölhetők ki, a többiek normálisak. */
	void blokkolas() {
		for (int s = 0; s < sorszam; s++)
			for (int o = 0; o < oszlopszam; o++) {
				Szorny e = elemek[s][o];
				if (e == null) continue;
				boolean tiltott = false;
				// When tiltottak is null, every element is enabled and fully opaque.
				if (tiltottak != null)
					for (NemHasznalhatoPozicio n : tiltottak)
						if (n.sor == s && n.oszlop == o) tiltott = true;
				e.setTouchable(tiltott ? Touchable.disabled : Touchable.enabled);
				e.getColor().a = tiltott ? 0.3f : 1f;
			}
	}
}
