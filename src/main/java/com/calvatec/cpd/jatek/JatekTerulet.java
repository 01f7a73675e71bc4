/*
 * Runs the monster board as a scene2d group and as an input processor registered with the
 * framework: alternating background stones sit under two drawing layers, while an ElemMatrix built
 * from twelve monster variants holds the pieces in a [row][column] grid. A touch-down on an
 * allowed cell starts a chain in kijelolesek. Each drag onto an adjacent, compatible piece extends
 * or trims the chain, and touch-up either cancels it or clears it. Clearing empties the chain's
 * cells and lets row, column and cross pieces empty more. It then reports per-colour counts to the
 * SikeresEltuntetesEsemeny, pops the pieces and asks the matrix to refill. The three touch
 * handlers do nothing unless erzekelesAktiv is set and the framework's current screen is a
 * JatekKepernyo.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.jatek.JatekKepernyo;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.Vector;

/*
 * A játékterület: a szörnyeket tartalmazó tábla, a háttérkövekkel.
 * 
 * Az elemeket az ElemMatrix tárolja, a kijelölt szörnyeket a kijelolesek tömb.
 * Kezeli az érintéses kijelölést, a kijelölt (és a speciális szörnyek által
 * érintett) szörnyek eltüntetését, majd a tábla visszatöltését.
 */

public class JatekTerulet extends Group implements InputProcessor{
	
	/**
	 * Game screen, read for the current goal's unusable positions and called to fire the special
	 * pieces' abilities.
	 */
	CPD_JatekKepernyo jk;
	/**
	 * Grid indexed [row][column]; a null cell is empty, and touchUp nulls every cleared cell
	 * before asking for the refill.
	 */
	public ElemMatrix elemek;
	/**
	 * Receives, per colour, the square of the cleared count and the count itself after each
	 * successful clear.
	 */
	SikeresEltuntetesEsemeny sikeres;
	Beallitasok beallitasok;

	/**
	 * Cell size and gap in unscaled units; every pixel position in this class multiplies them by
	 * vzoom.
	 */
	public float elemSzelesseg;
	public float elemMagassag; 
	public float elemekKozottiTavolsag;
	
	/**
	 * Board height in rows and width in columns, taken from the constructor's height and width
	 * arguments.
	 */
	int sorszam;
	int oszlopszam;
	
	// Kirajzoló-panel és a fölötte levő takaró-panel
	Group kirajzolandoElemek;
	Group kirajzolandoElemekKitakaroLayer;
	
	
	// A kijelölt szörnytípus, az utolsó kijelölt elem indexe és a kijelölt szörnyek
	int kijeloltTipus;
	/**
	 * The chain holds utolsoKijelolt+1 pieces, so a value of 2 means three selected.
	 */
	int utolsoKijelolt;
	/**
	 * Fixed at 100 slots; touchUp resets the index without nulling older slots, so only indexes 0
	 * to utolsoKijelolt are meaningful.
	 */
	Szorny[] kijelolesek;
	
	// Az eltüntetett szörnyek száma típusonként
	int kDb, zDb, nDb, lDb;
	
	/**
	 * Set by an accepted touchDown and cleared by touchUp; drags extend the chain only while it is
	 * true.
	 */
	boolean kijelolesFolyamatban;
	/**
	 * True only while touchUp is clearing pieces and calling the refill.
	 */
	boolean eltuntetesFolyamatban;
	// Ha false, az érintéseket figyelmen kívül hagyjuk
	boolean erzekelesAktiv = true;
	/**
	 * Special piece type handed to the next refill, 0 meaning none; touchDown resets it, so a
	 * bonus applies only to the gesture that earned it.
	 */
	int kovetkezoLehullaskorKellJonnie;
	
	// A tábla háttérkövei, felváltva
	TextureRegion hatter1, hatter2;
	
	/**
	 * Needs Beallitasok already set up, since it reads textures, the zoom factors and the input
	 * registry from it.
	 */
	public JatekTerulet(int width, int height, 
			float elemSzelesseg, float elemMagassag, float elemekKozottiTavolsag, 
			SikeresEltuntetesEsemeny sikeres, CPD_JatekKepernyo jk){
		
		this.jk = jk;
		
		this.sikeres = sikeres;	
		this.beallitasok = Beallitasok.getInstance();
				
		this.kijelolesek = new Szorny[100];
		this.oszlopszam = width;
		hatter1 = beallitasok.tm.getTexturaRegio("gameBoardStoneA1");
		hatter2 = beallitasok.tm.getTexturaRegio("gameBoardStoneB1");

		this.sorszam = height;
		this.elemSzelesseg = elemSzelesseg;
		this.elemMagassag = elemMagassag;
		this.elemekKozottiTavolsag = elemekKozottiTavolsag;
		
		// Each axis is n cells plus n+1 gaps, scaled; e.g. 8 columns of 60 with gap 4 at vzoom 1
		// gives 8*60+9*4 = 516.
		setWidth((elemSzelesseg*width+(width+1)*elemekKozottiTavolsag)*beallitasok.kt.vzoom);
		setHeight((elemMagassag*height+(height+1)*elemekKozottiTavolsag)*beallitasok.kt.vzoom);
		
		// Kirajzolandó elemek csoportja
		this.kirajzolandoElemek = new Group();
		this.kirajzolandoElemek.setWidth(this.getWidth());
		this.kirajzolandoElemek.setHeight(this.getHeight());
		
		// Kirajzolandó elemek csoportja, kitakaráshoz
		this.kirajzolandoElemekKitakaroLayer = new Group();
		this.kirajzolandoElemekKitakaroLayer.setWidth(this.getWidth());
		this.kirajzolandoElemekKitakaroLayer.setHeight(this.getHeight());
					
		// One piece per colour in horizontal, vertical and cross form; the twelve are passed to
		// ElemMatrix with the grid and cell sizes.
		Vector<Szorny> szornyek = new Vector<Szorny>();
		szornyek.add(new Szorny(Szorny.ZOLD_H, jk));	
		szornyek.add(new Szorny(Szorny.ZOLD_V, jk));
		szornyek.add(new Szorny(Szorny.ZOLD_X, jk));
		szornyek.add(new Szorny(Szorny.KEK_H, jk));	
		szornyek.add(new Szorny(Szorny.KEK_V, jk));
		szornyek.add(new Szorny(Szorny.KEK_X, jk));
		szornyek.add(new Szorny(Szorny.LILA_H, jk));	
		szornyek.add(new Szorny(Szorny.LILA_V, jk));
		szornyek.add(new Szorny(Szorny.LILA_X, jk));
		szornyek.add(new Szorny(Szorny.NARANCS_H, jk));	
		szornyek.add(new Szorny(Szorny.NARANCS_V, jk));
		szornyek.add(new Szorny(Szorny.NARANCS_X, jk));
		this.elemek = new ElemMatrix(this, width, height, 
				szornyek,
				elemSzelesseg, elemMagassag, elemekKozottiTavolsag);
		
		// The flag flips on every tile in column-major order, so the two stone textures alternate
		// down each column.
		boolean valtoKapcsolo = true;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++){
				// Háttérkő képe, felváltva a két textúrával, majd pozicionálás
				Image hatterKep;
				if (valtoKapcsolo) {
					hatterKep = new Image(hatter1);
					valtoKapcsolo = false;
				} else {
					hatterKep = new Image(hatter2);					
					valtoKapcsolo = true;
				}
				// Each stone sits at a fixed offset of 10 plus one gap plus x whole cell pitches,
				// all times vzoom; y is computed the same way from the row.
				hatterKep.setX(10*beallitasok.kt.vzoom+(elemekKozottiTavolsag+x*(elemekKozottiTavolsag+elemSzelesseg))*beallitasok.kt.vzoom);
				hatterKep.setY(10*beallitasok.kt.vzoom+(elemekKozottiTavolsag+y*(elemekKozottiTavolsag+elemMagassag))*beallitasok.kt.vzoom);				
				this.addActor(hatterKep);
				
			}}
		// A háttér fölé kerülnek az elemek csoportjai
		this.addActor(this.kirajzolandoElemek);
		// The covering layer is added last, so it draws above the pieces layer, which in turn
		// draws above the stones.
		this.addActor(this.kirajzolandoElemekKitakaroLayer);			

		// Registering here means touches reach the board as soon as it is built, before any reset
		// call.
		beallitasok.fk.addInputProcessor(this);		
	}
	
	// A képernyő y koordinátájához tartozó sor, a tábla határaira szorítva
	public int sor(int y){
		// Flips the top-down screen y against the physical screen height, removes the board's
		// scaled y offset, divides by one scaled cell pitch, then counts from the top; e.g. height
		// 800, getY 0, zoom and vzoom 1, pitch 64, 8 rows: y=780 gives (800-780)/64 = 0, so row 7.
		int sor = (sorszam-(int) ((beallitasok.kt.KEPERNYOFIZIKAIMAGASSAGA-y-getY()*beallitasok.kt.zoom) / (((elemekKozottiTavolsag+elemMagassag)*beallitasok.kt.vzoom)*beallitasok.kt.zoom))-1);

		// Touches beyond the board map to the nearest edge row, so callers can index the grid with
		// the result directly.
		if(sor<0){
			sor=0;
		}else if(sor>=sorszam){
			sor=sorszam-1;
		}
		return sor;
	}
	
	/**
	 * Uses the same row formula as sor but without clamping; only a result below 0 or above
	 * sorszam counts as outside.
	 */
	public boolean kivul(int y){
		// Ellenőrizzük, hogy a koordináta a táblán belül van-e
		int sor = (sorszam-(int) ((beallitasok.kt.KEPERNYOFIZIKAIMAGASSAGA-y-getY()*beallitasok.kt.zoom) / (((elemekKozottiTavolsag+elemMagassag)*beallitasok.kt.vzoom)*beallitasok.kt.zoom))-1);

		if(sor<0 || sor>sorszam){
			return true;
		}else{
		return false;
		}
	}
	
	// A képernyő x koordinátájához tartozó oszlop, a tábla határaira szorítva
	public int oszlop(int x){
		// The zoom factors in the numerator cancel, leaving x divided by the scaled cell pitch and
		// measured from the screen's left edge; e.g. pitch 64 at zoom and vzoom 1 puts x=130 in
		// column 2.
		int oszlop = (int)(x*beallitasok.kt.zoom/beallitasok.kt.zoom/((elemekKozottiTavolsag+elemSzelesseg)*beallitasok.kt.vzoom*beallitasok.kt.zoom));
		
		if(oszlop<0){
			oszlop=0;
		}else if(oszlop>=oszlopszam){
			oszlop=oszlopszam-1;
		}
		return oszlop;
	}
	
	/**
	 * Keys are not handled; each key callback reports the event as unprocessed.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	
	/**
	 * Starts a chain on the touched piece unless a chain is already running, the cell is empty or
	 * untouchable, or it is one of the current goal's unusable positions; it returns false in
	 * every case.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		if(erzekelesAktiv && !kivul(screenY) &&beallitasok.fk.aktualisKepernyo instanceof JatekKepernyo){
			// Cleared before the start checks, so a bonus earned by an earlier gesture cannot
			// carry into this one.
			kovetkezoLehullaskorKellJonnie = 0;
			kijeloltTipus = 0;
		
			if(!kijelolesFolyamatban) {
				if (elemek.elemek[sor(screenY)][oszlop(screenX)] != null)	{
					if(elemek.elemek[sor(screenY)][oszlop(screenX)] == null || 
							(elemek.elemek[sor(screenY)][oszlop(screenX)].getTouchable() != Touchable.disabled)){
							
							// Tiltott pozíció esetén nem indul kijelölés
							if(jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok != null){
								// A match on both row and column rejects the touch before any
								// sound plays or selection state changes.
								for(int i=0; i<jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok.size(); i++){
									if(jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok.get(i).sor == sor(screenY) && 
											jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok.get(i).oszlop == oszlop(screenX)){						
									return false;
									}
								}
							}								
							
							// lejatszasIDvel returns a playback id; only a positive id gets a
							// pitch, here the base pitch 1 for the first piece.
							long hid = beallitasok.hm.getHang(CPD_Eroforrasok.HANG_KIJELOL).lejatszasIDvel();
							if(hid > 0){
								beallitasok.hm.getHang(CPD_Eroforrasok.HANG_KIJELOL).hangZaj.setPitch(hid, 1f);
							} 

							kijelolesFolyamatban = true;
							
					// Az első kijelölt szörny határozza meg a kijelölhető típust
					kijeloltTipus = getTipus(elemek.elemek[sor(screenY)][oszlop(screenX)].tipusID);
					utolsoKijelolt = 0;			
					kijelolesek[0] = elemek.elemek[sor(screenY)][oszlop(screenX)];
					kijelolesek[0].kijelol();
				}
			}
		}
		}
		return false;
	}

	// A szörny alaptípusa: 100 és 500 között a százasok, 500-tól 0
	public int getTipus(int tipus){
			// For example 312 gives 3, 7 stays 7 and 600 gives 0.
			if(tipus>=100){
				if(tipus>=500){
				tipus = 0;
				}else{
					if(tipus>=100){
						tipus/=100;
					}else{
						tipus = 0;
					}
				}	
			}
		return tipus;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Ends the gesture: clears a long enough chain, or deselects a short one, and in both
		// cases leaves no chain running.
		if(erzekelesAktiv){				
			if(beallitasok.fk.aktualisKepernyo instanceof JatekKepernyo){

				// Eltüntetés, ha nincs előírt darabszám, vagy a kijelölés eléri azt
				if((kijelolesFolyamatban) && 
						( (elemek.osszehuzandoelemekszama== 0) 
								|| ((elemek.osszehuzandoelemekszama> 0) && (elemek.osszehuzandoelemekszama <= utolsoKijelolt+1) )) ){
					// Reached when no length is required or the chain meets it, e.g. a required
					// count of 4 accepts chains of 4 or more; the per-colour counts restart at
					// zero for this gesture.
					kDb =0; zDb =0; nDb=0; lDb=0;
					int i;
					// The whole chain length, specials included, goes to the counter of the first
					// ordinary piece's colour, since every non-special chain piece shares that
					// colour.
					for(i=0; i<kijelolesek.length; i++){ 
						if(kijelolesek[i] != null) { 
							// Az első nem különleges (500 alatti) kijelölt szörny típusa kapja a darabszámot
							if(kijelolesek[i].tipusID < 500) {
								if(getTipus(kijelolesek[i].tipusID) == Szorny.KEK_SZORNY){
									kDb=utolsoKijelolt+1;
								}
								if(getTipus(kijelolesek[i].tipusID) == Szorny.ZOLD_SZORNY){
									zDb=utolsoKijelolt+1;
								}
								if(getTipus(kijelolesek[i].tipusID) == Szorny.NARANCS_SZORNY){
									nDb=utolsoKijelolt+1;
								}
								if(getTipus(kijelolesek[i].tipusID) == Szorny.LILA_SZORNY){
									lDb=utolsoKijelolt+1;
								}
								break;
							}
						}
					}
					if(utolsoKijelolt>1){ // Legalább 3 kijelölt szörny kell az eltüntetéshez
						eltuntetesFolyamatban = true;
						int max = utolsoKijelolt;
						
						// Nagy kijelölés után különleges szörny jön a következő lehulláskor
							if(max>=9){
								// Ten or more pieces (max of 9 or more) earn a special piece tied
								// to the first piece's colour; a chain starting on a special gives
								// type 0, matches no branch and earns none.
								beallitasok.hm.getHang(CPD_Eroforrasok.HANG_POWERUP).lejatszas();
								
								if(getTipus(kijelolesek[0].tipusID) == Szorny.KEK_SZORNY){
									kovetkezoLehullaskorKellJonnie=Szorny.BOMBA;
								}
								if(getTipus(kijelolesek[0].tipusID) == Szorny.ZOLD_SZORNY){
									kovetkezoLehullaskorKellJonnie=Szorny.PAJZS;
								}
								if(getTipus(kijelolesek[0].tipusID) == Szorny.LILA_SZORNY){
									kovetkezoLehullaskorKellJonnie=Szorny.LASSITO;
								}
								if(getTipus(kijelolesek[0].tipusID) == Szorny.NARANCS_SZORNY){
									kovetkezoLehullaskorKellJonnie=Szorny.FAGYASZTO;
								}
						}
						
						// The linked pieces leave the board first, so a clear crossing them does
						// not take them a second time.
						for(i=0;i<=max; i++) elemek.elemek[kijelolesek[i].sor][kijelolesek[i].oszlop]=null;
						// A 100 és 500 közötti szörnyek sort, oszlopot vagy mindkettőt törlik
						for(i=0;i<=max; i++){
							// Only chain pieces from 100 to 499 act here, and the last two digits
							// pick the effect: 0 row, 1 column, 2 row and column. max stays at the
							// original chain end, so pieces appended below are emptied but not
							// expanded.
							if(kijelolesek[i].tipusID >= 100){
								if (kijelolesek[i].tipusID < 500){
									if(kijelolesek[i].tipusID % 100 == 0){ 
										// A szörny sorát törli
										kijelolesek[i].bekapcsolTuzHatter(0, true);
										beallitasok.hm.getHang(CPD_Eroforrasok.HANG_VILLAM).lejatszas();
										// Every other occupied cell in the row is appended to the
										// chain, counted by colour and emptied at once, so the pop
										// loop covers it and a later crossing clear cannot take it
										// again.
										for(int j=0;j<oszlopszam;j++){
											if(elemek.elemek[kijelolesek[i].sor][j] == kijelolesek[i]){
												elemek.elemek[kijelolesek[i].sor][kijelolesek[i].oszlop]=null;
											}else{
												if(elemek.elemek[kijelolesek[i].sor][j] != null){
													utolsoKijelolt++;
													kijelolesek[utolsoKijelolt] = elemek.elemek[kijelolesek[i].sor][j];
													kijelolesek[utolsoKijelolt].bekapcsolTuzHatter(0, true);
													if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.KEK_SZORNY){
														kDb++;
													}
													if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.ZOLD_SZORNY){
														zDb++;
													}
													if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.LILA_SZORNY){
														lDb++;
													}
													if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.NARANCS_SZORNY){
														nDb++;
													}
													elemek.elemek[kijelolesek[i].sor][j]=null;
												}
											}
										}
									}else{
										// A szörny oszlopát törli
										if(kijelolesek[i].tipusID % 100 == 1){
											kijelolesek[i].bekapcsolTuzHatter(0, false);
											beallitasok.hm.getHang(CPD_Eroforrasok.HANG_VILLAM).lejatszas();
											// Same walk as the row case, down the column instead;
											// bekapcsolTuzHatter gets false here where the row
											// case passes true.
											for(int j=0;j<sorszam;j++){
												if(elemek.elemek[j][kijelolesek[i].oszlop] == kijelolesek[i]){
													elemek.elemek[kijelolesek[i].sor][kijelolesek[i].oszlop]=null;
												}else{
													if(elemek.elemek[j][kijelolesek[i].oszlop] != null){
														utolsoKijelolt++;
														kijelolesek[utolsoKijelolt] = elemek.elemek[j][kijelolesek[i].oszlop];
														elemek.elemek[j][kijelolesek[i].oszlop].bekapcsolTuzHatter(0, false);
														if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.KEK_SZORNY){
															kDb++;
														}
														if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.ZOLD_SZORNY){
															zDb++;
														}
														if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.LILA_SZORNY){
															lDb++;
														}
														if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.NARANCS_SZORNY){
															nDb++;
														}
														elemek.elemek[j][kijelolesek[i].oszlop]=null;
													}
												}
											}
										}else{
											// Keresztben töröl: oszlop és sor
											if(kijelolesek[i].tipusID % 100 == 2){
												kijelolesek[i].bekapcsolTuzHatter(0, true);
												beallitasok.hm.getHang(CPD_Eroforrasok.HANG_VILLAM).lejatszas();
												int j;
												// The column pass runs before the row pass; cells it
												// empties are skipped by the row pass, because only
												// non-null cells are taken.
												for(j=0;j<sorszam;j++){
													if(elemek.elemek[j][kijelolesek[i].oszlop] == kijelolesek[i]){
														elemek.elemek[kijelolesek[i].sor][kijelolesek[i].oszlop]=null;
													}else{
														if(elemek.elemek[j][kijelolesek[i].oszlop] != null){
															utolsoKijelolt++;
															kijelolesek[utolsoKijelolt] = elemek.elemek[j][kijelolesek[i].oszlop];
															elemek.elemek[j][kijelolesek[i].oszlop].bekapcsolTuzHatter(0, false);
															if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.KEK_SZORNY){
																kDb++;
															}
															if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.ZOLD_SZORNY){
																zDb++;
															}
															if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.LILA_SZORNY){
																lDb++;
															}
															if(getTipus(elemek.elemek[j][kijelolesek[i].oszlop].tipusID) == Szorny.NARANCS_SZORNY){
																nDb++;
															}
															elemek.elemek[j][kijelolesek[i].oszlop]=null;
														}
													}
												}
												for(j=0;j<oszlopszam;j++){
													if(elemek.elemek[kijelolesek[i].sor][j] == kijelolesek[i]){
														elemek.elemek[kijelolesek[i].sor][kijelolesek[i].oszlop]=null;
													}else{
														if(elemek.elemek[kijelolesek[i].sor][j] != null){
															utolsoKijelolt++;
															kijelolesek[utolsoKijelolt] = elemek.elemek[kijelolesek[i].sor][j];
															elemek.elemek[kijelolesek[i].sor][j].bekapcsolTuzHatter(0, true);
															if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.KEK_SZORNY){
																kDb++;
															}
															if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.ZOLD_SZORNY){
																zDb++;
															}
															if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.LILA_SZORNY){
																lDb++;
															}
															if(getTipus(elemek.elemek[kijelolesek[i].sor][j].tipusID) == Szorny.NARANCS_SZORNY){
																nDb++;
															}
															elemek.elemek[kijelolesek[i].sor][j]=null;
														}
													}
												}
											}
										}
									}
								}
							}
						}
						
						// Each colour scores the square of its count: five blue pieces report
						// eltuntet(KEK_SZORNY, 25, 5).
						if(kDb>0){
							sikeres.eltuntet(Szorny.KEK_SZORNY, kDb * kDb, kDb);
						}
						if(zDb>0){
							sikeres.eltuntet(Szorny.ZOLD_SZORNY, zDb * zDb, zDb);
						}
						if(lDb>0){
							sikeres.eltuntet(Szorny.LILA_SZORNY, lDb * lDb, lDb);
						}
						if(nDb>0){
							sikeres.eltuntet(Szorny.NARANCS_SZORNY, nDb * nDb, nDb);
						}
						// A kijelölt szörnyek kivétele a táblából és felpukkasztása;
						// a különleges szörnyek a hozzájuk tartozó képességet is elindítják
						for(i=0;i<=utolsoKijelolt; i++){
							elemek.elemek[kijelolesek[i].sor][kijelolesek[i].oszlop]=null;
							// Special pieces also fire their ability through the game screen, each
							// call passing false.
							if (kijelolesek[i].tipusID == Szorny.BOMBA) { jk.beesoBombaGombraKlikk(false);kijelolesek[i].felpukkantHangNelkul(kDb); }
							if (kijelolesek[i].tipusID == Szorny.PAJZS) { jk.pajzsGombraKlikk(false);kijelolesek[i].felpukkantHangNelkul(kDb);}
							if (kijelolesek[i].tipusID == Szorny.FAGYASZTO) {jk.fagyasztoGombraKlikk(false);kijelolesek[i].felpukkantHangNelkul(kDb);}
							if (kijelolesek[i].tipusID == Szorny.LASSITO) {jk.hatravetGombraKlikk(false);kijelolesek[i].felpukkantHangNelkul(kDb);}
							// Ordinary pieces pop with their own colour's total for this clear.
							if (getTipus(kijelolesek[i].tipusID) == Szorny.KEK_SZORNY) {kijelolesek[i].felpukkantHangNelkul(kDb);}
							if (getTipus(kijelolesek[i].tipusID) == Szorny.ZOLD_SZORNY) {kijelolesek[i].felpukkantHangNelkul(zDb);}
							if (getTipus(kijelolesek[i].tipusID) == Szorny.NARANCS_SZORNY){kijelolesek[i].felpukkantHangNelkul(nDb);}
							if (getTipus(kijelolesek[i].tipusID) == Szorny.LILA_SZORNY) {kijelolesek[i].felpukkantHangNelkul(lDb);}
						}
						beallitasok.hm.getHang(CPD_Eroforrasok.HANG_OSSZEHUZASVEGE).lejatszas();
						// The refill gets the bonus type chosen above, or 0 when none was earned.
						elemek.tablaVisszatoltes(kovetkezoLehullaskorKellJonnie);
						eltuntetesFolyamatban = false;
					}else{
						// Túl rövid kijelölés: visszavonás
						kijelolesek[0].kijelolestMegszuntet();
						// A chain of two also deselects its second piece; a single piece needs
						// only index 0.
						if(utolsoKijelolt==1){
							kijelolesek[1].kijelolestMegszuntet();
						}
					}
					// Reset whether or not pieces were cleared, so the next touchDown can start a
					// fresh chain.
					utolsoKijelolt = 0;
					kijelolesFolyamatban=false;				
					return false;
				}
				
				// Az előírt darabszámnál rövidebb kijelölés visszavonása
				if((elemek.osszehuzandoelemekszama> 0) && 
								(elemek.osszehuzandoelemekszama > utolsoKijelolt+1)  ){
						// Deselects every chain piece, so a chain shorter than the required count
						// leaves nothing highlighted.
						for(int j=0; j<=utolsoKijelolt;j++){
							if(kijelolesek != null && kijelolesek[j] != null){
								kijelolesek[j].kijelolestMegszuntet();
							}
						}
						utolsoKijelolt = 0;
						kijelolesFolyamatban=false;
				}
			}}
		return false;
	}
	
	/**
	 * Clears chain state and, when jk.p is not null, reloads the current goal's unusable positions
	 * into the matrix.
	 */
	public void reset(){
		utolsoKijelolt = 0;
		kijelolesFolyamatban=false;
		if(jk.p != null){
		elemek.nemHasznalhatoPoziciokInicializalasa(jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok);
		}
	}	
	
	// Megvizsgálja, hogy a két típusú szörny összeköthető-e
	public boolean osszehasonlitElem(int mit, int mivel){
		// Besides returning a result, it sets kijeloltTipus when mit is 0 and mivel is ordinary,
		// so a chain started on a special adopts the first colour added. Examples: (3, 301) is
		// true since 301/100 is 3, (3, 2) is false, (0, 301) is false, and any mivel of 500 or
		// more is true.
		boolean eredmeny = true;

		if(mit == 0 && mivel > 0 && mivel < 100){
			kijeloltTipus = mivel;
		}else{ 
			if(mit!=mivel){
				if(mit<100 && mivel<100){ // Két különböző egyszerű szörny
					eredmeny=false;
				}else{
					if((mit>=100 && mivel>=100 && mit/100 != mivel/100)){
						eredmeny=false;
					}else{
						if((mit < 100 && mivel >= 100 && mit != mivel/100) ||
							(mit >= 100 && mivel < 100 && mit/100 != mivel)){ 
							eredmeny=false;
						}
					}
				}
				if(mivel>=500){ // Az 500 feletti szörnyek bármihez köthetők
					eredmeny=true;
				}
			} 
		}
		return eredmeny;
	}
	
	/**
	 * Off-board points clamp to edge cells through sor and oszlop, so the grid lookups here stay
	 * inside the matrix.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(erzekelesAktiv){
			if(beallitasok.fk.aktualisKepernyo instanceof JatekKepernyo){
				
				if(kijelolesFolyamatban && 
						(elemek.elemek[sor(screenY)][oszlop(screenX)] != null) && 
							(elemek.elemek[sor(screenY)][oszlop(screenX)] == null || 
								(elemek.elemek[sor(screenY)][oszlop(screenX)].getTouchable() != Touchable.disabled))) {
					
					// Tiltott pozíció esetén nincs kijelölés
					if(jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok != null){
						for(int i=0; i<jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok.size(); i++){
							if(jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok.get(i).sor == sor(screenY) && 
									jk.p.elerendoCelok.aktualisCel.nemHasznalhatoPoziciok.get(i).oszlop == oszlop(screenX)){						
								return false;
							}						
						}
					}
					
					// Staying on the last piece changes nothing; only a move onto another cell
					// goes further.
					if(kijelolesek[utolsoKijelolt] != elemek.elemek[sor(screenY)][oszlop(screenX)]){
				
						int sorkulonbseg = kijelolesek[utolsoKijelolt].sor - elemek.elemek[sor(screenY)][oszlop(screenX)].sor;
						int oszlopkulonbsge = kijelolesek[utolsoKijelolt].oszlop - elemek.elemek[sor(screenY)][oszlop(screenX)].oszlop;
						// Csak szomszédos (átlósan is) elem köthető hozzá
						if(( oszlopkulonbsge <= 1 && oszlopkulonbsge >= -1 ) && (sorkulonbseg <= 1 && sorkulonbseg >= -1)  ){ 
							
							// Visszalépés egy korábban kijelölt elemre: az utána kijelöltek törlődnek
							for(int i =0; i<utolsoKijelolt; i++){
								// Trimming reaches only pieces adjacent to the current end, e.g.
								// the previous piece; the chain is cut to end there and the later
								// pieces are deselected and nulled.
								if(kijelolesek[i] == elemek.elemek[sor(screenY)][oszlop(screenX)]){
									for(int j=i+1; j<=utolsoKijelolt; j++){
										kijelolesek[j].kijelolestMegszuntet();
										kijelolesek[j] = null;
									}								
									utolsoKijelolt = i;
									break;									
								}
							}	
							// After a trim the end equals the target, so this check passes and the
							// add below is skipped; an identical tipusID is accepted without
							// calling osszehasonlitElem.
							if((kijelolesek[utolsoKijelolt].tipusID != elemek.elemek[sor(screenY)][oszlop(screenX)].tipusID) 
									&&
									(!osszehasonlitElem(kijeloltTipus, elemek.elemek[sor(screenY)][oszlop(screenX)].tipusID))) {
								
								return false;
							}
							
							if(kijelolesek[utolsoKijelolt] != elemek.elemek[sor(screenY)][oszlop(screenX)]) {
								
								utolsoKijelolt++;
								
								kijelolesek[utolsoKijelolt] = elemek.elemek[sor(screenY)][oszlop(screenX)];									
								kijelolesek[utolsoKijelolt].kijelol();	
									
								// A hang egyre magasabb a kijelölés hosszával
								long hid = beallitasok.hm.getHang(CPD_Eroforrasok.HANG_KIJELOL).lejatszasIDvel();
								// E.g. the fifth piece has index 4 and plays at pitch 1 + 0.05*4 =
								// 1.2.
								if(hid > 0){
									beallitasok.hm.getHang(CPD_Eroforrasok.HANG_KIJELOL)
									.hangZaj.setPitch(hid, 1f+0.05f*utolsoKijelolt);
								}				
							}									
						}					
					}
				}
			}
		}
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	/**
	 * Re-enables the touch handlers after erzekelesMegallit; touches made during the pause are
	 * dropped, not queued.
	 */
	public void erzekelesIndit(){
		erzekelesAktiv = true;		
	}
	public void erzekelesMegallit(){
		erzekelesAktiv = false;
	}
}
