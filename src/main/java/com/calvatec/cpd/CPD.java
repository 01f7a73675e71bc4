/*
 * Boots the game: the constructor stores platform services, create() configures the shared object
 * b, shows a loading screen and starts resource loading, and the steps eb1 to eb10 then build
 * prices, screens, popup windows and services one stage each. Each step ends by writing its own
 * number into b.betoltesAllapota. Later steps read fields filled by earlier ones: eb8 and eb9 use
 * the styles from eb7, and eb10 calls betoltes on the game screen from eb5, so the steps must run
 * in ascending order. eroforrasokEgyszerreBetoltve does the same work in one call, ending on the
 * same choice of first screen: the tiltas popup, the story on first start, or the main menu.
 */
package com.calvatec.cpd;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.cpd.kepernyok.CPD_BoltKepernyo;
import com.calvatec.cpd.kepernyok.Eloter;
import com.calvatec.cpd.kepernyok.FomenuAblak;
import com.calvatec.cpd.kepernyok.Hatter;
import com.calvatec.cpd.kepernyok.PalyaKezdesVegAblak;
import com.calvatec.cpd.kepernyok.PalyavalasztoAblak;
import com.calvatec.cpd.kepernyok.StoryKepernyo;
import com.calvatec.cpd.keprnyostilusok.CPD_FejlecesPopupAblakStilus;
import com.calvatec.cpd.keprnyostilusok.CPD_JatekCelPopupAblakStilus;
import com.calvatec.cpd.keprnyostilusok.CPD_NagyFejlecesPopupAblakStilus;
import com.calvatec.cpd.keprnyostilusok.CPD_SimaPopupAblakStilus;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakCelok;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakFBBelepes;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakHelp;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakJatekCel;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakJatekMenu;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakKilepes;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakNincsElegPenzAVasarlashoz;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakOpciok;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakUjrainditasraRakerdezes;
import com.calvatec.motor.analitika.AnalitikaMotorInterfesz;
import com.calvatec.motor.bolt.Arak;
import com.calvatec.motor.bolt.PopupAblakBiztosMegvasarol;
import com.calvatec.motor.bolt.PopupAblakJatekKozbeniVasarlas;
import com.calvatec.motor.bolt.VasarlasiMechanizmus;
import com.calvatec.motor.fb.FBCallback;
import com.calvatec.motor.fb.FBKapcsolat;
import com.calvatec.motor.fb.PopupAblakFBBelepes;
import com.calvatec.motor.jatek.Jatek;
import com.calvatec.motor.jatek.PopupAblakMegkezdettJatekbolKilepes;
import com.calvatec.motor.jpg.JPEGMegnyito;
import com.calvatec.motor.kepernyok.AlapertelmezettBetoltoKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;
import com.calvatec.motor.kepernyok.util.felbontas.TamogatottFelbontasok;
import com.calvatec.motor.kepernyok.util.felbontas.VirtualisFelbontas;
import com.calvatec.motor.kulsohivatkozasok.KulsoHivatkozasokInterfesz;
import com.calvatec.motor.popupablakok.PopupAblakTiltas;
import com.calvatec.motor.reklam.ReklamFeluletek;
import com.calvatec.motor.rendszer.FrissHirek;
import com.calvatec.motor.toplista.EgyszeruToplistaMotor;

public class CPD extends Jatek{
	
	String nyelvkod="";
	/**
	 * Login popup built in eb7 or in eroforrasokEgyszerreBetoltve; it stays null until one of them
	 * runs.
	 */
	PopupAblakFBBelepes fb=null;
	KulsoHivatkozasokInterfesz kh;
	FBKapcsolat fbKapcsolat;
	AnalitikaMotorInterfesz analitika;
	JPEGMegnyito jpegmegnyito;
	/**
	 * rf and inapp go straight into b here, while the other services wait in fields until create()
	 * copies them into b after b.inicializalas has run.
	 */
	public CPD(String nyelvkod, FBKapcsolat fb, KulsoHivatkozasokInterfesz kh,AnalitikaMotorInterfesz analitika, ReklamFeluletek rf, VasarlasiMechanizmus inapp, JPEGMegnyito jpegmegnyito) {
		super();
		this.nyelvkod=nyelvkod;
		this.kh=kh;
		this.fbKapcsolat=fb;
		this.analitika=analitika;
		this.jpegmegnyito=jpegmegnyito;
		b.rf=rf;
		b.inappVasarlasiMechanizmus=inapp;
	}
	
	/**
	 * Popup and label styles are kept as fields because eb7 builds them and eb8, eb9 and eb10
	 * build further popups from the same instances.
	 */
	CPD_FejlecesPopupAblakStilus fpas;
	CPD_NagyFejlecesPopupAblakStilus nfpas;
	CPD_SimaPopupAblakStilus spas;
	Label.LabelStyle ls_sg_feher_kozepes;
	Label.LabelStyle ls_sg_feher_nagy;
	Label.LabelStyle ls_mvb_feher;
	Label.LabelStyle ls_sg_sarga_kicsi;
	
	/**
	 * Set in eb5 and used in eb10, where betoltes is called on it; eb10 would throw if eb5 had not
	 * run first.
	 */
	CPD_JatekKepernyo jatek;
	@Override
	public void create() {
	
		
		// Initialization of b comes first because every later line of create reads from or writes
		// into b.
		b.inicializalas(this, "MJ_CPD", 7, "1.0.5");
		// The language is looked up as "en"; if the lookup returns null, the check on the next
		// line skips betolt instead of throwing.
		b.nyelv=b.nyelvek.getNyelv("en");
		if(b.nyelv!=null)b.nyelv.betolt();
		b.fb=fbKapcsolat;
		b.kh=kh;
		b.analitika=analitika;
		b.jpegmegnyito=jpegmegnyito;
		// Only one resolution key, "720", is passed to TamogatottFelbontasok.
		String[] tamogatottFelbontasok= {"720"};

		// Screen settings are applied before super.create(), and resources are registered only
		// after it.
		b.keprenyobeallitasokInicializalasa(new VirtualisFelbontas(0,3200),new TamogatottFelbontasok(tamogatottFelbontasok), true);
		super.create();
		b.eroforrasokInicializalasa(new CPD_Eroforrasok());
		
		// The loading screen is registered and made current before betoltesInditasa, so it is
		// already on display while loading runs.
		AlapertelmezettBetoltoKepernyo bk= new AlapertelmezettBetoltoKepernyo(fk,0,b.kt.vzoom*750);
		fk.addKepernyo("betolto",bk);
		fk.aktualisKepernyoBeallitasa(fk.kepernyok.get("betolto"));
		b.eroforrasok.betoltesInditasa();
	}
	@Override
	public void eb1() {
		// Stage 1 only forwards to the superclass handler; the remaining stages follow in eb2 to
		// eb10.
		super.eroforrasokBetoltve();
		b.betoltesAllapota=1;
	}
	
	@Override
	public void eb2() {
		// Ad surfaces are initialized only when the platform passed a non-null rf to the
		// constructor.
		if(b.rf!=null)b.rf.inicializalas();
		b.betoltesAllapota=2;
	}
	
	@Override
	public void eb3() {
		// Loads synchronously, so stage 3 is recorded only after betoltSync returns.
		b.csomagok.betoltSync();
	b.betoltesAllapota=3;
	}
	
	@Override
	public void eb4() {
		// Price table: 210 for each of the four consumables, 300 for folytatas, 1500 and 3000 for
		// the two tok upgrades, 800 for the other upgrades. The same values are repeated in
		// eroforrasokEgyszerreBetoltve, so a price change must be made in both places.
		b.arak=new Arak();
		b.arak.addAr("dinamitAr",210);
		b.arak.addAr("bombaAr",210);
		b.arak.addAr("pajzsAr",210);
		b.arak.addAr("fagyasztoAr",210);
		b.arak.addAr("folytatasAr",300);
		
		b.arak.addAr("tokUpgradeAr",1500);
		b.arak.addAr("tokUpgradeAr2",3000);
		b.arak.addAr("bombaUpgradeAr",800);
		b.arak.addAr("fagyasztoUpgradeAr",800);
		b.arak.addAr("pajzsUpgradeAr",800);
		
		
		// Background is set before the screens that follow are created.
		fk.setHatter(new Hatter(fk));
		
		// Screens are registered by string key; eb10 later switches to "fomenu" by that key, so
		// the key must not change.
		PalyaKezdesVegAblak palyakezdo = new PalyaKezdesVegAblak(fk);
		fk.addKepernyo("palyakezdo",palyakezdo);
		
		FomenuAblak fa = new FomenuAblak(fk);
		fk.addKepernyo("fomenu",fa);
		
		CPD_BoltKepernyo bolt=new CPD_BoltKepernyo(b.fk);
		b.fk.addKepernyo("bolt",bolt);
		
		b.betoltesAllapota=4;
	}
	

	@Override
	public void eb5() {
		// Stored in the field rather than a local so that eb10 can call betoltes on it.
		jatek =new CPD_JatekKepernyo(fk);
		fk.addKepernyo("jatek",jatek);
		b.betoltesAllapota=5;
	}
	
	@Override
	public void eb6() {
		System.out.println("vöcsök");
		b.frissHirek=new FrissHirek();
		
		// Foreground is set here; eb10 casts b.fk.eloter to Eloter to hide its menu.
		fk.setEloter(new Eloter(fk));
		
		PalyavalasztoAblak palyavalaszto = new PalyavalasztoAblak(fk);
		fk.addKepernyo("palyavalaszto",palyavalaszto);
		b.betoltesAllapota=6;
	}

	@Override
	public void eb7() {
		
		fpas = new CPD_FejlecesPopupAblakStilus();
		nfpas = new CPD_NagyFejlecesPopupAblakStilus();
		spas = new CPD_SimaPopupAblakStilus();
		// getBetu's result is dereferenced at once, so each of the four font keys must resolve or
		// this step throws.
		ls_sg_feher_kozepes= new Label.LabelStyle(b.bm.getBetu("sg_feher_kozepes").betu, null);
		ls_sg_feher_nagy= new Label.LabelStyle(b.bm.getBetu("sg_feher_nagy").betu, null);
		ls_mvb_feher= new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu, null);
		ls_sg_sarga_kicsi= new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null);
		
		// Button styles come from b.eroforrasok.gs by key; the game menu at the next call takes
		// one more style, "simaSzovegesLila".
		CPD_PopupAblakOpciok pa = new CPD_PopupAblakOpciok(fk,fpas,b.eroforrasok.gs.get("sima"),b.eroforrasok.gs.get("simaSzoveges"),b.eroforrasok.gs.get("simaSzovegesZold"));
		fk.addKepernyo("opciok",pa);
		
		CPD_PopupAblakJatekMenu pajm = new CPD_PopupAblakJatekMenu(fk,fpas,b.eroforrasok.gs.get("sima"),b.eroforrasok.gs.get("simaSzoveges"),b.eroforrasok.gs.get("simaSzovegesZold"),b.eroforrasok.gs.get("simaSzovegesLila"));
		fk.addKepernyo("jatekmenu",pajm);
		
		PopupAblakMegkezdettJatekbolKilepes pajk = new PopupAblakMegkezdettJatekbolKilepes(fk,fpas,ls_sg_feher_kozepes);
		fk.addKepernyo("jatekbolkilepes",pajk);
		
		CPD_PopupAblakUjrainditasraRakerdezes paur = new CPD_PopupAblakUjrainditasraRakerdezes(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("jatekmenuujrainditasrarakerdezes",paur);
		
		// Assigned to the field fb rather than a local.
		fb = new CPD_PopupAblakFBBelepes(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("fblogin",fb);
		
		
		
		b.betoltesAllapota=7;
	}

	
	@Override
	public void eb8() {
		// Enables the admob surface only when rf exists, has an "admob" surface and kikapcsolt is
		// false.
		if(b.rf!=null&&b.rf.getReklamFelulet("admob")!=null&&!b.rf.kikapcsolt){
			b.rf.getReklamFelulet("admob").bekapcsol();
		}
		b.toplista=new EgyszeruToplistaMotor();
		
		// Reuses fpas and ls_mvb_feher from eb7, which must already have run.
		CPD_PopupAblakKilepes exit = new CPD_PopupAblakKilepes(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("exit",exit);
		b.betoltesAllapota=8;
	}

	@Override
	public void eb9() {
		CPD_PopupAblakNincsElegPenzAVasarlashoz boltnincspenz = new CPD_PopupAblakNincsElegPenzAVasarlashoz(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("boltnincspenz",boltnincspenz);
		
		
		// The two purchase popups take the small yellow label style as a second style.
		PopupAblakBiztosMegvasarol boltbiztosmegvasarol = new PopupAblakBiztosMegvasarol(fk,fpas,ls_mvb_feher,ls_sg_sarga_kicsi);
		fk.addKepernyo("boltbiztosmegvasarol",boltbiztosmegvasarol);
		
		PopupAblakJatekKozbeniVasarlas boltjatekkozbenivasarlas = new PopupAblakJatekKozbeniVasarlas(fk,fpas,ls_mvb_feher,ls_sg_sarga_kicsi);
		fk.addKepernyo("jatekkozbenivasarlas",boltjatekkozbenivasarlas);
		
		// Help is the only popup here built with the large-header style nfpas.
		CPD_PopupAblakHelp help = new CPD_PopupAblakHelp(fk,nfpas,ls_mvb_feher);
		fk.addKepernyo("help",help);
		
		CPD_PopupAblakCelok elertCelok = new CPD_PopupAblakCelok(fk,fpas);
		fk.addKepernyo("celok",elertCelok);
		
		
		
		b.betoltesAllapota=9;
	}

	@Override
	public void eb10() {

		// Login is attempted only when vanBelepesEngedelyezve is true; the callback body is empty,
		// so a successful login triggers nothing in this class.
		if(b.fb.vanBelepesEngedelyezve())b.fb.belepes(new FBCallback(){
			@Override
			public void onSikeresBelepes() {
			}
			
		});
		// Stage 10 is written here before the screen choice and again at the end of the method.
		b.betoltesAllapota=10;
		jatek.betoltes();
		// The goal popup gets a style instance of its own instead of one of the shared fields.
		CPD_PopupAblakJatekCel jatekCel = new CPD_PopupAblakJatekCel(fk,new CPD_JatekCelPopupAblakStilus());
		fk.addKepernyo("jatekcel",jatekCel);
	
		// When tiltva is set, the menu is hidden and the tiltas popup becomes the screen; neither
		// the story nor the main menu is shown and no music is started.
		if(b.parameterFrissitesek.tiltva){

			((Eloter)b.fk.eloter).elrejtMenu();
			PopupAblakTiltas tiltas = new PopupAblakTiltas(fk,fpas,ls_sg_feher_kozepes);
			fk.addKepernyo("tiltas",tiltas);
			fk.kepernyoValtasa(fk.kepernyok.get("tiltas"), new SimaValtasEffekt());
		}else{
		
		// nemElsoInditas is false on first start, which selects the story path.
		if(!b.nemElsoInditas){
			
			// first start: preset shop item values, load sound groups 3 and 4, then show the story
			b.boltok.setBoltElemAdatErtek(2,3);
			b.boltok.setBoltElemAdatErtek(6,3);
			b.boltok.setBoltElemAdatErtek(5,3);
			b.boltok.setBoltElemAdatErtek(1,3);
			// mentes runs after the four presets so that they are persisted.
			b.ta.mentes();
			

			
			b.hm.betoltHangcsoport(3);
			b.hm.betoltHangcsoport(4);
			
			// The game music loops on first start; the other branch loops the menu music instead.
			b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).lejatszas();
			b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).setIsmetles(true);
			
			((Eloter)b.fk.eloter).elrejtMenu();
			
			StoryKepernyo sk=new StoryKepernyo(b.fk);
			b.fk.addKepernyo("story",sk);
			// elsoInditas is set before the switch so the story screen already has it when it is
			// shown.
			sk.elsoInditas=true;
			b.fk.kepernyoValtasa(b.fk.kepernyok.get("story"),new BejovoTeglalaposValtasEffekt(0.7f));
		}else{
			// This branch does not call betoltHangcsoport; it plays the menu music directly.
			b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).lejatszas();
			b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).setIsmetles(true);
		System.out.println("fomenu");
			fk.kepernyoValtasa(fk.kepernyok.get("fomenu"), new SimaValtasEffekt());
			// The ad is shown only when rf exists and has an "admob" surface.
			if(b.rf!=null&&b.rf.getReklamFelulet("admob")!=null){
				
				// show the ad only while stored values 13 to 16 are all below 1
				if(b.ta.tarolandoErtekLekerdezese(13)<1&&b.ta.tarolandoErtekLekerdezese(14)<1&&b.ta.tarolandoErtekLekerdezese(15)<1&&b.ta.tarolandoErtekLekerdezese(16)<1)
					b.rf.getReklamFelulet("admob").megjelenit();
			}
		}
	
		}
		
		// The same stage value as the one written before the branch, so stage 10 holds on every
		// path.
		b.betoltesAllapota=10;
	}
	
	/**
	 * Runs every stage of eb1 to eb10 in one call, in the same order and with the same keys, so it
	 * depends on nothing from those methods. Popup styles and the game screen are locals here;
	 * only the login popup is stored in a field.
	 */
	public void eroforrasokEgyszerreBetoltve() {
		super.eroforrasokBetoltve();
		// The stage counter is still written at each step, from 1 to 10, as in the separate
		// methods.
		b.betoltesAllapota=1;

		if(b.rf!=null)b.rf.inicializalas();
		b.betoltesAllapota=2;
		
		
		
		b.csomagok.betoltSync();
	b.betoltesAllapota=3;
		
		
		b.arak=new Arak();
		b.arak.addAr("dinamitAr",210);
		b.arak.addAr("bombaAr",210);
		b.arak.addAr("pajzsAr",210);
		b.arak.addAr("fagyasztoAr",210);
		b.arak.addAr("folytatasAr",300);
		
		b.arak.addAr("tokUpgradeAr",1500);
		b.arak.addAr("tokUpgradeAr2",3000);
		b.arak.addAr("bombaUpgradeAr",800);
		b.arak.addAr("fagyasztoUpgradeAr",800);
		b.arak.addAr("pajzsUpgradeAr",800);
		
		
		fk.setHatter(new Hatter(fk));
		
		
		PalyaKezdesVegAblak palyakezdo = new PalyaKezdesVegAblak(fk);
		fk.addKepernyo("palyakezdo",palyakezdo);
		
		FomenuAblak fa = new FomenuAblak(fk);
		fk.addKepernyo("fomenu",fa);
		
		CPD_BoltKepernyo bolt=new CPD_BoltKepernyo(b.fk);
		b.fk.addKepernyo("bolt",bolt);

		b.betoltesAllapota=4;
		
		// Local game screen; the betoltes call further down uses this instance.
		CPD_JatekKepernyo jatek =new CPD_JatekKepernyo(fk);
		fk.addKepernyo("jatek",jatek);
		
		b.betoltesAllapota=5;
		b.frissHirek=new FrissHirek();
		fk.setEloter(new Eloter(fk));
		PalyavalasztoAblak palyavalaszto = new PalyavalasztoAblak(fk);
		fk.addKepernyo("palyavalaszto",palyavalaszto);
		b.betoltesAllapota=6;
		System.out.println(b.betoltesAllapota);
		
		// The four label styles come from the same font keys as in eb7, so each key must resolve
		// here too.
		CPD_FejlecesPopupAblakStilus fpas = new CPD_FejlecesPopupAblakStilus();
		CPD_NagyFejlecesPopupAblakStilus nfpas = new CPD_NagyFejlecesPopupAblakStilus();
		CPD_SimaPopupAblakStilus spas = new CPD_SimaPopupAblakStilus();
		Label.LabelStyle ls_sg_feher_kozepes= new Label.LabelStyle(b.bm.getBetu("sg_feher_kozepes").betu, null);
		Label.LabelStyle ls_sg_feher_nagy= new Label.LabelStyle(b.bm.getBetu("sg_feher_nagy").betu, null);
		Label.LabelStyle ls_mvb_feher= new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu, null);
		Label.LabelStyle ls_sg_sarga_kicsi= new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null);
		
		
		CPD_PopupAblakOpciok pa = new CPD_PopupAblakOpciok(fk,fpas,b.eroforrasok.gs.get("sima"),b.eroforrasok.gs.get("simaSzoveges"),b.eroforrasok.gs.get("simaSzovegesZold"));
		fk.addKepernyo("opciok",pa);
		
		CPD_PopupAblakJatekMenu pajm = new CPD_PopupAblakJatekMenu(fk,fpas,b.eroforrasok.gs.get("sima"),b.eroforrasok.gs.get("simaSzoveges"),b.eroforrasok.gs.get("simaSzovegesZold"),b.eroforrasok.gs.get("simaSzovegesLila"));
		fk.addKepernyo("jatekmenu",pajm);
		
		PopupAblakMegkezdettJatekbolKilepes pajk = new PopupAblakMegkezdettJatekbolKilepes(fk,fpas,ls_sg_feher_kozepes);
		fk.addKepernyo("jatekbolkilepes",pajk);
		
		CPD_PopupAblakUjrainditasraRakerdezes paur = new CPD_PopupAblakUjrainditasraRakerdezes(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("jatekmenuujrainditasrarakerdezes",paur);
		
		fb = new CPD_PopupAblakFBBelepes(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("fblogin",fb);
		
		b.betoltesAllapota=7;

		// Same three conditions as in eb8 before admob is enabled.
		if(b.rf!=null&&b.rf.getReklamFelulet("admob")!=null&&!b.rf.kikapcsolt){
			b.rf.getReklamFelulet("admob").bekapcsol();
		}
		b.toplista=new EgyszeruToplistaMotor();
		
		CPD_PopupAblakKilepes exit = new CPD_PopupAblakKilepes(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("exit",exit);
		b.betoltesAllapota=8;
		
		CPD_PopupAblakNincsElegPenzAVasarlashoz boltnincspenz = new CPD_PopupAblakNincsElegPenzAVasarlashoz(fk,fpas,ls_mvb_feher);
		fk.addKepernyo("boltnincspenz",boltnincspenz);
		
		PopupAblakBiztosMegvasarol boltbiztosmegvasarol = new PopupAblakBiztosMegvasarol(fk,fpas,ls_mvb_feher,ls_sg_sarga_kicsi);
		fk.addKepernyo("boltbiztosmegvasarol",boltbiztosmegvasarol);
		
		PopupAblakJatekKozbeniVasarlas boltjatekkozbenivasarlas = new PopupAblakJatekKozbeniVasarlas(fk,fpas,ls_mvb_feher,ls_sg_sarga_kicsi);
		fk.addKepernyo("jatekkozbenivasarlas",boltjatekkozbenivasarlas);
		
		CPD_PopupAblakHelp help = new CPD_PopupAblakHelp(fk,nfpas,ls_mvb_feher);
		fk.addKepernyo("help",help);
		
		CPD_PopupAblakCelok elertCelok = new CPD_PopupAblakCelok(fk,fpas);
		fk.addKepernyo("celok",elertCelok);
		
		
		b.betoltesAllapota=9;
		
		
		// Same guarded login with an empty callback as in eb10.
		if(b.fb.vanBelepesEngedelyezve())b.fb.belepes(new FBCallback(){
			@Override
			public void onSikeresBelepes() {
			}
			
		});
		b.betoltesAllapota=10;
		jatek.betoltes();
		CPD_PopupAblakJatekCel jatekCel = new CPD_PopupAblakJatekCel(fk,new CPD_JatekCelPopupAblakStilus());
		fk.addKepernyo("jatekcel",jatekCel);
	
		// The tiltas popup replaces both the story and the main menu when tiltva is set.
		if(b.parameterFrissitesek.tiltva){

			PopupAblakTiltas tiltas = new PopupAblakTiltas(fk,fpas,ls_sg_feher_kozepes);
			fk.addKepernyo("tiltas",tiltas);
			fk.kepernyoValtasa(fk.kepernyok.get("tiltas"), new SimaValtasEffekt());
		}else{
		
		// First start presets the four shop values and saves them, as in eb10.
		if(!b.nemElsoInditas){
			
			// first start: preset shop item values, load sound groups 3 and 4, then show the story
			b.boltok.setBoltElemAdatErtek(2,3);
			b.boltok.setBoltElemAdatErtek(6,3);
			b.boltok.setBoltElemAdatErtek(5,3);
			b.boltok.setBoltElemAdatErtek(1,3);
			b.ta.mentes();
			

			
			b.hm.betoltHangcsoport(3);
			b.hm.betoltHangcsoport(4);
			
			b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).lejatszas();
			b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).setIsmetles(true);
			
			((Eloter)b.fk.eloter).elrejtMenu();
			
			StoryKepernyo sk=new StoryKepernyo(b.fk);
			b.fk.addKepernyo("story",sk);
			sk.elsoInditas=true;
			b.fk.kepernyoValtasa(b.fk.kepernyok.get("story"),new BejovoTeglalaposValtasEffekt(0.7f));
		}else{
			// Menu music is started and looped before the switch to "fomenu".
			b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).lejatszas();
			b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).setIsmetles(true);
			fk.kepernyoValtasa(fk.kepernyok.get("fomenu"), new SimaValtasEffekt());
			if(b.rf!=null&&b.rf.getReklamFelulet("admob")!=null){
				
				// show the ad only while stored values 13 to 16 are all below 1
				if(b.ta.tarolandoErtekLekerdezese(13)<1&&b.ta.tarolandoErtekLekerdezese(14)<1&&b.ta.tarolandoErtekLekerdezese(15)<1&&b.ta.tarolandoErtekLekerdezese(16)<1)
					b.rf.getReklamFelulet("admob").megjelenit();
			}
		}
	
		}
		

	}
	

	


}
