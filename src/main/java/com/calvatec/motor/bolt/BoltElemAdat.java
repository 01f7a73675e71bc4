/*
 * Holds one shop item: its prices, purchase state, a persisted purchase counter (TarolandoErtek)
 * and the mechanism that performs purchases. The constructor chain registers the counter and loads
 * it from storage. It then applies overrides from the shared shop XML: "Leertekeles" marks a sale
 * and "Arvaltoztatas" changes the price. vasarol checks the sale expiry, the purchase state,
 * availability, balance and confirmation, then reports the outcome to the UI element be and to the
 * callback. inicializalas rebuilds the state from the counter, an in-app query and a prerequisite
 * item.
 */
package com.calvatec.motor.bolt;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.adattarolas.TarolandoErtek;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.util.DatumFunkciok;

import java.util.Date;

public class BoltElemAdat{
	public static final int TIPUS_PLAY_UNMANAGED=2;
	public static final int TIPUS_PLAY_MANAGED=1;
	public static final int TIPUS_SIMA=0;
	
	/**
	 * The purchase-state and purchasability constants share values: EGYSZER_VASAROLHATO and
	 * NINCS_MEGVASAROLVA are both 0, and TOBBSZOR_VASAROLHATO and EGYSZER_MEGVASAROLT are both 1.
	 * Comparisons on either field therefore match both names.
	 */
	public static final int EGYSZER_MEGVASAROLT=1;
	public static final int EGYSZER_VASAROLHATO=0;
	public static final int TOBBSZOR_MEGVASAROLT=2;
	public static final int TOBBSZOR_VASAROLHATO=1;
	public static final int MEG_NEM_VASAROLHATO=3;
	
	public static final int NINCS_MEGVASAROLVA=0;
	
	public int vasarlasStatusza=NINCS_MEGVASAROLVA;
	public int megvasarolhatosag=EGYSZER_VASAROLHATO;
	public int tipus=TIPUS_SIMA;
	public boolean kijelolheto=false;
	public int ar=0,originalAr=0;
	public TarolandoErtek te=null;
	public String megnevezes=null;
	public String leiras=null;
	public String azonosito=null;
	public TextureRegionDrawable ikonAlap=null,ikonMegvasarolt=null;
	public Adattarolo a=null;
	public VasarlasiMechanizmus vm=null;
	public BoltElemUI be=null;
	public VasarlasCallback callback=null;
	public int tarolandoErtekId=0;
	/**
	 * Static and filled by the first instance created, so every later item reuses the same
	 * settings object and shop XML.
	 */
	public static Beallitasok b=null;
	public static XmlReader.Element leertekelesek=null;
	public boolean dbSzamotKiKellIrni=false;
	public boolean akcios=false,arvaltozas=false;
	public String akcioLejarat=null,arvaltozasLejarat=null;
	public int akciosAr=0;
	public String akciosSzoveg=null;
	
	/**
	 * Amount added to the counter per successful purchase. For example, with 5 and a stored 2, a
	 * purchase leaves 7.
	 */
	public int egyszerreHanyDarabotVasarol=1;
	
	public BoltElemAdat(Adattarolo atl,int tae,VasarlasiMechanizmus vmech,boolean irjonDb){
		if (b==null){
			b=Beallitasok.getInstance();		
		}
		if (leertekelesek==null){
			leertekelesek=b.parameterFrissitesek.getBoltXML();
		}		
		
		a=atl;
		vm=vmech;
		tarolandoErtekId=tae;
		dbSzamotKiKellIrni=irjonDb;
		// The counter is registered with the settings store and loaded from the given Adattarolo,
		// so its value is ready before inicializalas.
		te=new TarolandoErtek(tarolandoErtekId,a);
		b.ta.tarolandoErtekHozzaadasa(te);
		b.ta.tarolandoErtekInicializalasaAdattarolobol(te);
	}
	
	public BoltElemAdat(Adattarolo atl,int tae,VasarlasiMechanizmus vmech,boolean irjonDb,String ua,String n,int a,int megvasarolhatosag){
		this(atl, tae, vmech,irjonDb);
		azonosito=ua;
		megnevezes=n;		
		originalAr=a;
		ar=a;
		
		this.megvasarolhatosag=megvasarolhatosag;
		
		/**
		 * Felülírás lehetőség xml dokumentummal
		 */
		if (leertekelesek!=null){
			
			Array<XmlReader.Element> elements=leertekelesek.getChildrenByName("Leertekeles");
			
			for(XmlReader.Element element:elements){
				// Items are matched by the "sorszam" attribute against tarolandoErtekId, and only
				// the first match is used. An element without sorszam reads as 0 and so matches
				// the item with id 0. The sale is marked active here, and its expiry is checked
				// only later.
				if (element.getIntAttribute("sorszam",0)==tarolandoErtekId){
					akcioLejarat=element.getAttribute("lejarat","0001-01-01 01:01:01");
					akcios=true;
					akciosAr=element.getIntAttribute("ar",0);
					akciosSzoveg=element.getAttribute("szoveg","");
					break;
				}
			}
			
			elements=leertekelesek.getChildrenByName("Arvaltoztatas");
			
			Date aktualisDatum=new Date();
			
			for(XmlReader.Element element:elements){
				if (element.getIntAttribute("sorszam",0)==tarolandoErtekId){
					arvaltozasLejarat=element.getAttribute("lejarat","0001-01-01 01:01:01");
					// The changed price is applied only when its expiry is not earlier than now.
					// Otherwise ar keeps the original price, but the expiry string is still
					// stored.
					if (!DatumFunkciok.elsoDatumKisebbMintAMasodik(DatumFunkciok.szovegDatumma(arvaltozasLejarat),aktualisDatum)){
						ar=element.getIntAttribute("ar",0);
						arvaltozas=true;
					}
					break;
				}
			}
		}
	}
	
	public BoltElemAdat(Adattarolo atl,int tae,VasarlasiMechanizmus vmech,boolean irjonDb,String ua,String n,int a,int megv,String l){
		this(atl,tae,vmech,irjonDb,ua,n,a,megv);
		leiras=l;
	}
	
	public BoltElemAdat(Adattarolo atl,int tae,VasarlasiMechanizmus vmech,boolean irjonDb,String ua,String n,int a,int megv,String l,boolean klhato) {
		this(atl,tae,vmech,irjonDb,ua,n,a,megv,l);
		kijelolheto=klhato;		
	}
	
	/***
	 * 
	 * @param atl
	 * @param tae
	 * @param vmech
	 * @param irjonDb
	 * @param ua
	 * @param n
	 * @param a
	 * @param megv
	 * @param l
	 * @param klhato
	 * @param trAlap textúra a normál állapothoz
	 * @param trMegvasarolt
	 */
	public BoltElemAdat(Adattarolo atl,int tae,VasarlasiMechanizmus vmech,boolean irjonDb,String ua,String n,int a,int megv,String l,boolean klhato,TextureRegion trAlap,TextureRegion trMegvasarolt) {
		this(atl,tae,vmech,irjonDb,ua,n,a,megv,l,klhato);
		if (trAlap!=null){
			ikonAlap=new TextureRegionDrawable(trAlap);
		}	
		
		if (trMegvasarolt!=null){
			ikonMegvasarolt=new TextureRegionDrawable(trMegvasarolt);
		}
		
		leiras=l;
	}	
	
	/**
	 * Az a BoltElem, aminek megvásárlásától függ, hogy ez megvásárolható-e
	 */
	public BoltElemAdat boltElemAdatAkitolFuggHogyVasarolhato=null;
	/**
	 * Sets the item whose counter must be at least 1 before this item leaves MEG_NEM_VASAROLHATO;
	 * see inicializalas and frissit.
	 */
	public void setBoltElemAdatAkitolFuggHogyVasarolhato(BoltElemAdat amitFelkellVennemElottElorinek){
		boltElemAdatAkitolFuggHogyVasarolhato=amitFelkellVennemElottElorinek;
	}
	
	/**
	 * Ezt a BoltELemet értesíteni kell ha történt esemény
	 */
	public BoltElemAdat boltElemAdatAkiFuggTole=null;
	/**
	 * Sets the item that frissit calls first, passing a refresh along the chain.
	 */
	public void setBoltElemAdatAkiFuggTole(BoltElemAdat amirolErtesitENekem){
		boltElemAdatAkiFuggTole=amirolErtesitENekem;
	}
	
	public void klikk(){
		vasarol(false);
	}
	
	public void arFrisst(){
		//Ha akció volt lehet vége
		if (akcios){
			Date aktualisDatum=new Date();
			// If the sale expiry is before now, the sale ends and ar returns to originalAr;
			// otherwise the sale price is kept.
			if (DatumFunkciok.elsoDatumKisebbMintAMasodik(DatumFunkciok.szovegDatumma(akcioLejarat),aktualisDatum)){
				akcios=false;
				akcioLejarat="";
				ar=originalAr;
			}else{
				ar=akciosAr;
			}	
		}
	}
	
	public void vasarol(boolean rakerdezesMegvolt){
		
		if (callback!=null)callback.vasarlasElott();
		
		//Ha akció volt lehet vége
		if (akcios){
			Date aktualisDatum=new Date();
			if (DatumFunkciok.elsoDatumKisebbMintAMasodik(DatumFunkciok.szovegDatumma(akcioLejarat),aktualisDatum)){
				akcios=false;
				akcioLejarat="";
				ar=originalAr;
			}else{
				ar=akciosAr;
			}		
		}
		// A one-time item already bought only shows the already-owned notice. Purchase checks run
		// when the item has not been bought, or has been bought and is repeatable. Every other
		// state, including MEG_NEM_VASAROLHATO, does nothing beyond vasarlasElott.
		if (megvasarolhatosag==EGYSZER_VASAROLHATO && vasarlasStatusza==EGYSZER_MEGVASAROLT){
			megvanIgyNemVasarolhatoMarMeg();
		}else if (vasarlasStatusza==EGYSZER_VASAROLHATO || (vasarlasStatusza==EGYSZER_MEGVASAROLT && megvasarolhatosag==TOBBSZOR_VASAROLHATO) || (vasarlasStatusza==TOBBSZOR_MEGVASAROLT && megvasarolhatosag==TOBBSZOR_VASAROLHATO)){
			if ( vm.isVasarlasLehetseges(this)){
				if (vm.isEgyenlegElegendo(this)){
					
					// Without confirmation, if the mechanism wants it, the confirm popup is
					// refreshed with be.ea and shown instead of buying.
					if (rakerdezesMegvolt || !vm.kellRakerdezsAblak()){
						// A synchronous mechanism's result chooses success or failure here. For
						// async ones the return value is not checked, so the outcome is left to
						// the mechanism.
						if (!vm.isAsync()){
							if (vm.vasarol(this)){
								sikeresVasarlas();
							}else{
								sikertelenVasarlas();
							}
						}else{
							vm.vasarol(this);
						}
					}else{
						((PopupAblakBiztosMegvasarol)b.fk.getKepernyo("boltbiztosmegvasarol")).frissit(be.ea);
						b.fk.kepernyoValtasa(b.fk.kepernyok.get("boltbiztosmegvasarol"), new PopupLentrolBeValtasEffekt(0.6f,true));
					}	
				}else{
					nincsElegPenzAVasarlashoz();
				}
			}else{
				jelenlegNemVasarolhato();
			}
		}	
	}
	
	public void sikeresVasarlas(){
		// Checking 1 before 0 moves a first purchase from 0 to 1 only, not straight on to 2.
		if(vasarlasStatusza==EGYSZER_MEGVASAROLT)
			vasarlasStatusza=TOBBSZOR_MEGVASAROLT;
		if (vasarlasStatusza==EGYSZER_VASAROLHATO)
			vasarlasStatusza=EGYSZER_MEGVASAROLT;
		
		if (te!=null){
			// The counter is increased and written at once, so the purchase is stored before the
			// UI and the callback are told.
			te.ertekNovelese(egyszerreHanyDarabotVasarol);
			te.mentRogtonIrassal();
		}
		
		
		if (b.analitika!=null)
			b.analitika.logEsemeny("BOLT", "SIKERES_VASARLAS", megnevezes);
		
		if (be!=null)be.sikeresVasarlas();
	
		if (callback!=null)
			callback.sikeresVasarlas();
	}
	public boolean isMegvasarolt(){
		if ((vasarlasStatusza==EGYSZER_MEGVASAROLT) || (vasarlasStatusza==TOBBSZOR_MEGVASAROLT)){
			return true;
		}else{
			return false;
		}
	}
	public void sikertelenVasarlas(){
		if (b.analitika!=null)
			b.analitika.logEsemeny("BOLT", "SIKERTELEN_VASARLAS", megnevezes);
		
		if (be!=null)be.sikertelenVasarlas();
	}
	
	public void nincsElegPenzAVasarlashoz(){
		if (be!=null)be.nincsElegPenzAVasarlashoz();
	}
	
	public void jelenlegNemVasarolhato(){
		if (be!=null)be.jelenlegNemVasarolhato();
	}
	
	public void megvanIgyNemVasarolhatoMarMeg(){
		if (be!=null)be.megvanIgyNemVasarolhatoMarMeg();
	}
	
	/**
	 * A vásárlási események figyelőjének beállítása
	 * @param sv
	 */
	public void addVasarlasCallback(VasarlasCallback sv){
		callback=sv;
	}	
		
	public void inicializalas(boolean mentAzonnal) {	
		
		if (akcios){
			if (akcioLejarat!=null){
				Date aktualisDatum=new Date();
				// An expired sale is cleared here but ar is left as set by the constructor.
				if (DatumFunkciok.elsoDatumKisebbMintAMasodik(DatumFunkciok.szovegDatumma(akcioLejarat),aktualisDatum)){
					akcios=false;
					akcioLejarat="";
				}else{
					ar=akciosAr;
				}
			}	
		}
		
			// A counter of 0, 1 or more than 1 maps to not bought, bought once or bought several
			// times; a negative counter leaves the state unchanged.
			if (te!=null){	
				if (te.ertek==0)
					vasarlasStatusza=EGYSZER_VASAROLHATO;
				else if(te.ertek==1)
					vasarlasStatusza=EGYSZER_MEGVASAROLT;
				else if (te.ertek>1)
					vasarlasStatusza=TOBBSZOR_MEGVASAROLT;
				
				int magvasaroltDb=0;
				
				//inapp vizsgálija, hogy megvolt-e vásározva DEFINITIV MÓDON
				if (vm instanceof InappVasarlasiMechanizmus){
					// For in-app mechanisms, the count reported by the mechanism overrides the
					// stored counter and the store is saved at once.
					magvasaroltDb=vm.isMegvasarolt(this);
					if (magvasaroltDb==0){
						vasarlasStatusza=EGYSZER_VASAROLHATO;
						te.ertek=0;
					}else if(magvasaroltDb==1){
						vasarlasStatusza=EGYSZER_MEGVASAROLT;
						te.ertek=1;
					}else if (magvasaroltDb>1){
						vasarlasStatusza=TOBBSZOR_MEGVASAROLT;
						te.ertek=magvasaroltDb;
					}
					b.ta.mentes();
				}				
				
				//Amíg az előfeltétel nincs megvéve, ez sem vásárolható
				if (boltElemAdatAkitolFuggHogyVasarolhato!=null){
					// While the prerequisite's counter is below 1, this item is blocked whatever
					// it counted.
					if (boltElemAdatAkitolFuggHogyVasarolhato.te.ertek<1){
						vasarlasStatusza=MEG_NEM_VASAROLHATO;
					}
				}
			}
		}
	
	public void frissit(){
		// Dependents refresh first. Then, once the prerequisite is bought, a blocked item becomes
		// buyable and its UI refreshes, which requires be to be set.
		if (boltElemAdatAkiFuggTole!=null)
			boltElemAdatAkiFuggTole.frissit();		
		
		if (boltElemAdatAkitolFuggHogyVasarolhato!=null){
			if (boltElemAdatAkitolFuggHogyVasarolhato.te.ertek>0 && vasarlasStatusza==MEG_NEM_VASAROLHATO){
				//Most lett vásározható állapotban
				vasarlasStatusza=EGYSZER_VASAROLHATO;
				be.frissit();
			}
		}
	}

	public void setEgyszerreHanyDarabotVasarol(int darab) {
		egyszerreHanyDarabotVasarol=darab;		
	}

	
	
	
}
