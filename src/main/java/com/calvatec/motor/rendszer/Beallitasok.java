/*
 * Holds one instance, created up front, that every part of the engine reaches through getInstance,
 * and builds the core managers. The game calls inicializalas first, then
 * keprenyobeallitasokInicializalasa and eroforrasokInicializalasa. Fields that inicializalas does
 * not assign keep whatever was put in them and are null until then.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.assets.AssetManager;
import com.calvatec.motor.adattarolas.AdattaroloMenedzser;
import com.calvatec.motor.adattarolas.TarolandoErtekek;
import com.calvatec.motor.analitika.AnalitikaMotorInterfesz;
import com.calvatec.motor.betuk.BetuMenedzser;
import com.calvatec.motor.bolt.Arak;
import com.calvatec.motor.bolt.Boltok;
import com.calvatec.motor.bolt.VasarlasiMechanizmus;
import com.calvatec.motor.csomagok.Csomagok;
import com.calvatec.motor.fb.FBKapcsolat;
import com.calvatec.motor.halozat.HTTPEgyszeruHalozatKezelo;
import com.calvatec.motor.hang.HangMotor;
import com.calvatec.motor.jatek.Jatek;
import com.calvatec.motor.jpg.JPEGMegnyito;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;
import com.calvatec.motor.kulsohivatkozasok.KulsoHivatkozasokInterfesz;
import com.calvatec.motor.nyelv.Nyelv;
import com.calvatec.motor.nyelv.Nyelvek;
import com.calvatec.motor.reklam.ReklamFeluletek;
import com.calvatec.motor.textura.TexturaMenedzser;
import com.calvatec.motor.toplista.EgyszeruToplistaMotor;

/**
 * The engine's shared settings and managers, one instance for the whole program. rf and
 * inappVasarlasiMechanizmus are set by the game's constructor, before inicializalas runs.
 */
public class Beallitasok {
	/**
	 * Created when the class loads, so getInstance never returns null, though the fields stay
	 * empty until inicializalas.
	 */
	private static final Beallitasok peldany = new Beallitasok();

	public static Beallitasok getInstance() {
		return peldany;
	}

	public Jatek jatek;
	public String alkalmazasAzonosito;
	public int verzioKod;
	public String verzio;
	public AssetManager am;
	public FizikaiKepernyo fk;
	public TexturaMenedzser tm;
	public HangMotor hm;
	public BetuMenedzser bm;
	public KepernyoTulajdonsagok kt;
	public Nyelvek nyelvek;
	public Nyelv nyelv;
	public AdattaroloMenedzser ad;
	public TarolandoErtekek ta;
	public Logolo l;
	public Csomagok csomagok;
	public Penztarca penztarca;
	public boolean nemElsoInditas;
	public ReklamFeluletek rf;
	public VasarlasiMechanizmus inappVasarlasiMechanizmus;
	public FBKapcsolat fb;
	public KulsoHivatkozasokInterfesz kh;
	public AnalitikaMotorInterfesz analitika;
	public JPEGMegnyito jpegmegnyito;
	public Arak arak;
	public FrissHirek frissHirek;
	public EgyszeruToplistaMotor toplista;
	public int betoltesAllapota;
	public Boltok boltok;
	public HTTPEgyszeruHalozatKezelo halozat;
	public ParameterFrissitesek parameterFrissitesek;
	public Eroforrasok eroforrasok;

	/**
	 * Creates the managers. The storage comes first, because the others read their saved state
	 * from it.
	 */
	public void inicializalas(Jatek jatek, String alkalmazasAzonosito, int verzioKod, String verzio) {
		this.jatek = jatek;
		this.alkalmazasAzonosito = alkalmazasAzonosito;
		this.verzioKod = verzioKod;
		this.verzio = verzio;
		// The loading state starts from 0 each time this runs.
		betoltesAllapota = 0;
		// tm, hm and bm all get this one AssetManager, so they queue their loads in the same
		// place.
		am = new AssetManager();
		kt = new KepernyoTulajdonsagok();
		l = new Logolo();
		ad = new AdattaroloMenedzser(alkalmazasAzonosito);
		ta = new TarolandoErtekek();
		tm = new TexturaMenedzser("720/atlasz/", am);
		hm = new HangMotor(am);
		bm = new BetuMenedzser("720/", am);
		nyelvek = new Nyelvek();
		penztarca = new Penztarca();
		csomagok = new Csomagok();
		// ad is built above, before this read of the "kodolatlan" store; until nemElsoInditas is
		// stored there, the default false marks a first start.
		nemElsoInditas = ad.getAdattarolo("kodolatlan").getBoolean("nemElsoInditas", false);
	}

	/**
	 * Needs inicializalas first, since kt is created there. Screens built before this call keep
	 * the default 720 x 1280 size, because Kepernyo copies the size in its constructor.
	 */
	public void keprenyobeallitasokInicializalasa(VirtualisFelbontas vf, TamogatottFelbontasok tf, boolean allo) {
		kt.beallitas(vf, tf);
	}

	public void eroforrasokInicializalasa(Eroforrasok eroforrasok) {
		// Only stores the reference; PopupAblak.kerdes later reads its gs map.
		this.eroforrasok = eroforrasok;
	}
}
