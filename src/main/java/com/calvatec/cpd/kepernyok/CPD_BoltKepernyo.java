/*
 * Builds the game's shop screen: a header, three tab buttons, a coin balance readout, a scrolling
 * shop container and a back button, then fills the named shops with purchasable items. The
 * constructor lays out the widgets and calls boltInicializalas, which creates the shared Boltok
 * container in b.boltok, registers each shop by name and attaches each item's data, purchase
 * mechanism, callback and UI row. Tab buttons switch the container's active shop through
 * b.boltok.boltValtasa and keep one highlight image visible. Purchase callbacks credit the wallet,
 * unlock levels or switch the ad surface off. vasarlasUtaniPenzFrissites keeps the balance label
 * in step with b.penztarca, and the show and hide hooks refresh the shops and slide the back
 * button in or out.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.cpd.kepernyok.kepernyoelemek.CPD_BoltElemUI;
import com.calvatec.cpd.keprnyostilusok.CPD_BoltElemUIStilus;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.bolt.BoltKepernyo;
import com.calvatec.motor.bolt.Boltok;
import com.calvatec.motor.bolt.VasarlasCallback;
import com.calvatec.motor.bolt.VasarlasiMechanizmus;
import com.calvatec.motor.bolt.VirtualisPenztarcabolTortenoVasarlasiMechanizmus;
import com.calvatec.motor.bolt.WeboldalMegnyitasaVasarlasiMechanizmus;
import com.calvatec.motor.csomagok.Csomag;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.rendszer.Penztarca;
import com.calvatec.motor.ui.Gomb;
import com.calvatec.motor.ui.SzovegesGombBolthoz;
import com.calvatec.motor.ui.SzovegesGombIkonnal;
import com.calvatec.motor.util.SzamSzepito;

public class CPD_BoltKepernyo extends BoltKepernyo {

	/**
	 * A single style object, shared by every shop and every item row created in boltInicializalas.
	 */
	CPD_BoltElemUIStilus boltElemStilus;
	
	/**
	 * The header image is created in a field initializer, so it exists before the constructor body
	 * runs and can position the other widgets relative to it. Field initializers run after
	 * super(...), so b is read only once the superclass constructor has finished.
	 */
	Image hatter = new Image(b.tm.getTexturaRegio("storeHeader"));
	/**
	 * One highlight image per tab. The touch handlers and megjelenitesUtan make one of them
	 * visible at a time, and the accessories highlight starts visible.
	 */
	Image kiegeszitokKijelolo;
	Image ingyenpenzKijelolo;
	Image penzboltKijelolo;
	/**
	 * Shows the wallet balance formatted by SzamSzepito. It is set here and in
	 * vasarlasUtaniPenzFrissites, so the label changes only when that method runs.
	 */
	Label rendelkezesreAlloPenz;
	XmlReader.Element leertekelesek;
	
	/**
	 * The back button rests off screen to the left. megjelenitVisszaGomb slides it in and
	 * elrejtVisszaGomb slides it out.
	 */
	Gomb gVissza;

	/**
	 * Builds the layout in draw order, because each addActor draws its actor above those added
	 * before it. Highlights are added before their buttons so they sit behind them. The bottom
	 * board and back button are added after boltInicializalas, so they are drawn over the shop
	 * container.
	 */
	public CPD_BoltKepernyo(FizikaiKepernyo teljesKepernyo) {
		super(teljesKepernyo);

		// A bolt cím
		hatter.setX((getWidth() - hatter.getWidth()) / 2);
		// Together with the centering above, this puts the header flush with the top edge. On a
		// 1280 by 720 screen, a 1000 by 200 header lands at (140, 520).
		hatter.setY(getHeight() - hatter.getHeight());
		addActor(hatter);

		// Kiegeszítők gombja
		SzovegesGombIkonnal kiegeszitokGomb = new SzovegesGombIkonnal(
			b.eroforrasok.gs.get("szovegesIkonosKek"),
			                             b.nyelv.getSzoveg("boltKiegeszitok"),
			                             b.tm.getTexturaRegio("iconBtnPowerups")
		);
		// Tab positions are offsets from the header origin scaled by b.kt.vzoom, so the layout
		// keeps its proportions. At vzoom 0.5 this button sits 500 units above and 275 units right
		// of the header's bottom-left corner.
		kiegeszitokGomb.setY(hatter.getY() + 1000 * b.kt.vzoom);
		kiegeszitokGomb.setX(hatter.getX() + 550 * b.kt.vzoom);
		// The highlight sits 10*vzoom above its button. It is added first, so it shows behind the
		// button as the selected-tab background.
		kiegeszitokKijelolo = new Image(b.tm.getTexturaRegio("btnSelectedBg"));
		kiegeszitokKijelolo.setPosition(
			kiegeszitokGomb.getX(),
			kiegeszitokGomb.getY() + 10 * b.kt.vzoom
		);
		kiegeszitokKijelolo.setVisible(true);
		addActor(kiegeszitokKijelolo);
		addActor(kiegeszitokGomb);
		// The handler refers to ingyenpenzKijelolo and penzboltKijelolo, which are assigned
		// further down. Those fields are read only when a touch arrives, which is after the
		// constructor has finished.
		kiegeszitokGomb.addListener(
			new InputListener() {
				public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
					// Analytics is optional, so the null check lets the tab switch work when
					// b.analitika is unset.
					if (b.analitika != null) b.analitika.logEsemeny("BOLT", "BOLT_VALTAS", "KIEGESZITOK");
					kiegeszitokKijelolo.setVisible(true);
					ingyenpenzKijelolo.setVisible(false);
					penzboltKijelolo.setVisible(false);
					// The names passed to boltValtasa match the shop names registered with addBolt
					// in boltInicializalas.
					b.boltok.boltValtasa("kiegeszitok");
					return true;
				}
			}
		);

		// Ingyenpénz gombja
		SzovegesGombIkonnal penzGyujteseGomb = new SzovegesGombIkonnal(
			b.eroforrasok.gs.get("szovegesIkonosLila"),
			                              b.nyelv.getSzoveg("boltPenzGyujtese"),
			                              b.tm.getTexturaRegio("iconBtnCoins1")
		);
		// Same pattern as the accessories tab, placed 250 scaled units right of and 550 scaled
		// units above the header origin. Its highlight starts hidden.
		penzGyujteseGomb.setY(hatter.getY() + 550 * b.kt.vzoom);
		penzGyujteseGomb.setX(hatter.getX() + 250 * b.kt.vzoom);
		ingyenpenzKijelolo = new Image(b.tm.getTexturaRegio("btnSelectedBg"));
		ingyenpenzKijelolo.setPosition(
			penzGyujteseGomb.getX(),
			penzGyujteseGomb.getY() + 10 * b.kt.vzoom
		);
		ingyenpenzKijelolo.setVisible(false);
		addActor(ingyenpenzKijelolo);
		addActor(penzGyujteseGomb);
		penzGyujteseGomb.addListener(
			new InputListener() {
				public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
					if (b.analitika != null) b.analitika.logEsemeny("BOLT", "BOLT_VALTAS", "INGYENPENZ");
					kiegeszitokKijelolo.setVisible(false);
					ingyenpenzKijelolo.setVisible(true);
					penzboltKijelolo.setVisible(false);
					b.boltok.boltValtasa("ingyenpenz");
					return true;
				}
			}
		);

		// Pénzbolt gombja
		SzovegesGombIkonnal penzBoltGomb = new SzovegesGombIkonnal(
			b.eroforrasok.gs.get("szovegesIkonosZold"),
			                            b.nyelv.getSzoveg("boltPenzBolt"),
		                                b.tm.getTexturaRegio("iconBtnCoins2")
        );
		// The third tab has the same x offset as the accessories tab and sits 100 scaled units
		// above the header origin.
		penzBoltGomb.setY(hatter.getY() + 100 * b.kt.vzoom);
		penzBoltGomb.setX(hatter.getX() + 550 * b.kt.vzoom);
        penzboltKijelolo = new Image(b.tm.getTexturaRegio("btnSelectedBg"));
        penzboltKijelolo.setPosition(
        	penzBoltGomb.getX(),
        	penzBoltGomb.getY() + 10 * b.kt.vzoom
        );
        penzboltKijelolo.setVisible(false);
        addActor(penzboltKijelolo);
		addActor(penzBoltGomb);
        penzBoltGomb.addListener(
        	new InputListener() {
					public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
						if (b.analitika != null) b.analitika.logEsemeny("BOLT", "BOLT_VALTAS", "PENZBOLT");
						kiegeszitokKijelolo.setVisible(false);
						ingyenpenzKijelolo.setVisible(false);
						penzboltKijelolo.setVisible(true);
						b.boltok.boltValtasa("penzbolt");
						return true;
					}
				}
        );

		// Pénztárca kijelzés
		Image felsoHatter = new Image(b.tm.getTexturaRegio("bgOfBgDarkBlue2"));
		// Two dark panels form the balance box. felsoHatter1 carries the caption, and
		// felsoHatter2, 250 scaled units lower, carries the coin and the amount.
		felsoHatter.setX(hatter.getX() + 2000 * b.kt.vzoom);
		felsoHatter.setY(hatter.getY() + 560 * b.kt.vzoom);
		addActor(felsoHatter);
		Image felsoHatter1 = new Image(b.tm.getTexturaRegio("bgDarkBlue2"));
		felsoHatter1.setX(hatter.getX() + 1850 * b.kt.vzoom);
		felsoHatter1.setY(hatter.getY() + 910 * b.kt.vzoom);
		addActor(felsoHatter1);
		Label.LabelStyle lsFeher = new Label.LabelStyle(b.bm.getBetu("sg_feher_kicsi").betu, null);
		Label felirat = new Label(b.nyelv.getSzoveg("eddigGyujtott"), lsFeher);
		// The caption takes the panel's width and is centered inside it.
		felirat.setWidth(felsoHatter1.getWidth());
		felirat.setX(felsoHatter1.getX());
		felirat.setY(felsoHatter1.getY() + 10 * b.kt.vzoom);
		felirat.setAlignment(Align.center);
		addActor(felirat);
		Image felsoHatter2 = new Image(b.tm.getTexturaRegio("bgDarkBlue2"));
		felsoHatter2.setX(hatter.getX() + 1850 * b.kt.vzoom);
		felsoHatter2.setY(hatter.getY() + 660 * b.kt.vzoom);
		addActor(felsoHatter2);
		Image coin = new Image(b.tm.getTexturaRegio("coinSmall"));
		// The coin icon sits 950 scaled units into the second panel, nudged 15 units down.
		coin.setX(felsoHatter2.getX() + 950 * b.kt.vzoom);
		coin.setY(felsoHatter2.getY() - 15 * b.kt.vzoom);
		addActor(coin);
		rendelkezesreAlloPenz = new Label(SzamSzepito.szepit(b.penztarca.getPenz()), 
				                          new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null));
		rendelkezesreAlloPenz.setAlignment(Align.right);
		// The amount is right-aligned in a box 1000*vzoom wide that starts 20*vzoom left of the
		// panel. Its text therefore ends at panel x + 980*vzoom, and longer amounts grow leftward.
		// At vzoom 1 the text ends 30 units to the right of where the coin starts at +950.
		rendelkezesreAlloPenz.setX(felsoHatter2.getX() - 20 * b.kt.vzoom);
		rendelkezesreAlloPenz.setY(felsoHatter2.getY() + 10 * b.kt.vzoom);
		rendelkezesreAlloPenz.setWidth(1000 * b.kt.vzoom);
		addActor(rendelkezesreAlloPenz);

		// Runs after the balance label exists and before the bottom board and back button are
		// added, so the shop container is drawn under both.
		boltInicializalas();

		// Alsó tábla
		Image alsoTabla = new Image(b.tm.getTexturaRegio("gamescreenBottomBoard"));
		alsoTabla.setX(0);
		alsoTabla.setY(0);
		addActor(alsoTabla);
		
		// A vissza gomb
		gVissza = new Gomb(b.eroforrasok.gs.get("vissza"));
		// Starts one button width left of the screen edge, flush with the top. A 120-wide button
		// sits at x = -120 until megjelenitVisszaGomb slides it to 0.
		gVissza.setPosition(0 - gVissza.getWidth(), b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight());
		addActor(gVissza);
		
		// Touching the button goes through HWVisszaGomb, the same path as any other caller of that
		// method.
		gVissza.addListener(
			new InputListener() {
				public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
					HWVisszaGomb();
					return true;
				}
			}
		);
		
	}

	/**
	 * Empty, because all setup happens in the constructor.
	 */
	public void betoltes() {}

	/**
	 * Re-reads the wallet and reformats the amount into the balance label. The coin-pack callbacks
	 * call it after crediting, and megjelenitesElott calls it each time the screen is about to
	 * show.
	 */
	public void vasarlasUtaniPenzFrissites()
	{

		rendelkezesreAlloPenz.setText(SzamSzepito.szepit(b.penztarca.getPenz()));

	}

	/** "Unlock all levels" (item 19): every locked level of the packs opens; completed ones keep their stars. */
	void osszesPalyaFelnyitasa()
	{
		// Walks every level of every pack and changes only ZART levels to NYITOTT. Other statuses
		// are left untouched, so a second run changes nothing.
		for (Csomag cs : b.csomagok.csomagok)
			for (Palya p : cs.palyak)
				if (p.statusz == Palya.ZART) p.statusz = Palya.NYITOTT;
	}

	/**
	 * Replaces b.boltok with a fresh container and registers four shops in the order kiegeszitok,
	 * penzbolt, ingyenpenz, nemmegjelenitendo. It calls b.boltok.inicializalas once everything is
	 * in place. Each displayed item follows the same steps: fetch the "kodolatlan" store, build a
	 * BoltElemAdat with a numeric id, mechanism, label, price and icon, and call
	 * inicializalas(true). Then it attaches a VasarlasCallback, wraps the data in a CPD_BoltElemUI
	 * with a buy button, calls frissit and adds the row to its shop by name.
	 */
	public void boltInicializalas()
	{


		// The container fills the screen width, and its height is the screen height minus the
		// header and 550*vzoom. It is placed directly below the header. With a 720-high screen, a
		// 200-high header at y 520 and vzoom 0.2, it is 720 - 200 - 110 = 410 high, and its bottom
		// lands at 520 - 410 = 110.
		b.boltok = new Boltok(getWidth(), b.kt.KEPERNYOMAGASSAGA - hatter.getHeight() - 550 * b.kt.vzoom );
        b.boltok.setY(hatter.getY() - b.boltok.getHeight());
        addActor(b.boltok);

        boltElemStilus = new CPD_BoltElemUIStilus();
        
		Adattarolo boltAdattarolo;
		BoltElemAdat boltElemAdat;
    	CPD_BoltElemUI boltElemUI;
    	VasarlasiMechanizmus boltVasarlasiMechanizmus;

        /*
         * Kiegészítők
         */

        Penztarca boltPenztarca = b.penztarca;

		// Virtuális pénztárcából történő vásárlási mechanizmus
		boltVasarlasiMechanizmus = new VirtualisPenztarcabolTortenoVasarlasiMechanizmus(boltPenztarca);

		// Bolt

		b.boltok.addBolt("kiegeszitok", boltElemStilus);

		// Bolt elemek létrehozása

        // Dinamit
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		// Id 1 follows the consumable pattern shared with ids 2, 5 and 6: true and 1 in the
		// matching arguments, a batch size of 3, and a price looked up from b.arak by key.
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											1,
											boltVasarlasiMechanizmus,
											true,
											"proba_vacak",
											b.nyelv.getSzoveg("BOLT_TELJES_JATEKTER_FELPUKKASZTASA"),
											b.arak.getAr("dinamitAr"),
											1,
											b.nyelv.getSzoveg("BOLT_TELJES_JATEKTER_FELPUKKASZTASA_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconDynamite"),
											null
		);
		boltElemAdat.setEgyszerreHanyDarabotVasarol(3);
		boltElemAdat.inicializalas(true);
		// An empty callback, since this item needs no screen-side action after a successful
		// purchase.
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
        // Each row gets its status icons before frissit is called. Of the accessory rows, only the
        // first two are also given the tick image for the bought state.
        boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
        boltElemUI.setStatuszIkonMegvasarolt(new Image(b.tm.getTexturaRegio("pipa")));
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);

        // Bomba
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											2,
											boltVasarlasiMechanizmus,
											true,
											"proba_vacak",
											b.nyelv.getSzoveg("BOLT_2ALSOSOR_FELPUKKASZTASA"),
											b.arak.getAr("bombaAr"),
											1,
											b.nyelv.getSzoveg("BOLT_2ALSOSOR_FELPUKKASZTASA_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconBomb"),
											null
		);
		boltElemAdat.setEgyszerreHanyDarabotVasarol(3);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
	    boltElemAdat.setEgyszerreHanyDarabotVasarol(3);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
	    boltElemUI.setStatuszIkonMegvasarolt(new Image(b.tm.getTexturaRegio("pipa")));
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);



        // Pajzs
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											5,
											boltVasarlasiMechanizmus,
											true,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_PAJZS"),
											b.arak.getAr("pajzsAr"),
											1,
											b.nyelv.getSzoveg("BOLT_PAJZS_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconPumpkinShield"),
											null
		);
		boltElemAdat.setEgyszerreHanyDarabotVasarol(3);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
		
        // Fagyasztó  5 mp
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											6,
											boltVasarlasiMechanizmus,
											true,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_FAGYASZTO5MP"),
											b.arak.getAr("fagyasztoAr"),
											1,
											b.nyelv.getSzoveg("BOLT_FAGYASZTO5MP_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconFreezeWorms"),
											null
		);
		boltElemAdat.setEgyszerreHanyDarabotVasarol(3);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
  		
        // Házupdate
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		// The upgrade items (ids 7, 22, 8, 9 and 23) pass false and 0 where the consumables pass
		// true and 1, and they set no batch size.
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											7,
											boltVasarlasiMechanizmus,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_HAZUPDATE"),
											b.arak.getAr("tokUpgradeAr"),
											0,
											b.nyelv.getSzoveg("BOLT_HAZUPDATE_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconPumpkinUpgrade"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
		
        // Házupdate2
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		// A separate variable keeps boltElemAdat pointing at the id 7 upgrade, so the next two
		// lines can link the two items. Reusing boltElemAdat here would lose that reference.
		BoltElemAdat hazUpdate2BoltElemAdat = new BoltElemAdat(	boltAdattarolo,
											22,
											boltVasarlasiMechanizmus,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_HAZUPDATE2"),
											b.arak.getAr("tokUpgradeAr2"),
											0,
											b.nyelv.getSzoveg("BOLT_HAZUPDATE2_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconPumpkinUpgrade2"),
											null
		);
        // Both links are set before hazUpdate2BoltElemAdat.inicializalas(true) runs. Id 7 records
        // id 22 as depending on it, and id 22 records id 7 as the item its purchasability depends
        // on.
        boltElemAdat.setBoltElemAdatAkiFuggTole(hazUpdate2BoltElemAdat);
        hazUpdate2BoltElemAdat.setBoltElemAdatAkitolFuggHogyVasarolhato(boltElemAdat);
		hazUpdate2BoltElemAdat.inicializalas(true);
		hazUpdate2BoltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(hazUpdate2BoltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
		
		// Fagyasztó upgrade
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											8,
											boltVasarlasiMechanizmus,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_FAGYASZTO_UPDATE"),
											b.arak.getAr("fagyasztoUpgradeAr"),
											0,
											b.nyelv.getSzoveg("BOLT_FAGYASZTO_UPDATE_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconFreezeWormsUpgrade"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
		
        // Pajzs upgrade
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											9,
											boltVasarlasiMechanizmus,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_PAJZS_UPDATE"),
											b.arak.getAr("pajzsUpgradeAr"),
											0,
											b.nyelv.getSzoveg("BOLT_PAJZS_UPDATE_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconPumpkinShieldUpgrade"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
		
		// Bombaupgrade
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											23,
											boltVasarlasiMechanizmus,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_BEESO_BOMBA_UPDATE"),
											b.arak.getAr("bombaUpgradeAr"),
											0,
											b.nyelv.getSzoveg("BOLT_BEESO_BOMBA_UPDATE_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconBombUpgrade"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
			   boltElemUI,
			   b.eroforrasok.gs.get("szovegesNarancsKicsi"),
		       b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("kiegeszitok", boltElemUI);
		
        // Csapatok felpukkasztása
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											4,
											boltVasarlasiMechanizmus,
											true,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_CSAPATOK_FELPUKKASZTASA"),
											b.arak.getAr("folytatasAr"),
											1,
											b.nyelv.getSzoveg("BOLT_CSAPATOK_FELPUKKASZTASA_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconLifeSaver"),
											null
		);
		// Unlike the other consumables (ids 1, 2, 5 and 6), this item sets no batch size.
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(new VasarlasCallback(){
			public void sikeresVasarlas(){}
		});
		// Nem jelenik meg a boltban, ezért nincs hozzá UI elem
        b.boltok.addMegNemJelenitendoBoltElem("csapatokfelrobbantasa", boltElemAdat);

		/*
		 * Virtuális egységcsomagok
		 */
		
		VasarlasiMechanizmus cmpVm = b.inappVasarlasiMechanizmus;

        // Bolt

		b.boltok.addBolt("penzbolt", boltElemStilus);

		// Bolt elemek létrehozása

        // CMP
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		// The coin packs (ids 10, 11 and 12) use tipus 2 and a zero price argument. Their
		// callbacks credit the wallet and then refresh the balance label, so a CMP purchase that
		// moves a balance of 250 to 1250 shows 1250 at once.
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											10,
											cmpVm,
											false,
											"mj_fds_cmp",
											b.nyelv.getSzoveg("BOLT_CMP"),
											0,
											1,
											b.nyelv.getSzoveg("BOLT_CMP_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconCoins01"),
											null
		);
		// tipus is assigned before inicializalas(true) on all eight money-shop items: 2 for the
		// coin packs, and 1 for the level unlock and the four ad-switching items.
		boltElemAdat.tipus = 2;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// The wallet is credited before the label is refreshed; in the reverse order
					// the label would show the balance from before the purchase.
					b.penztarca.jovair(1000);
					vasarlasUtaniPenzFrissites();
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);

        // CSP
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											11,
											cmpVm,
											false,
											"mj_fds_csp",
											b.nyelv.getSzoveg("BOLT_CSP"),
											0,
											1,
											b.nyelv.getSzoveg("BOLT_CSP_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconCoins02"),
											null
		);
		boltElemAdat.tipus = 2;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// CSP credits 6000 coins, compared with 1000 for CMP and 15000 for CUP.
					b.penztarca.jovair(6000);
					vasarlasUtaniPenzFrissites();
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);

        // CUP
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											12,
											cmpVm,
											false,
											"mj_fds_cup",
											b.nyelv.getSzoveg("BOLT_CUP"),
											0,
											1,
											b.nyelv.getSzoveg("BOLT_CUP_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconCoins03"),
											null
		);
		boltElemAdat.tipus = 2;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					b.penztarca.jovair(15000);
					vasarlasUtaniPenzFrissites();
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);

        // UL
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											19,
											cmpVm,
											false,
											"mj_fds_ul",
											b.nyelv.getSzoveg("BOLT_UL"),
											0,
											0,
											b.nyelv.getSzoveg("BOLT_UL_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconLevelUnlock"),
											null
		);
		boltElemAdat.tipus = 1;
		boltElemAdat.inicializalas(true);
		// If the stored value under id 19, the unlock item's own id, is above 0, the levels are
		// opened while the shop is being built, not only when the purchase callback fires. This
		// check runs after inicializalas(true) and before the callback is attached.
		if (b.ta.tarolandoErtekLekerdezese(19) > 0) osszesPalyaFelnyitasa();
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// Runs at the moment of purchase. Together with the check above, it covers
					// both that moment and every later rebuild of the shop.
					osszesPalyaFelnyitasa();
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);

        // DA
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											13,
											cmpVm,
											false,
											"mj_fds_da",
											b.nyelv.getSzoveg("BOLT_DA"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_DA_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconNoAds"),
											null
		);
		// Ids 13, 14, 15 and 16 share tipus 1 and the same callback body.
		boltElemAdat.tipus = 1;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// Kikapcsolás
					if (b.rf != null) {
						b.rf.kikapcsolt = true;
						b.rf.elrejt("admob");
						b.rf.getReklamFelulet("admob").kikapcsol();
					}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);
		
        // BS
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											14,
											cmpVm,
											false,
											"mj_fds_bs",
											b.nyelv.getSzoveg("BOLT_BS"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_BS_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconSupportBasic"),
											null
		);
		boltElemAdat.tipus = 1;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// Kikapcsolás
					if (b.rf != null) {
						b.rf.kikapcsolt = true;
						b.rf.elrejt("admob");
						b.rf.getReklamFelulet("admob").kikapcsol();
					}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);

        // MS
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											15,
											cmpVm,
											false,
											"mj_fds_ms",
											b.nyelv.getSzoveg("BOLT_MS"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_MS_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconSupportMajor"),
											null
		);
		boltElemAdat.tipus = 1;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// Kikapcsolás
					if (b.rf != null) {
						b.rf.kikapcsolt = true;
						b.rf.elrejt("admob");
						b.rf.getReklamFelulet("admob").kikapcsol();
					}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);
		
        // HS
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											16,
											cmpVm,
											false,
											"mj_fds_hs",
											b.nyelv.getSzoveg("BOLT_HS"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_HS_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconSupportHeroic"),
											null
		);
		boltElemAdat.tipus = 1;
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void sikeresVasarlas()
				{
					// Kikapcsolás
					if (b.rf != null) {
						b.rf.kikapcsolt = true;
						b.rf.elrejt("admob");
						b.rf.getReklamFelulet("admob").kikapcsol();
					}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_vasarol")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("penzbolt", boltElemUI);

        // A vásárlási mechanizmus inicializálása
		cmpVm.inicializalas();

		/*
		 * Ingyenpénz
		 */

		b.boltok.addBolt("ingyenpenz", boltElemStilus);

        // One web-opening mechanism instance serves the four free-coin items (ids 17, 18, 20 and
        // 21).
        WeboldalMegnyitasaVasarlasiMechanizmus webvm = new WeboldalMegnyitasaVasarlasiMechanizmus();

        // LD
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											17,
											webvm,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_LD"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_LD_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconFreeCoins"),
											null
		);
		boltElemAdat.inicializalas(true);
		// These items override vasarlasElott instead of sikeresVasarlas. Each one opens an
		// external page, credits 100 coins (ids 17 and 18) or 150 (ids 20 and 21), and then blocks
		// the calling thread for 2000 ms.
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void vasarlasElott(){
					b.kh.megnyitWeboldal("https://social.example/studio-one");
					b.penztarca.jovair(100);
					try{
						// Any exception from the pause, interruption included, is caught and
						// ignored, so the pause cannot end the callback early with an error.
						Thread.sleep(2000);
					}catch(Exception e){}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		// The free-coin rows show the "P_BOLT_ugras" text on their button instead of
		// "P_BOLT_vasarol".
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_ugras")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("ingyenpenz", boltElemUI);

        // LP
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											18,
											webvm,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_LP"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_LP_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconFreeCoins"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void vasarlasElott(){
					b.kh.megnyitWeboldal("https://social.example/studio-two");
					b.penztarca.jovair(100);
					try{
						Thread.sleep(2000);
					}catch(Exception e){}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_ugras")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("ingyenpenz", boltElemUI);

        // LMJ
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											20,
											webvm,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_LMJ"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_LMJ_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconMJFF"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void vasarlasElott(){
					b.kh.megnyitPlayGames("com.example.studioone.game");
					b.penztarca.jovair(150);
					try{
						Thread.sleep(2000);
					}catch(Exception e){}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_ugras")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("ingyenpenz", boltElemUI);

        // LRM1
		boltAdattarolo = b.ad.getAdattarolo("kodolatlan");
		boltElemAdat = new BoltElemAdat(	boltAdattarolo,
											21,
											webvm,
											false,
											"bolt_uveg",
											b.nyelv.getSzoveg("BOLT_LRM1"),
											50,
											0,
											b.nyelv.getSzoveg("BOLT_LRM1_LEIRAS"),
											false,
											b.tm.getTexturaRegio("storeItemIconRM1"),
											null
		);
		boltElemAdat.inicializalas(true);
		boltElemAdat.addVasarlasCallback(
			new VasarlasCallback(){
				public void vasarlasElott(){
					b.kh.megnyitPlayGames("com.example.studiotwo.game");
					b.penztarca.jovair(150);
					try{
						Thread.sleep(2000);
					}catch(Exception e){}
				}
			}
		);
	    boltElemUI = new CPD_BoltElemUI(boltElemAdat, boltElemStilus, this);
		boltElemUI.setStatuszIkonMegvasarolhato(
			new SzovegesGombBolthoz(
				boltElemUI,
				b.eroforrasok.gs.get("szovegesNarancsKicsi"),
				b.nyelv.getSzoveg("P_BOLT_ugras")
			)
		);
        boltElemUI.frissit();
		b.boltok.addBoltElem("ingyenpenz", boltElemUI);

		/*
		 * Nem megjelenítendő BoltElemek
		 */

	    b.boltok.addBolt("nemmegjelenitendo", boltElemStilus);
		
		// Bolt inicializálás

		b.boltok.inicializalas();

	}

	/**
	 * Lets the base class handle the back action first, then switches to the screen shown before
	 * this one using a rectangular incoming transition with parameter 0.7.
	 */
	public void HWVisszaGomb(){
		super.HWVisszaGomb();
		fk.kepernyoValtasa(fk.getElozoKepernyo(), new BejovoTeglalaposValtasEffekt(.7f));
	}

	/**
	 * Refreshes every shop row and the balance before the screen becomes visible, so wallet
	 * changes made elsewhere show up on entry.
	 */
	public void megjelenitesElott()
	{
		b.boltok.frissit();
		vasarlasUtaniPenzFrissites();
	}

	/**
	 * Logs the visit when analytics exists and slides the back button in. If the active shop is
	 * the money shop, it also moves the highlight to that tab. For any other active shop, the
	 * highlights stay as they were last set.
	 */
	public void megjelenitesUtan()
	{
	        if (b.analitika != null) {
	        b.analitika.logURL("BOLT");
        }
        megjelenitVisszaGomb();
        
		if (b.boltok.aktualisBolt == b.boltok.getBolt("penzbolt")) {
			kiegeszitokKijelolo.setVisible(false);
			ingyenpenzKijelolo.setVisible(false);
			penzboltKijelolo.setVisible(true);
		}
		
	}

	public void elrejtesUtan(){}

	/**
	 * Slides the back button out before the screen hides, mirroring megjelenitesUtan.
	 */
	@Override
	public void elrejtesElott() {
		elrejtVisszaGomb();
	}
	
	/*
	 * A vissza gomb elrejtése
	 */
	public void elrejtVisszaGomb(){
		// Moves the button back to the off-screen start used in the constructor over 0.3 s with
		// swing easing. The height stays the same, so only x changes.
		gVissza.addAction(
			Actions.moveTo(0 - gVissza.getWidth(), b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing)
		);
	}

	/*
	 * A vissza gomb megjelenítése
	 */
	public void megjelenitVisszaGomb(){
		// Slides the button to x = 0 at the same height over 0.3 s, so a 120-wide button travels
		// from -120 to 0.
		gVissza.addAction(
			Actions.moveTo(0, b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing)
		);
	}

}
