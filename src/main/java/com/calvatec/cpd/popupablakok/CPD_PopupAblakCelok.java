/*
 * Builds and drives a popup that shows the player's star progress toward the next hero level and
 * can post that progress to Facebook. The constructor lays out the hero, the progress bar, the
 * star markers, the sparkles and the trophy, and loads the saved star total into both elozoCsillag
 * and aktualisCsillag. Before the popup shows, frissitesElott picks the tier, turns both totals
 * into counts within that tier and places the bar and star statically. After it shows,
 * frissitesUtan animates either the star sliding along the bar or a level-up with light rays, a
 * trophy and a hero swap. That order matters, because frissitesUtan reads the tier-relative
 * counts, the goal and trd that frissitesElott set.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.motor.akciok.HangLejatszasAkcio;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.Csillam;
import com.calvatec.motor.ui.SzovegesGomb;

public class CPD_PopupAblakCelok extends PopupAblak {

	/**
	 * Hero drawable chosen by frissitesElott for the current tier. It is applied at once when
	 * there is no level-up, or mid-animation in frissitesUtan when there is one.
	 */
	TextureRegionDrawable trd;
	/**
	 * Star goal of the current tier: 15, 25 or 150 depending on the branch taken in
	 * frissitesElott. It is the divisor for the bar width and the star position.
	 */
	int elerndoCsillag = 15;

	/**
	 * Both start as saved totals. After frissitesElott they hold counts relative to the tier's
	 * start, so the bar and the labels compare them against elerndoCsillag.
	 */
	public int elozoCsillag = 0;
	public int aktualisCsillag = 0;
	/**
	 * Star marker's horizontal offset from x = 350 * vzoom: (count + 1) / goal of an 800 * vzoom
	 * span.
	 */
	float csikSzelesseg = 0;
	/**
	 * Set only in frissitesElott, when aktualisCsillag crosses the next tier threshold. It selects
	 * the level-up animation, the post message keys and the text layout.
	 */
	boolean vanSzintUgras = false;
	/**
	 * When true, closing the popup also navigates away from the game screen (see elrejtesUtan).
	 */
	public boolean jatekbolJon = false;
	Image levelBgFenysugarak = null;

	/**
	 * Stays null until a tier of 1 or more is reached. It is passed into the post texts and the
	 * level-up text.
	 */
	String szintMegnevezes = null;
	String postkep = "fbFDSPostStateHero01.png";
	int szint = 0;
	Image hos;

	public Label szoveg;

	Image progress;

	Csillam cs1, cs2, cs3, cs4, cs5;
	Image sotetHos;

	Image csT;
	Group csTG;
	Label aktualisCsillagSzam;

	Image csU;
	Group csUG;
	Label elerendoCsillagSzam;

	Image kupa;

	public CPD_PopupAblakCelok(FizikaiKepernyo teljesKepernyo,
			PopupAblakStilus pas) {
		super(teljesKepernyo, pas);
		if (fejlecFelirat != null)
			fejlecFelirat.setText(b.nyelv.getSzoveg("PVC_cim"));

		// The OK button and the hardware back button both call jobbFelsoGombraKlikk, so the popup
		// keeps that handler even though this button is removed.
		jobbFelsoGomb.remove();

		// heroImage
		hos = new Image(b.tm.getTexturaRegio("hero01"));
		hos.setX(250 * b.kt.vzoom);
		hos.setY(220 * b.kt.vzoom);
		// Origin is set at the centre so the shrink-and-grow in frissitesUtan pivots around the
		// hero's middle.
		hos.setOrigin(hos.getWidth() / 2, hos.getHeight() / 2);

		levelBgFenysugarak = new Image(b.tm.getTexturaRegio("levelBgFenysugarak"));
		levelBgFenysugarak.setVisible(false);
		// Centre origin makes the endless rotate and pulse in frissitesUtan spin the rays in place
		// behind the hero.
		levelBgFenysugarak.setOrigin(levelBgFenysugarak.getWidth()/2, levelBgFenysugarak.getHeight()/2);
		levelBgFenysugarak.setX(hos.getX() - 350 * b.kt.vzoom);
		levelBgFenysugarak.setY(hos.getY() - 300 * b.kt.vzoom);
		tartalom.addActor(levelBgFenysugarak);

		// gombok
		SzovegesGomb gPost = new SzovegesGomb(b.eroforrasok.gs.get("popup"),
				b.nyelv.getSzoveg("post"));
		gPost.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Posts only when a Facebook object exists and the user is logged in. Otherwise
				// the touch is still consumed and nothing happens.
				if (b.fb != null)
					if (b.fb.belepve) {

						// A level-up uses the "new rank" title and body keys, otherwise the plain
						// rank keys. Both fill in the user name and szintMegnevezes and attach the
						// image named by postkep.
						if (vanSzintUgras) {
							b.analitika.logEsemeny("FB", "POST", "UJ RANK");
							String[] ertekek = {
									b.fb.felhasznalo.nev,
									szintMegnevezes };
							b.fb.post(
									"https://www.facebook.com/appcenter/example-game",
									b.nyelv.getSzoveg("FBRankUjCim", ertekek),
									b.nyelv.getSzoveg("FBRankUj", ertekek),
									"http://images.example/img/" + postkep,
									null);
						} else {
							b.analitika.logEsemeny("FB", "POST", "RANK");
							String[] ertekek = {
									b.fb.felhasznalo.nev,
									szintMegnevezes };
							b.fb.post(
									"https://www.facebook.com/appcenter/example-game",
									b.nyelv.getSzoveg("FBRankCim", ertekek),
									b.nyelv.getSzoveg("FBRank", ertekek),
									"http://images.example/img/" + postkep,
									null);
						}

					}
				return true;
			}
		});
		addGomb("jobb", gPost);

		SzovegesGomb gOk = new SzovegesGomb(b.eroforrasok.gs.get("popup"),
				b.nyelv.getSzoveg("ok"));
		gOk.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The OK button goes through the same handler as the hardware back button.
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("bal", gOk);

		// kerdes hatter
		Image kerdesHatter = new Image(
				b.tm.getTexturaRegio("achievementUnlockedBg"));
		kerdesHatter.setX((tartalom.getWidth() - kerdesHatter.getWidth()) / 2);
		kerdesHatter.setY(970 * b.kt.vzoom);
		tartalom.addActor(kerdesHatter);

		// kerdes
		szoveg = new Label("", new LabelStyle(
				b.bm.getBetu("mvb_feher").betu, null));
		// The text is inset 100 * vzoom on each side of its background.
		szoveg.setWidth(kerdesHatter.getWidth() - 200 * b.kt.vzoom);
		szoveg.setHeight(kerdesHatter.getHeight());
		szoveg.setAlignment(Align.center); // kozep
		szoveg.setY(kerdesHatter.getY());
		szoveg.setX(kerdesHatter.getX() + 100 * b.kt.vzoom);
		tartalom.addActor(szoveg);

		// progressHatter
		Image progressHatter = new Image(
				b.tm.getTexturaRegio("achievementProgressBg"));
		progressHatter.setX(550 * b.kt.vzoom);
		progressHatter.setY(-60 * b.kt.vzoom);
		tartalom.addActor(progressHatter);

		// progress
		progress = new Image(b.tm.getTexturaRegio("achievementProgress"));
		progress.setX(550 * b.kt.vzoom);
		progress.setY(-60 * b.kt.vzoom);
		// The bar is scaled only horizontally. A 0.5 x-scale corresponds to a full tier, since
		// frissitesElott uses 0.5 * (count + 1) / goal.
		progress.setScale(0.5f, 1f);
		tartalom.addActor(progress);

		// progressPotty
		Image progressPotty = new Image(
				b.tm.getTexturaRegio("achievementDotYellow"));
		progressPotty.setX(480 * b.kt.vzoom);
		progressPotty.setY(-60 * b.kt.vzoom);
		tartalom.addActor(progressPotty);

		// hos felrakál
		tartalom.addActor(hos);

		// Each sparkle gets random values for its last two arguments. They stay idle until
		// frissitesUtan calls indit during a level-up.
		cs1 = new Csillam(hos.getX() + -50 * b.kt.vzoom, hos.getY() + 400 * b.kt.vzoom, 1, true, (float)Math.random(), (float)Math.random());
		tartalom.addActor(cs1);
		cs2 = new Csillam(hos.getX() - 140 * b.kt.vzoom, hos.getY() - 80 * b.kt.vzoom, 1, true, (float)Math.random(), (float)Math.random());
		tartalom.addActor(cs2);
		cs3 = new Csillam(hos.getX() + 260 * b.kt.vzoom, hos.getY() - 150 * b.kt.vzoom, 1, true, (float)Math.random(), (float)Math.random());
		tartalom.addActor(cs3);
		cs4 = new Csillam(hos.getX() + 220 * b.kt.vzoom, hos.getY() + 450 * b.kt.vzoom, 1, true, (float)Math.random(), (float)Math.random());
		tartalom.addActor(cs4);
		cs5 = new Csillam(hos.getX() + 200 * b.kt.vzoom, hos.getY() + 50 * b.kt.vzoom, 1, true, (float)Math.random(), (float)Math.random());
		tartalom.addActor(cs5);
		

		// sotét hős
		sotetHos = new Image(b.tm.getTexturaRegio("heroNext01"));
		sotetHos.setX(1500 * b.kt.vzoom);
		sotetHos.setY(220 * b.kt.vzoom);

		tartalom.addActor(sotetHos);

		Image p1 = new Image(b.tm.getTexturaRegio("achievementDotYellow"));
		p1.setX(900 * b.kt.vzoom);
		p1.setY(450 * b.kt.vzoom);
		tartalom.addActor(p1);

		Image p2 = new Image(b.tm.getTexturaRegio("achievementDotYellow"));
		p2.setX(1100 * b.kt.vzoom);
		p2.setY(450 * b.kt.vzoom);
		tartalom.addActor(p2);

		Image p3 = new Image(b.tm.getTexturaRegio("achievementDotYellow"));
		p3.setX(1300 * b.kt.vzoom);
		p3.setY(450 * b.kt.vzoom);
		tartalom.addActor(p3);

		Image p4 = new Image(b.tm.getTexturaRegio("achievementDotYellow"));
		p4.setX(2150 * b.kt.vzoom);
		p4.setY(450 * b.kt.vzoom);
		// The last two dots are drawn at half opacity.
		p4.setColor(1f, 1f, 1f, 0.5f);
		tartalom.addActor(p4);

		Image p5 = new Image(b.tm.getTexturaRegio("achievementDotYellow"));
		p5.setX(2350 * b.kt.vzoom);
		p5.setY(450 * b.kt.vzoom);
		p5.setColor(1f, 1f, 1f, 0.5f);
		tartalom.addActor(p5);

		// csillag
		csT = new Image(b.tm.getTexturaRegio("achievementStar"));
		csTG = new Group();
		csTG.setWidth(csT.getWidth());
		csTG.setHeight(csT.getHeight());
		csTG.setX(350 * b.kt.vzoom);
		csTG.setY(-180 * b.kt.vzoom);

		csTG.addActor(csT);
		// Centre origin lets the 0.4 to 1 bounce in frissitesUtan pulse the star without shifting
		// it.
		csTG.setOrigin(csTG.getWidth() / 2, csTG.getHeight() / 2);

		LabelStyle ls_sg_feher_kicsi = new LabelStyle(b.bm.getBetu(
				"sg_feher_kicsi").betu, null);

		// csillag szam
		aktualisCsillagSzam = new Label("0", ls_sg_feher_kicsi);
		aktualisCsillagSzam.setWidth(csTG.getWidth());
		aktualisCsillagSzam.setHeight(csTG.getHeight());
		aktualisCsillagSzam.setAlignment(Align.center, Align.center);
		aktualisCsillagSzam.setY(0);
		aktualisCsillagSzam.setX(0);
		csTG.addActor(aktualisCsillagSzam);
		tartalom.addActor(csTG);

		// csillag ures
		csU = new Image(b.tm.getTexturaRegio("achievementStarEmpty"));
		csUG = new Group();
		csUG.setWidth(csT.getWidth());
		csUG.setHeight(csT.getHeight());
		csUG.setX(1600 * b.kt.vzoom);
		csUG.setY(-180 * b.kt.vzoom);

		csUG.addActor(csU);

		// csillag szam
		elerendoCsillagSzam = new Label("30", ls_sg_feher_kicsi);
		elerendoCsillagSzam.setWidth(csTG.getWidth());
		elerendoCsillagSzam.setHeight(csTG.getHeight());
		elerendoCsillagSzam.setAlignment(Align.center, Align.center);
		elerendoCsillagSzam.setY(0);
		elerendoCsillagSzam.setX(0);
		csUG.addActor(elerendoCsillagSzam);
		tartalom.addActor(csUG);

		// Both fields get the same saved total, so unless one is changed before showing, no
		// progress animation runs.
		elozoCsillag = aktualisCsillag = b.ad.getAdattarolo("kodolatlan")
				.getInteger("osszescsillag", 0);
		
		// kupa
		kupa = new Image(b.tm.getTexturaRegio("trophy"));
		kupa.setX(1700 * b.kt.vzoom);
		kupa.setY(800 * b.kt.vzoom);
		// The trophy stays hidden until a level-up animation makes it visible.
		kupa.setVisible(false);
		tartalom.addActor(kupa);

	}

	/**
	 * Plays the show animation using the tier-relative counts, goal and drawable that
	 * frissitesElott prepared.
	 */
	public void frissitesUtan() {
		if (!vanSzintUgras) {
			
			levelBgFenysugarak.setVisible(false);
			// Clearing actions stops the endless ray animation left from an earlier level-up, so
			// it does not keep running or stack.
			levelBgFenysugarak.clearActions();
			
			// With equal counts nothing moves, and the bar and star stay where frissitesElott
			// placed them.
			if (aktualisCsillag > elozoCsillag) {
				// pötty mozgatás

				csikSzelesseg = ((float) (aktualisCsillag + 1))
						/ ((float) (elerndoCsillag)) * 800 * b.kt.vzoom;

				progress.addAction(Actions.scaleTo(0.5f
						* ((float) (aktualisCsillag + 1))
						/ ((float) (elerndoCsillag)), 1f, 1, Interpolation.swing));

				// The movement and sounds run in parallel. The slide sound plays at 0.5 s and the
				// coin sound at 1.6 s, while the star slides for 1 s, shrinks to 0.4 and bounces
				// back.
				csTG.addAction(Actions.parallel(
						Actions.sequence(
								Actions.delay(0.5f),
								new HangLejatszasAkcio(CPD_Eroforrasok.HANG_BECSUSZAS),
								Actions.delay(1.1f),
								new HangLejatszasAkcio(CPD_Eroforrasok.HANG_ERME_BEGYUJTES)),
						Actions.sequence(
								Actions.moveTo(350 * b.kt.vzoom
										+ csikSzelesseg,
										csTG.getY(), 1, Interpolation.swing),
								Actions.scaleTo(0.4f, 0.4f, 0.4f, Interpolation.bounceOut),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										// The count label changes only while the star is shrunk,
										// so the old value (elozoCsillag) shows until then.
										aktualisCsillagSzam
												.setText(aktualisCsillag + "");
									}
								}),
								Actions.scaleTo(1, 1, 0.4f, Interpolation.bounceOut))));

			}
		} else {
			levelBgFenysugarak.setVisible(true);
			// clearActions comes before the forever actions so that repeated shows do not stack
			// rotations or pulses.
			levelBgFenysugarak.clearActions();
			
			
			// The rays pulse through 0.9, 1.1 and 1.0 scale every 1.6 s and rotate 100 degrees
			// every 8 s, both forever.
			levelBgFenysugarak.addAction(Actions.parallel( Actions.forever(
					Actions.sequence(
					    	Actions.scaleTo(0.9f, 0.95f, 0.4f),
					    	Actions.scaleTo(1.1f, 1.05f, 0.8f),
					    	Actions.scaleTo(1.0f, 1.0f, 0.4f)
					 )), Actions.forever(Actions.rotateBy(100, 8))
	        ));
			
			// The trophy jumps to 10x scale while still hidden, then becomes visible and shrinks
			// to normal size over 1 s before the clack sound.
			kupa.addAction(
	        		Actions.sequence(
	        			Actions.scaleTo(10f, 10f, 0),
	        			Actions.visible(true),
	        			Actions.scaleTo(1f, 1f, 1, Interpolation.swingIn),
	        			new HangLejatszasAkcio(CPD_Eroforrasok.HANG_CSATT)
	        		)
	        	);
			
			//hos

			hos.addAction(
	        		Actions.sequence(
            			new HangLejatszasAkcio(CPD_Eroforrasok.HANG_ACHIEVEMENT),
            			Actions.scaleTo(0, 0, 0.7f, Interpolation.swingIn),
            			Actions.run(new Runnable() {
        			    	@Override
        			    	public void run() {
        			    		// The drawable is swapped while the hero is scaled to zero, so the
        			    		// old and new hero never appear mid-swap. The sparkles start at
        			    		// the same moment.
        			    		hos.setDrawable(trd);
        			    		cs1.indit();
        			    		cs2.indit();
        			    		cs3.indit();
        			    		cs4.indit();
        			    		cs5.indit();
        			    	}
        			    }),
            			Actions.scaleTo(1, 1, 0.7f, Interpolation.swingOut)
	
	        		)
        		);
			
	        
		}
	}

	/**
	 * Runs before showing. It resets the level-up state, turns the stored totals into
	 * tier-relative counts and positions everything without animation.
	 */
	public void frissitesElott() {
		
		// Sparkles from a previous level-up are stopped so they only run after a new hero swap.
		cs1.leallit();
		cs2.leallit();
		cs3.leallit();
		cs4.leallit();
		cs5.leallit();
		
		// vanSzintUgras must be reset here, because each branch below only ever sets it to true.
		vanSzintUgras = false;
		kupa.setVisible(false);

		// Stars are split into tiers at 15, 30, 45, 70, 95 and 120 totals. Each branch turns both
		// counts from totals into counts within the tier and picks that tier's goal.
		if (elozoCsillag < 15) {
			// Example: elozoCsillag 10 and aktualisCsillag 17 lead to a level-up. Both counts
			// become 2, the goal is 15 and the tier is 1, so the bar starts and stays at 3/15.
			if (aktualisCsillag >= 15) {
				vanSzintUgras = true;

				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero02"));

				elozoCsillag = aktualisCsillag = aktualisCsillag - 15;
				elerndoCsillag = 15;
				
				szintMegnevezes = b.nyelv.getSzoveg("HOS_szint1");

				szint = 1;

			} else {
				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero01"));

				elerndoCsillag = 15;
				szint = 0;
			}
		} else if (elozoCsillag < 30) {
			if (aktualisCsillag >= 30) {
				vanSzintUgras = true;

				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero03"));
				elozoCsillag = aktualisCsillag = aktualisCsillag - 30;
				elerndoCsillag = 15;
				
				szintMegnevezes = b.nyelv.getSzoveg("HOS_szint2");

				szint = 2;

			} else {
				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero02"));

				// Example: elozoCsillag 20 and aktualisCsillag 22 give 5 and 7 within tier 1. The
				// star starts at 6/15 of the bar and frissitesUtan slides it to 8/15.
				aktualisCsillag = aktualisCsillag - 15;
				elozoCsillag = elozoCsillag - 15;
				elerndoCsillag = 15;
				szint = 1;
			}

		} else if (elozoCsillag < 45) {
			if (aktualisCsillag >= 45) {
				vanSzintUgras = true;

				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero04"));

				elozoCsillag = aktualisCsillag = aktualisCsillag - 45;
				elerndoCsillag = 25;
				
				szintMegnevezes = b.nyelv.getSzoveg("HOS_szint3");

				szint = 3;

			} else {
				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero03"));

				aktualisCsillag = aktualisCsillag - 30;
				elozoCsillag = elozoCsillag - 30;
				elerndoCsillag = 15;
				szint = 2;
			}
		} else if (elozoCsillag < 70) {
			if (aktualisCsillag >= 70) {
				vanSzintUgras = true;

				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero05"));
				elozoCsillag = aktualisCsillag = aktualisCsillag - 70;
				elerndoCsillag = 25;

				szintMegnevezes = b.nyelv.getSzoveg("HOS_szint4");
				szint = 4;
				
			} else {
				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero04"));

				aktualisCsillag = aktualisCsillag - 45;
				elozoCsillag = elozoCsillag - 45;
				elerndoCsillag = 25;
				szint = 3;
			}
		} else if (elozoCsillag < 95) {
			if (aktualisCsillag >= 95) {
				vanSzintUgras = true;

				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero06"));
				elozoCsillag = aktualisCsillag = aktualisCsillag - 95;
				elerndoCsillag = 25;
				
				szintMegnevezes = b.nyelv.getSzoveg("HOS_szint5");

				szint = 5;

			} else {
				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero05"));

				aktualisCsillag = aktualisCsillag - 70;
				elozoCsillag = elozoCsillag - 70;
				
				elerndoCsillag = 25;
				szint = 4;
			}
		}  else if (elozoCsillag < 120) {
			if (aktualisCsillag >= 120) {
				vanSzintUgras = true;

				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero06"));
				elozoCsillag = aktualisCsillag = aktualisCsillag - 120;
				// Reaching 120 sets a goal of 150, and no branch defines a level-up beyond this
				// tier.
				elerndoCsillag = 150;
				
				szintMegnevezes = b.nyelv.getSzoveg("HOS_szint6");

				szint = 6;

			} else {
				// Tier 5 (95 to 119 stars) uses hero06, the same drawable as tier 6.
				trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero06"));

				aktualisCsillag = aktualisCsillag - 95;
				elozoCsillag = elozoCsillag - 95;
				
				elerndoCsillag = 25;
				szint = 5;
			}
		} else {
			// From 120 stars on there is no further threshold, so no level-up is possible.
			trd = new TextureRegionDrawable(b.tm.getTexturaRegio("hero06"));
			aktualisCsillag = aktualisCsillag - 120;
			elozoCsillag = elozoCsillag - 120;
			elerndoCsillag = 150;
			szint = 6;
		}

		// Sets the level name and post image for any tier from 1 to 6, with or without a level-up.
		// For tier 0 both keep their previous values.
		if (szint == 1) {
			szintMegnevezes = b.nyelv.getSzoveg("HOS_szint1");
			postkep = "fbFDSPostStateHero01.png";
		} else if (szint == 2){
			szintMegnevezes = b.nyelv.getSzoveg("HOS_szint2");
			postkep = "fbFDSPostStateHero02.png";
		} else if (szint == 3){
			szintMegnevezes = b.nyelv.getSzoveg("HOS_szint3");
			postkep =  "fbFDSPostStateHero03.png";
		} else if (szint == 4){
			szintMegnevezes = b.nyelv.getSzoveg("HOS_szint4");
			postkep = "fbFDSPostStateHero04.png";
		} else if (szint == 5){
			szintMegnevezes = b.nyelv.getSzoveg("HOS_szint5");
			postkep = "fbFDSPostStateHero05.png";
		} else if (szint == 6){
			szintMegnevezes = b.nyelv.getSzoveg("HOS_szint6");
			postkep = "fbFDSPostStateHero06.png";
		}

		elerendoCsillagSzam.setText(elerndoCsillag + "");
		aktualisCsillagSzam.setText(elozoCsillag + "");
		// The bar and star start from elozoCsillag. frissitesUtan later animates them toward
		// aktualisCsillag.
		csikSzelesseg = ((float) (elozoCsillag + 1)) / ((float) (elerndoCsillag))
				* 800 * b.kt.vzoom;
		progress.setScale(0.5f
				* ((float) (elozoCsillag + 1)) / ((float) (elerndoCsillag)), 1f);
		csTG.setX(350 * b.kt.vzoom + csikSzelesseg);

		// A level-up shows the level name left-aligned and leaves the hero unchanged for now.
		// Otherwise the hero is set directly and the remaining star count is shown.
		if (vanSzintUgras) {
			String par[] = new String[1];
			par[0] = szintMegnevezes;
			szoveg.setText(b.nyelv.getSzoveg("PVC_szoveg2", par));
			szoveg.setAlignment(Align.left, Align.center); // bal, kozep
		} else {
			hos.setDrawable(trd);

			String par[] = new String[1];
			par[0] = (elerndoCsillag - aktualisCsillag) + "";
			// A remaining count of exactly one selects a separate text key, for example the goal
			// 15 reached with 14 stars.
			if (elerndoCsillag - aktualisCsillag == 1) {
				szoveg.setText(b.nyelv.getSzoveg("PVC_szoveg1_1", par));
			} else {
				szoveg.setText(b.nyelv.getSzoveg("PVC_szoveg1", par));
			}
			szoveg.setAlignment(Align.center, Align.center);
		}
	}

	@Override
	public void betoltes() {
		super.betoltes();
	}

	@Override
	public void elrejtesUtan() {
		// The cast assumes the screen registered as "jatek" is a CPD_JatekKepernyo.
		if(jatekbolJon) {
			((CPD_JatekKepernyo)b.fk.getKepernyo("jatek")).elnavigalJatekOldalrol();
		}
	}

	@Override
	public void megjelenitesUtan() {
		frissitesUtan();
	}

	@Override
	public void megjelenitesElott() {
		frissitesElott();
		// The post button appears only from tier 1 onward and only when a Facebook user is logged
		// in.
		if (szint != 0 && b.fb != null && b.fb.belepve)
			jobbGomb.setVisible(true);
		else
			jobbGomb.setVisible(false);
	}

	@Override
	public void HWVisszaGomb() {
		// The hardware back button goes through the same handler as the OK button.
		jobbFelsoGombraKlikk();
	}

}
