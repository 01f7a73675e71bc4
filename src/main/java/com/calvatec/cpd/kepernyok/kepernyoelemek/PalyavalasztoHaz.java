/*
 * Draws one level as a house on the level-select screen, built from background, door and window,
 * roof, lock, star and label images. The constructor caches the shared textures in static fields,
 * sets the static connection points, adds a tap listener and an endless bobbing action, then calls
 * frissit. frissit compares palya.statusz with elozoStatusz to decide whether to create each image
 * or only swap its drawable, so it can be rerun after the level data changes. Tapping an open or
 * completed level plays a sound, loads this level into the "palyakezdo" screen and switches to
 * that screen.
 */
package com.calvatec.cpd.kepernyok.kepernyoelemek;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.kepernyok.PalyaKezdesVegAblak;
import com.calvatec.cpd.kepernyok.PalyavalasztoAblak;
import com.calvatec.motor.betuk.Betu;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.util.Pont;

public class PalyavalasztoHaz extends Group {

	/**
	 * NORMAL and TETOS share the first background but differ in door colour and roof; HAVAS uses
	 * the second background.
	 */
	public static final int STILUS_NORMAL = 1;
	public static final int STILUS_TETOS = 2;
	public static final int STILUS_HAVAS = 3;

	/**
	 * Points in house-local coordinates where dotted lines attach. Every constructor overwrites
	 * them, so all houses share one set, and PalyavalasztoVonal reads them only after a house
	 * exists.
	 */
	public static Pont[] csatlakozasiPontok;

	/**
	 * Texture cache shared by all houses and filled on first construction; frissit looks up the
	 * star background and lock regions again by name instead of reading these fields.
	 */
	public static TextureRegion levelLakat = null;
	public static TextureRegion levelCsillagBg = null;
	public static TextureRegionDrawable levelBg01 = null;
	public static TextureRegionDrawable levelBg01Zart = null;
	public static TextureRegionDrawable levelBg02 = null;
	public static TextureRegionDrawable levelBg02Zart = null;
	public static TextureRegionDrawable levelBgAjtoAblakBarna = null;
	public static TextureRegionDrawable levelBgAjtoAblakKek = null;
	public static TextureRegionDrawable levelBgAjtoAblakZart = null;
	public static TextureRegionDrawable levelBgTetoZart = null;
	public static TextureRegionDrawable levelBgTeto = null;
	public static TextureRegionDrawable levelCsillag = null;
	public static TextureRegionDrawable levelCsillagUres = null;
	
	public static Betu betu = null;
	public static Beallitasok b = null;

	public int stilus = 0;
	public Palya palya = null;

	Image hatter = null;
	Image csillagHatter = null;
	Image ajtoAblak = null;
	Image teto = null;
	Image lakat = null;
	Image csillag1 = null;
	Image csillag2 = null;
	Image csillag3 = null;
	Label sorszam = null;

	/**
	 * Status seen by the last frissit call; once an image exists, a difference from the current
	 * status makes frissit swap its drawable.
	 */
	int elozoStatusz = 0;
	int elozoCsillagokSzama = 0;
	boolean elozoTeljesitett = false;
	int elozoZIndex = 0;
	
	PalyavalasztoAblak pa;

	public PalyavalasztoHaz(PalyavalasztoAblak palyavalasztoAblak, Palya palyaAdat, float x, float y, int stilus) {

		// pálya adatok és a házikó stílusának beállítása:
		this.pa = palyavalasztoAblak;
		
		// The settings singleton is fetched once and kept in a static field for every later house.
		if (b == null) {
			b = Beallitasok.getInstance();
		}

		palya = palyaAdat;
		this.stilus = stilus;
		
		this.setX(x);
		this.setY(y);

		// Seeding these does not skip first-time building, because the images are still null when
		// the constructor's frissit runs.
		elozoStatusz = palyaAdat.statusz;
		elozoCsillagokSzama = palyaAdat.csillagokSzama;
		
		// Each drawable is created only while null, so each texture is looked up once across all
		// houses.
		if (levelBg01 == null) {
			levelBg01 = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBg01"));
		}

		if (levelBg01Zart == null) {
			levelBg01Zart = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBg01Zart"));
		}

		if (levelBg02 == null) {
			levelBg02 = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBg02"));
		}

		if (levelBg02Zart == null) {
			levelBg02Zart = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBg02Zart"));
		}

		if (levelBgAjtoAblakBarna == null) {
			levelBgAjtoAblakBarna = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBgAjtoAblakBarna"));
		}

		if (levelBgAjtoAblakKek == null) {
			levelBgAjtoAblakKek = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBgAjtoAblakKek"));
		}

		if (levelBgAjtoAblakZart == null) {
			levelBgAjtoAblakZart = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBgAjtoAblakZart"));
		}

		if (levelBgTeto == null) {
			levelBgTeto = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBgTeto"));
		}

		if (levelBgTetoZart == null) {
			levelBgTetoZart = new TextureRegionDrawable(b.tm.getTexturaRegio("levelBgTetoZart"));
		}

		if (levelCsillag == null) {
			levelCsillag = new TextureRegionDrawable(b.tm.getTexturaRegio("levelCsillag"));
		}

		if (levelCsillagBg == null) {
			levelCsillagBg = b.tm.getTexturaRegio("levelCsillagBg");
		}

		if (levelCsillagUres == null) {
			levelCsillagUres = new TextureRegionDrawable(b.tm.getTexturaRegio("levelCsillagUres"));
		}

		if (levelLakat == null) {
			levelLakat = b.tm.getTexturaRegio("levelLakat");
		}
		
		this.addListener(new ActorGestureListener() {

			// Only NYITOTT or TELJESITETT levels open, but frissit runs on every tap so the images
			// follow the current status.
			@Override
			public void tap(InputEvent event, float x, float y, int pointer, int button) {
				
				// csak felnyitott (1) vagy teljesített (2) pályára lehet belépni:
				if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {

					b.hm.getHang(2).lejatszas();

					((PalyaKezdesVegAblak)b.fk.kepernyok.get("palyakezdo")).frissit(palya);

					// The target screen is refreshed with this level before the switch, so it
					// already shows this level when it slides in with a 0.7 second effect.
					b.fk.kepernyoValtasa(b.fk.kepernyok.get("palyakezdo"), new BejovoTeglalaposValtasEffekt(0.7f));
				}				
				frissit();
			}
		});

		// a vonalak csatlakozási pontjai a házikón:
		csatlakozasiPontok = new Pont[3];

		// Bottom middle point: with a 600-pixel region and vzoom 1, this gives (250, 10). The
		// other two points sit a third of the way up, near the left and right edges.
		csatlakozasiPontok[0] = new Pont(((levelBg01Zart.getRegion().getRegionWidth() / 2.0f) - (50 * b.kt.vzoom)), 10 * b.kt.vzoom);

		csatlakozasiPontok[1] = new Pont(50 * b.kt.vzoom, levelBg01Zart.getRegion().getRegionHeight() / 3.0f);

		csatlakozasiPontok[2] = new Pont((levelBg01Zart.getRegion().getRegionWidth() - (200 * b.kt.vzoom)), levelBg01Zart.getRegion().getRegionHeight() / 3.0f);
		
		// "random" lebegős animáció a pályaválasztó oldalon:
		addAction(Actions.sequence(Actions.delay((float)Math.random() * 3.0f), 
				Actions.forever(  
						Actions.sequence(Actions.moveBy(0.0f, (100 * b.kt.vzoom), 2.0f, Interpolation.sine), Actions.moveBy(0.0f, (-100 * b.kt.vzoom), 2.0f, Interpolation.sine))  
						)));
				
		
		// Runs last, because the images it builds rely on the cached drawables set above.
		frissit();
	}

	/**
	 * Each layer is built on the first call for the current status and later only swapped when the
	 * status has changed; elozoStatusz is updated at the end so every layer sees the same
	 * comparison.
	 */
	public void frissit() {

		// háttérhez tartozó csillagok kezelése:
		if (csillagHatter == null) {
			// Stars exist only for completed levels. The background sits at (50, 750) times vzoom,
			// so with vzoom 0.5 it is at (25, 375) and the first star at (45, 390).
			if (palya.statusz == Palya.TELJESITETT) {

				csillagHatter = new Image(b.tm.getTexturaRegio("levelCsillagBg"));
				csillagHatter.setX(50 * b.kt.vzoom);
				csillagHatter.setY(750 * b.kt.vzoom);
				addActor(csillagHatter);
				// Z-index 0 puts the star background behind every existing child, while the stars
				// added after it are drawn on top.
				csillagHatter.setZIndex(0);
				
				csillag1 = new Image(levelCsillagUres);
				csillag1.setX(csillagHatter.getX() + (40.0f * b.kt.vzoom));
				csillag1.setY(csillagHatter.getY() + (30.0f * b.kt.vzoom));
				addActor(csillag1);
				
				csillag2 = new Image(levelCsillagUres);
				// The middle star is centred horizontally on the background and placed higher than
				// the outer two.
				csillag2.setX(csillagHatter.getX() + ((csillagHatter.getWidth() - csillag2.getWidth()) / 2));
				csillag2.setY(csillagHatter.getY() + (120.0f * b.kt.vzoom));
				addActor(csillag2);
				
				csillag3 = new Image(levelCsillagUres);
				csillag3.setX(csillagHatter.getX() + csillagHatter.getWidth() - csillag3.getWidth() - (40.0f * b.kt.vzoom));
				csillag3.setY(csillagHatter.getY() + (30.0f * b.kt.vzoom));
				addActor(csillag3);	
			} 
		}
		else if(palya.statusz != Palya.TELJESITETT) {
			// Leaving the completed status removes the stars and clears csillagHatter, so a later
			// completion rebuilds them with empty star drawables.
			this.removeActor(csillagHatter);
			this.removeActor(csillag1);
			this.removeActor(csillag2);
			this.removeActor(csillag3);
			csillagHatter = null;
		}
		// The count decides how many stars, from the left, get the filled drawable; a count of 2
		// fills csillag1 and csillag2.
		if(palya.statusz == Palya.TELJESITETT) {
			if (palya.csillagokSzama >= 1) {
				csillag1.setDrawable(levelCsillag);
			}
			if (palya.csillagokSzama >= 2) {
				csillag2.setDrawable(levelCsillag);
			}
			if (palya.csillagokSzama >= 3) {
				csillag3.setDrawable(levelCsillag);
			}			
		}

		// a kimaradt dolgok beállítása:
		if (hatter == null) {

			// A status matching neither branch leaves hatter null, nothing is added, and the next
			// call tries again.
			if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {
				if (stilus == STILUS_NORMAL) {
					hatter = new Image(levelBg01);
				}
				if (stilus == STILUS_TETOS) {
					hatter = new Image(levelBg01);
				}
				if (stilus == STILUS_HAVAS) {
					hatter = new Image(levelBg02);
				}
			} 
			else if (palya.statusz == Palya.ZART) {
				if (stilus == STILUS_NORMAL) {
					hatter = new Image(levelBg01Zart);
				}
				if (stilus == STILUS_TETOS) {
					hatter = new Image(levelBg01Zart);
				}
				if (stilus == STILUS_HAVAS) {
					hatter = new Image(levelBg02Zart);
				}
			}
			if (hatter != null) {
				addActor(hatter);
			}
		} 
		else {
			// Only the drawable changes, so the background keeps its place in the child order.
			if (elozoStatusz != palya.statusz) {
				
				elozoZIndex = hatter.getZIndex();
				
				if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {
					if (stilus == STILUS_NORMAL) {
						hatter.setDrawable(levelBg01);
					}
					if (stilus == STILUS_TETOS) {
						hatter.setDrawable(levelBg01);
					}
					if (stilus == STILUS_HAVAS) {
						hatter.setDrawable(levelBg02);
					}
				} 
				else if (palya.statusz == Palya.ZART) {
					if (stilus == STILUS_NORMAL) {
						hatter.setDrawable(levelBg01Zart);
					}
					if (stilus == STILUS_TETOS) {
						hatter.setDrawable(levelBg01Zart);
					}
					if (stilus == STILUS_HAVAS) {
						hatter.setDrawable(levelBg02Zart);
					}
				}
			}
		}

		// Open NORMAL houses get the blue door and window, TETOS and HAVAS the brown one, and
		// locked houses of every style share one texture.
		if (ajtoAblak == null) {

			if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {
				if (stilus == STILUS_NORMAL) {
					ajtoAblak = new Image(levelBgAjtoAblakKek);
				}
				if (stilus == STILUS_TETOS) {
					ajtoAblak = new Image(levelBgAjtoAblakBarna);
				}
				if (stilus == STILUS_HAVAS) {
					ajtoAblak = new Image(levelBgAjtoAblakBarna);
				}
			} 
			else if (palya.statusz == Palya.ZART) {
				ajtoAblak = new Image(levelBgAjtoAblakZart);
			}			
			if (ajtoAblak != null) {
				addActor(ajtoAblak);
			}
		} 
		else if (elozoStatusz != palya.statusz) {
			
			if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {
				if (stilus == STILUS_NORMAL) {
					ajtoAblak.setDrawable(levelBgAjtoAblakKek);
				}
				if (stilus == STILUS_TETOS) {
					ajtoAblak.setDrawable(levelBgAjtoAblakBarna);
				}
				if (stilus == STILUS_HAVAS) {
					ajtoAblak.setDrawable(levelBgAjtoAblakBarna);
				}
			} 
			else if (palya.statusz == Palya.ZART) {
				ajtoAblak.setDrawable(levelBgAjtoAblakZart);
			}			
		}

		// NORMAL houses have no roof, so teto stays null for them.
		if (teto == null) {

			if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {
				if (stilus == STILUS_TETOS) {
					teto = new Image(levelBgTeto);
				}
				if (stilus == STILUS_HAVAS) {
					teto = new Image(levelBgTeto);
				}
			} 
			else if (palya.statusz == Palya.ZART) {
				if (stilus == STILUS_TETOS) {
					teto = new Image(levelBgTetoZart);
				}
				if (stilus == STILUS_HAVAS) {
					teto = new Image(levelBgTetoZart);
				}
			}			
			if (teto != null) {
				addActor(teto);
			}
		} 
		else if (elozoStatusz != palya.statusz) {
			if (palya.statusz == Palya.NYITOTT || palya.statusz == Palya.TELJESITETT) {
				if (stilus == STILUS_TETOS) {
					teto.setDrawable(levelBgTeto);
				}
				if (stilus == STILUS_HAVAS) {
					teto.setDrawable(levelBgTeto);
				}
			} 
			else if (palya.statusz == Palya.ZART) {
				if (stilus == STILUS_TETOS) {
					teto.setDrawable(levelBgTetoZart);
				}
				if (stilus == STILUS_HAVAS) {
					teto.setDrawable(levelBgTetoZart);
				}
			}  	
		}

		// This must come after all the layer checks above, since those compare against the old
		// value.
		elozoStatusz = palya.statusz;
		elozoCsillagokSzama = palya.csillagokSzama;

		// Created once when nev is not empty, but it displays palyaNev, centred in a 200-unit-wide
		// box at (800, 430) times vzoom.
		if (sorszam == null && palya.nev.length() > 0) {

			Label.LabelStyle ls = new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null);
		
			sorszam = new Label(palya.palyaNev, ls);
			sorszam.setWidth(200 * b.kt.vzoom);
			sorszam.setX(800 * b.kt.vzoom);
			sorszam.setY(430 * b.kt.vzoom);
			// középre igazítás:
			sorszam.setAlignment(Align.center);
			addActor(sorszam);
		}

		// zárolás:
		if (lakat == null && palya.statusz == Palya.ZART) {
			// The lock is built only for a locked level; once unlocked it is hidden rather than
			// removed.
			lakat = new Image(b.tm.getTexturaRegio("levelLakat"));
			lakat.setX(280 * b.kt.vzoom);
			lakat.setY(120 * b.kt.vzoom);
			addActor(lakat);
		} 
		else {
			if (lakat != null && palya.statusz != Palya.ZART) {
				lakat.setVisible(false);
			}
		}

		// The group takes its size from the background, which sets the area used for the house's
		// layout and hit testing.
		if (hatter != null) {
			setWidth(hatter.getWidth());
			setHeight(hatter.getHeight());
		}
	}
}
