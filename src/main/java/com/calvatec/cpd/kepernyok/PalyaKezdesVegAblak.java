/*
 * Builds and drives the screen shown before and after a level. It has a leaderboard panel with two
 * tabs, a start panel with the level goal and play and shop buttons, and an end panel with
 * animated stars, score and coin counters, and restart, share and next buttons. frissit(Palya)
 * prepares the start view. sikeresTeljesites switches to the end view, runs the counters and locks
 * the guarded buttons through animFolyamatban until a delayed action clears it. Tab touches and
 * megjelenitesUtan call toplistaFrissit, which either loads a leaderboard asynchronously into
 * toplistaUI or shows the login prompt. Every button handler and leaderboard load reads the palya
 * field, so frissit or sikeresTeljesites must set it first.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.cpd.jatek.CPD_JatekKepernyo;
import com.calvatec.cpd.jatek.CPD_Palya;
import com.calvatec.cpd.jatek.ElerendoCel;
import com.calvatec.cpd.keprnyostilusok.CPD_FejlecesPopupAblakStilus;
import com.calvatec.cpd.keprnyostilusok.CPD_ToplistaElemUIStilus;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakFBBelepes;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakVege;
import com.calvatec.motor.akciok.SzamolasAkcio;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.fb.FBCallback;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.UIKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.toplista.Toplista;
import com.calvatec.motor.toplista.ToplistaBetoltveEsemeny;
import com.calvatec.motor.toplista.ToplistaElemUIStilus;
import com.calvatec.motor.toplista.ToplistaUI;
import com.calvatec.motor.ui.Gomb;
import com.calvatec.motor.ui.SzovegesGomb;
import com.calvatec.motor.ui.SzovegesGombIkonnal;
import com.calvatec.motor.ui.VegeCsillag;

/**
 * The start and end content share one background frame: kezdesGroup and vegeGroup cover the same
 * rectangle, and the code shows one and hides the other. The leaderboard, stars, login prompt and
 * back button sit directly on the screen, so they stay visible in both modes.
 */
public class PalyaKezdesVegAblak extends UIKepernyo {
	Image k1;
	Image k2;
	Image k3;
	Image k4;
	Image l1;
	Image l2;
	Image l3;
	Image l4;
	Image l5;
	/**
	 * Base Y for the whole layout. Every panel's vertical position is an offset from it, scaled by
	 * vzoom.
	 */
	float startY;
	boolean sikeresJatekbolJon;
		String palyaNev;
		String palyaLeiras;
		CPD_Palya palya;
	/**
	 * While true, the play, shop, restart, share, next, login and back handlers do nothing. Only
	 * sikeresTeljesites sets it, and a delayed action clears it 4 s later.
	 */
	boolean animFolyamatban;
	ToplistaElemUIStilus tes;
		Image listaHatter;
		Image mindenkiGomb;
		Label mindenkiGombSzoveg;
		Group mindenkiGombSzovegWrapper;
		Image baratokGomb;
		Label baratokGombSzoveg;
		Group baratokGombSzovegWrapper;
		Image nincsBelepveHatter;
		Label nincsBelepveLabel;
		/**
		 * Children of these two groups use coordinates local to the group, not to the screen.
		 */
		Group kezdesGroup;
		Group vegeGroup;
			/**
			 * The stars are not inside either group, so they keep their state when the view
			 * switches between start and end.
			 */
			VegeCsillag csil1;
			VegeCsillag csil3;
			VegeCsillag csil2;
			
			Label kezdesPalyaSzam;
				Image celIkon;
				Label szoveg;
			
			Label vegePalyaSzam;
			Label vegeErme;
			Label vegeErmeErtek;
			Label vegePont;
			Label vegePontErtek;
			Label vegeEddigiLegjobb;
			Label vegeEddigiLegjobbErtek;
			SzovegesGombIkonnal postGomb;
			SzovegesGombIkonnal inditGomb;			
		ToplistaUI toplistaUI;
		SzovegesGombIkonnal fbGomb;
				
	/**
	 * Starts off-screen to the left; megjelenitVisszaGomb and elrejtVisszaGomb slide it in and
	 * out.
	 */
	Gomb gVissza;
	
	public PalyaKezdesVegAblak(FizikaiKepernyo teljesKepernyo){
		super(teljesKepernyo);
		// Anchoring to the screen height keeps the top of the layout at the same distance from the
		// top edge whatever the screen height is.
		this.startY = b.kt.KEPERNYOMAGASSAGA - 4550.0f * b.kt.vzoom;
		this.sikeresJatekbolJon = false;
		this.palyaNev = " ";
		this.palyaLeiras = " ";
		this.palya = null;
		this.animFolyamatban = false;
		this.tes = new CPD_ToplistaElemUIStilus();
		
		LabelStyle lsFeher = new LabelStyle(b.bm.getBetu("sg_feher_kicsi").betu, null);
		LabelStyle lsSarga = new LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null);
		LabelStyle lsSargaK = new LabelStyle(b.bm.getBetu("sg_sarga_nkicsi").betu, null);
		LabelStyle lsMvbFeher = new LabelStyle(b.bm.getBetu("mvb_feher").betu, null);
		
		this.listaHatter = new Image(this.b.tm.getTexturaRegio("fbBestPlayersBg"));
		this.listaHatter.setY(startY);
		this.listaHatter.setX((this.b.kt.KEPERNYOSZELESSEGE - this.listaHatter.getWidth()) / 2);
		this.mindenkiGomb = new Image(this.b.tm.getTexturaRegio("btnBestPlayersGlobal"));
		// The two tabs sit at different heights on the right edge of the list background. Their X
		// offset (230 or 180 times vzoom back from that edge) marks which tab is selected.
		this.mindenkiGomb.setY(listaHatter.getY() + 300.0f * b.kt.vzoom);
		this.mindenkiGomb.setX(listaHatter.getX() + listaHatter.getWidth() - 230.0f * b.kt.vzoom);
		this.addActor(mindenkiGomb);		
		// Touching the "everyone" tab selects it. The tab moves 50*vzoom further right (offset 180
		// instead of 230), the other tab moves back, both rotated captions follow, and the global
		// leaderboard is requested. The listener reads baratokGomb and the caption wrappers, which
		// are assigned later in the constructor. It only runs on a touch, and by then they exist.
		final InputListener mindenkiGombListener = new InputListener(){				
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				mindenkiGomb.setX(listaHatter.getX() + listaHatter.getWidth() - PalyaKezdesVegAblak.this.b.kt.vzoom * 180.0f);
				baratokGomb.setX(listaHatter.getX() + listaHatter.getWidth() - 230.0f * PalyaKezdesVegAblak.this.b.kt.vzoom);	
				// Caption position is recomputed from the tab's new X so the rotated text keeps
				// moving with its tab.
				mindenkiGombSzovegWrapper.setY(mindenkiGomb.getY() + mindenkiGomb.getWidth() / 2 + PalyaKezdesVegAblak.this.b.kt.vzoom * 120);
				mindenkiGombSzovegWrapper.setX(mindenkiGomb.getX() - PalyaKezdesVegAblak.this.b.kt.vzoom * 180);
				baratokGombSzovegWrapper.setY(baratokGomb.getY() + baratokGomb.getWidth() / 2 + PalyaKezdesVegAblak.this.b.kt.vzoom * 120);
				baratokGombSzovegWrapper.setX(baratokGomb.getX() - PalyaKezdesVegAblak.this.b.kt.vzoom * 180);	
				
				// The selected tab must draw above the other one, so the indices swap only when
				// this tab is lower. For example, mindenki 2 and baratok 5 become mindenki 5 and
				// baratok 2. A second touch on the same tab leaves them as they are.
				if (mindenkiGomb.getZIndex() < baratokGomb.getZIndex()){
					int t = mindenkiGomb.getZIndex();
					mindenkiGomb.setZIndex(baratokGomb.getZIndex());
					baratokGomb.setZIndex(t);
				}
				
				// Source 1 in toplistaFrissit means the global list.
				toplistaFrissit(1);
				
				return true;							
			}
		};
		this.mindenkiGomb.addListener(mindenkiGombListener);
		
		this.mindenkiGombSzoveg = new Label(b.nyelv.getSzoveg("PKV_mindenki"), lsSargaK);
		// The label is sized to the tab's height, not its width, because the wrapper is rotated by
		// 90 degrees below. After rotation the centred text runs along the tab's long side.
		this.mindenkiGombSzoveg.setWidth(mindenkiGomb.getHeight());
		this.mindenkiGombSzoveg.setAlignment(Align.center);		
		this.mindenkiGombSzoveg.setX(0);
		this.mindenkiGombSzoveg.setY(0);
		this.mindenkiGombSzovegWrapper = new Group();
		this.mindenkiGombSzovegWrapper.setWidth(mindenkiGombSzoveg.getWidth());
		this.mindenkiGombSzovegWrapper.setHeight(mindenkiGombSzoveg.getHeight());
		this.mindenkiGombSzovegWrapper.addActor(mindenkiGombSzoveg);
		// The rotation is applied to a wrapper Group so the label itself can stay at 0,0 with
		// plain centred alignment.
		this.mindenkiGombSzovegWrapper.setRotation(90);
		this.mindenkiGombSzovegWrapper.setY(mindenkiGomb.getY() + mindenkiGomb.getWidth() / 2 + 120 * b.kt.vzoom);
		this.mindenkiGombSzovegWrapper.setX(mindenkiGomb.getX() - 180 * b.kt.vzoom);
		// The same listener is attached to the caption, so touching the text selects the tab just
		// as touching the image does.
		this.mindenkiGombSzovegWrapper.addListener(mindenkiGombListener);
		
		this.baratokGomb = new Image(this.b.tm.getTexturaRegio("btnBestPlayersFriends"));
		this.baratokGomb.setY(listaHatter.getY() + 1100.0f * b.kt.vzoom);
		this.baratokGomb.setX(listaHatter.getX() + listaHatter.getWidth() - 180.0f * b.kt.vzoom);		
		this.addActor(baratokGomb);
		final InputListener baratokGombListener = new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){	
				baratokGomb.setX(listaHatter.getX() + listaHatter.getWidth() - PalyaKezdesVegAblak.this.b.kt.vzoom * 180.0f);
				mindenkiGomb.setX(listaHatter.getX() + listaHatter.getWidth() - 230.0f * PalyaKezdesVegAblak.this.b.kt.vzoom);				
				mindenkiGombSzovegWrapper.setY(mindenkiGomb.getY() + mindenkiGomb.getWidth() / 2 + PalyaKezdesVegAblak.this.b.kt.vzoom * 120);
				mindenkiGombSzovegWrapper.setX(mindenkiGomb.getX() - PalyaKezdesVegAblak.this.b.kt.vzoom * 180);
				baratokGombSzovegWrapper.setY(baratokGomb.getY() + baratokGomb.getWidth() / 2 + PalyaKezdesVegAblak.this.b.kt.vzoom * 120);
				baratokGombSzovegWrapper.setX(baratokGomb.getX() - PalyaKezdesVegAblak.this.b.kt.vzoom * 180);	
				
				// Mirror of the everyone-tab swap: the friends tab gets the higher z-index only
				// when it is currently the lower one.
				if (mindenkiGomb.getZIndex() > baratokGomb.getZIndex()){
					int t = mindenkiGomb.getZIndex();
					mindenkiGomb.setZIndex(baratokGomb.getZIndex());
					baratokGomb.setZIndex(t);
				}
								
				// Source 2 loads the friends list, or shows the login prompt when there is no
				// logged-in state.
				toplistaFrissit(2);
				

				return true;
			}
		};
		this.baratokGomb.addListener(baratokGombListener);	
		this.baratokGombSzoveg = new Label(b.nyelv.getSzoveg("PKV_baratok"), lsSargaK);		
		this.baratokGombSzoveg.setWidth(baratokGomb.getHeight());
		this.baratokGombSzoveg.setAlignment(Align.center);
		this.baratokGombSzoveg.setX(0);
		this.baratokGombSzoveg.setY(0);
		this.baratokGombSzovegWrapper = new Group();
		this.baratokGombSzovegWrapper.setWidth(baratokGombSzoveg.getWidth());
		this.baratokGombSzovegWrapper.setHeight(baratokGombSzoveg.getHeight());
		this.baratokGombSzovegWrapper.addActor(baratokGombSzoveg);
		this.baratokGombSzovegWrapper.setRotation(90);		
		this.baratokGombSzovegWrapper.setY(baratokGomb.getY() + baratokGomb.getWidth() / 2 + 120 * b.kt.vzoom);
		this.baratokGombSzovegWrapper.setX(baratokGomb.getX() - 180 * b.kt.vzoom);
		this.baratokGombSzovegWrapper.addListener(baratokGombListener);
		
		// The list background is added after both tabs, so it draws over whatever part of them it
		// overlaps. The captions come after it so they stay on top.
		this.addActor(listaHatter);
		this.addActor(mindenkiGombSzovegWrapper);
		this.addActor(baratokGombSzovegWrapper);
		
		this.nincsBelepveHatter = new Image(this.b.tm.getTexturaRegio("fbBgBeforeAfterLevel"));
		// The login prompt background is centred vertically inside the list background and
		// horizontally on the screen. Both it and its label start hidden; toplistaFrissit decides
		// when to show them.
		this.nincsBelepveHatter.setY(listaHatter.getY() + (listaHatter.getHeight() - nincsBelepveHatter.getHeight()) / 2);
		this.nincsBelepveHatter.setX((this.b.kt.KEPERNYOSZELESSEGE - this.nincsBelepveHatter.getWidth()) / 2);
		this.nincsBelepveHatter.setVisible(false);
		this.addActor(nincsBelepveHatter);
		
		nincsBelepveLabel = new Label(b.nyelv.getSzoveg("PKV_nincs_belepve"), lsMvbFeher);
		nincsBelepveLabel.setWidth(nincsBelepveHatter.getWidth());
		nincsBelepveLabel.setHeight(nincsBelepveHatter.getHeight());
		nincsBelepveLabel.setAlignment(Align.center, Align.center);
		nincsBelepveLabel.setX(nincsBelepveHatter.getX());
		nincsBelepveLabel.setY(nincsBelepveHatter.getY() + 270.0f * b.kt.vzoom);
		// The label covers the prompt background. Disabling touch on it keeps it from catching
		// touches meant for actors under it.
		nincsBelepveLabel.setTouchable(Touchable.disabled);
		nincsBelepveLabel.setVisible(false);
		this.addActor(nincsBelepveLabel);
		
		Image popupAblakJelleguHatter = new Image(this.b.tm.getTexturaRegio("popupMenuBg4"));
		popupAblakJelleguHatter.setY(startY + 1900.0f * b.kt.vzoom);
		popupAblakJelleguHatter.setX((this.b.kt.KEPERNYOSZELESSEGE - popupAblakJelleguHatter.getWidth()) / 2);
		this.addActor(popupAblakJelleguHatter);
			// Both groups copy the frame's size and position, so a child placed at a given local
			// X/Y lands in the same spot in either view.
			kezdesGroup = new Group();
			kezdesGroup.setWidth(popupAblakJelleguHatter.getWidth());
			kezdesGroup.setHeight(popupAblakJelleguHatter.getHeight());
			kezdesGroup.setX(popupAblakJelleguHatter.getX());
			kezdesGroup.setY(popupAblakJelleguHatter.getY());
			this.addActor(kezdesGroup);
			vegeGroup = new Group();
			vegeGroup.setWidth(popupAblakJelleguHatter.getWidth());
			vegeGroup.setHeight(popupAblakJelleguHatter.getHeight());
			vegeGroup.setX(popupAblakJelleguHatter.getX());
			vegeGroup.setY(popupAblakJelleguHatter.getY());
			this.addActor(vegeGroup);
				// Star slots: csil1 near the left edge, csil3 mirrored near the right edge, and
				// csil2 centred and raised by 200*vzoom. Each gets its own setOriginRendezesIrany
				// value.
				Image csillaghatter = new Image(this.b.tm.getTexturaRegio("starBgLevelStartFinish"));
				csillaghatter.setY(startY + 3400.0f * b.kt.vzoom);
				csillaghatter.setX((this.b.kt.KEPERNYOSZELESSEGE - csillaghatter.getWidth()) / 2);
				this.addActor(csillaghatter);
				csil1 = new VegeCsillag();				
				csil1.setY(csillaghatter.getY() + 0 * b.kt.vzoom);
				csil1.setX(csillaghatter.getX() + 80 * b.kt.vzoom);
				csil1.setOriginRendezesIrany(3);
				this.addActor(csil1);
				csil3 = new VegeCsillag();				
				csil3.setY(csillaghatter.getY() + 0 * b.kt.vzoom);
				csil3.setX(csillaghatter.getX() + csillaghatter.getWidth() - csil3.getWidth() - 80 * b.kt.vzoom);
				csil3.setOriginRendezesIrany(1);
				this.addActor(csil3);
				csil2 = new VegeCsillag();				
				csil2.setY(csillaghatter.getY() + 200 * b.kt.vzoom);
				csil2.setX(csillaghatter.getX() + (csillaghatter.getWidth() - csil2.getWidth()) / 2);
				csil2.setOriginRendezesIrany(2);
				this.addActor(csil2);
				
				Image kezdesHatter = new Image(this.b.tm.getTexturaRegio("FeliratBg2"));
				// Local to kezdesGroup, so this Y is measured from the group's bottom, not from
				// startY.
				kezdesHatter.setY(730 * b.kt.vzoom);
				kezdesHatter.setX((kezdesGroup.getWidth() - kezdesHatter.getWidth()) / 2);
				// An alpha action with zero duration applies the 0.8 opacity on the next act step,
				// rather than animating toward it.
				kezdesHatter.addAction(Actions.alpha(0.8f, 0));
				kezdesGroup.addActor(kezdesHatter);
				
				this.kezdesPalyaSzam = new Label(palyaNev, lsFeher);
				kezdesPalyaSzam.setWidth(kezdesGroup.getWidth());
				kezdesPalyaSzam.setAlignment(Align.center);
				kezdesPalyaSzam.setY(1510 * b.kt.vzoom);
									
				celIkon = new Image(this.b.tm.getTexturaRegio("monsterGreen01"));
				celIkon.setX(450 * b.kt.vzoom);
				celIkon.setY(820 * b.kt.vzoom);
				kezdesGroup.addActor(celIkon);
				
				// Three blank lines act as placeholder text until frissit sets the goal
				// description.
				szoveg = new Label(" \n \n ", new LabelStyle(b.bm.getBetu("mvb_feher").betu, null));
				szoveg.setWidth(1800 * b.kt.vzoom);
				szoveg.setAlignment(Align.center);
				szoveg.setX(celIkon.getX() + 450 * b.kt.vzoom);
				szoveg.setY(celIkon.getY() + 50 * b.kt.vzoom);
				kezdesGroup.addActor(szoveg);				
				
				kezdesGroup.addActor(kezdesPalyaSzam);
				
				SzovegesGomb jatekGomb = new SzovegesGomb(b.eroforrasok.gs.get("szovegesNarancsKicsi"), b.nyelv.getSzoveg("jatek"));			
				jatekGomb.setY(390 * b.kt.vzoom);
				jatekGomb.setX(popupAblakJelleguHatter.getWidth() / 2 + 150 * b.kt.vzoom);			
				jatekGomb.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {							
						// Before play, the sound calls release group 2, load groups 3 and 4, and
						// start the game music on repeat, in that order.
						if (!animFolyamatban){
							// Before play, sound group 2 is released and groups 3 and 4 are
							// loaded. The game music then starts and keeps repeating.
							PalyaKezdesVegAblak.this.b.hm.kitoltHangcsoport(2);
							PalyaKezdesVegAblak.this.b.hm.betoltHangcsoport(3);
							PalyaKezdesVegAblak.this.b.hm.betoltHangcsoport(4);
							PalyaKezdesVegAblak.this.b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).lejatszas();
							PalyaKezdesVegAblak.this.b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).setIsmetles(true);
							// The level whose identifier is "L01" goes through the story screen
							// first. A new StoryKepernyo is built and registered under "story" on
							// every such press, with elsoInditas set true. Any other level starts
							// the game screen directly with the prepared palya.
							if (palya.p.azonosito.equals("L01")){
								((Eloter)b.fk.eloter).elrejtMenu();								
								StoryKepernyo sk = new StoryKepernyo(b.fk);	
								b.fk.addKepernyo("story", sk);								
								sk.elsoInditas = true;
								b.fk.kepernyoValtasa(b.fk.kepernyok.get("story"), new BejovoTeglalaposValtasEffekt(0.7f));
							}
							else{
								((CPD_JatekKepernyo)b.fk.getKepernyo("jatek")).inditCPD(PalyaKezdesVegAblak.this.palya);				
								b.fk.kepernyoValtasa(b.fk.kepernyok.get("jatek"), new BejovoTeglalaposValtasEffekt(0.7f));
							}							
						}							
						return true;
					}
				});
				kezdesGroup.addActor(jatekGomb);
				
				SzovegesGomb boltGomb = new SzovegesGomb(b.eroforrasok.gs.get("szovegesLilaKicsi"), b.nyelv.getSzoveg("bolt"));			
				boltGomb.setY(390 * b.kt.vzoom);
				// The shop button mirrors the play button around the frame's centre line: play
				// starts 150*vzoom right of centre, shop ends 150*vzoom left of it.
				boltGomb.setX(popupAblakJelleguHatter.getWidth() / 2 - 150 * b.kt.vzoom - boltGomb.getWidth());			
				boltGomb.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {						
						// kepernyoValtasaVisszaugrasIdeEffektel takes two transition effects, one
						// for going to the shop and one for coming back to this screen.
						if (!animFolyamatban)
							b.fk.kepernyoValtasaVisszaugrasIdeEffektel(
								PalyaKezdesVegAblak.this.b.fk.kepernyok.get("bolt"),
								new BejovoTeglalaposValtasEffekt(0.7f), 
								new BejovoTeglalaposValtasEffekt(0.7f));				
						return true;
					}
				});
				kezdesGroup.addActor(boltGomb);
				
				// Centring the origin makes the scale pulse grow from the middle instead of from
				// the bottom-left corner.
				boltGomb.setOrigin(boltGomb.getWidth() / 2, boltGomb.getHeight() / 2);
				boltGomb.clearActions();
				// A looping shake. In parallel, a scale pulse (0.2 s) and six moves of 0.06 s each
				// (0.36 s) run; the parallel ends when the longer branch does. The moves sum to
				// zero: x +10, -20, +10 and y +10, -20, +10 (times vzoom). So each loop ends where
				// it started and the button does not drift.
				boltGomb.addAction(Actions.forever(
					Actions.parallel(
						Actions.sequence(				
							Actions.scaleTo(1.05f, 1.05f, 0.1f),
							Actions.scaleTo(1.0f, 1.0f, 0.1f)),				
						Actions.sequence(
							Actions.moveBy(10 * b.kt.vzoom,0,0.06f),
							Actions.moveBy(0,10 * b.kt.vzoom,0.06f),
							Actions.moveBy(-20 * b.kt.vzoom,0,0.06f),
							Actions.moveBy(0,-20 * b.kt.vzoom,0.06f),
							Actions.moveBy(10 * b.kt.vzoom,0,0.06f),
							Actions.moveBy(0,10 * b.kt.vzoom,0.06f)
						)
					))
				);
			
			
				// Three rows in the end view at local Y 730, 1000 and 1270 (times vzoom). They
				// hold the best score, this run's score and the coins; the middle row is drawn at
				// half opacity.
				Image vegeHatter1 = new Image(this.b.tm.getTexturaRegio("feliratBg"));
				vegeHatter1.setY(730 * b.kt.vzoom);
				vegeHatter1.setX((kezdesGroup.getWidth() - kezdesHatter.getWidth()) / 2);
				vegeGroup.addActor(vegeHatter1);
				Image vegeHatter2 = new Image(this.b.tm.getTexturaRegio("feliratBg"));
				vegeHatter2.setY(1000 * b.kt.vzoom);
				vegeHatter2.setX((kezdesGroup.getWidth() - kezdesHatter.getWidth()) / 2);	
				vegeHatter2.addAction(Actions.alpha(0.5f, 0));
				vegeGroup.addActor(vegeHatter2);
				Image vegeHatter3 = new Image(this.b.tm.getTexturaRegio("feliratBg"));
				vegeHatter3.setY(1270 * b.kt.vzoom);
				vegeHatter3.setX((kezdesGroup.getWidth() - kezdesHatter.getWidth()) / 2);
				vegeGroup.addActor(vegeHatter3);
				vegeHatter1.addAction(Actions.alpha(0.8f, 0));
				vegeHatter3.addAction(Actions.alpha(0.8f, 0));
				
				// This text is replaced with the level name in sikeresTeljesites before the end
				// view is shown.
				this.vegePalyaSzam = new Label("Level 92", lsSarga);
				vegePalyaSzam.setWidth(kezdesGroup.getWidth());
				vegePalyaSzam.setAlignment(Align.center);
				vegePalyaSzam.setY(1510 * b.kt.vzoom);
				vegeGroup.addActor(vegePalyaSzam);
				
				Image ermekKep = new Image(this.b.tm.getTexturaRegio("iconBtnCoins1"));
				ermekKep.setY(vegeHatter3.getY() - 50 * b.kt.vzoom);
				ermekKep.setX(vegeHatter3.getX() + 30 * b.kt.vzoom);
				vegeGroup.addActor(ermekKep);
				
				vegeErme = new Label(b.nyelv.getSzoveg("PKV_erme"), lsMvbFeher);
				vegeErme.setWidth(vegeHatter3.getWidth() / 2);
				vegeErme.setAlignment(Align.left);
				vegeErme.setY(vegeHatter3.getY() + 50 * b.kt.vzoom);
				vegeErme.setX(vegeHatter3.getX() + 420 * b.kt.vzoom);
				vegeGroup.addActor(vegeErme);
				
				// The value labels start at "0" and are right-aligned, ending 100*vzoom before
				// their row's right end, so the counting animation grows leftward.
				vegeErmeErtek = new Label("0", lsSarga);
				vegeErmeErtek.setWidth(vegeHatter3.getWidth() / 3);
				vegeErmeErtek.setAlignment(Align.right);
				vegeErmeErtek.setY(vegeHatter3.getY() + 20 * b.kt.vzoom);
				vegeErmeErtek.setX(vegeHatter3.getX() + vegeHatter3.getWidth() - vegeErmeErtek.getWidth() - 100 * b.kt.vzoom);
				vegeGroup.addActor(vegeErmeErtek);
				
				vegePont = new Label(b.nyelv.getSzoveg("PKV_pont"), lsMvbFeher);
				vegePont.setWidth(vegeHatter2.getWidth() / 2);
				vegePont.setAlignment(Align.left);
				vegePont.setY(vegeHatter2.getY() + 50 * b.kt.vzoom);
				vegePont.setX(vegeHatter2.getX() + 80 * b.kt.vzoom);
				vegeGroup.addActor(vegePont);
				
				vegePontErtek = new Label("0", lsFeher);
				vegePontErtek.setWidth(vegeHatter2.getWidth() / 3);
				vegePontErtek.setAlignment(Align.right);
				vegePontErtek.setY(vegeHatter2.getY() + 20 * b.kt.vzoom);
				vegePontErtek.setX(vegeHatter2.getX() + vegeHatter2.getWidth() - vegePontErtek.getWidth() - 100 * b.kt.vzoom);
				vegeGroup.addActor(vegePontErtek);
				
				vegeEddigiLegjobb = new Label(b.nyelv.getSzoveg("PKV_eddigi_legjobb_pontod"), lsMvbFeher);
				vegeEddigiLegjobb.setWidth(vegeHatter1.getWidth() / 2);
				vegeEddigiLegjobb.setAlignment(Align.left);
				vegeEddigiLegjobb.setY(vegeHatter1.getY() + 50 * b.kt.vzoom);
				vegeEddigiLegjobb.setX(vegeHatter1.getX() + 80 * b.kt.vzoom);
				vegeGroup.addActor(vegeEddigiLegjobb);
				
				vegeEddigiLegjobbErtek = new Label("0", lsSarga);
				vegeEddigiLegjobbErtek.setWidth(vegeHatter1.getWidth() / 3);
				vegeEddigiLegjobbErtek.setAlignment(Align.right);
				vegeEddigiLegjobbErtek.setY(vegeHatter1.getY() + 20 * b.kt.vzoom);
				vegeEddigiLegjobbErtek.setX(vegeHatter1.getX() + vegeHatter1.getWidth() - vegeEddigiLegjobbErtek.getWidth() - 100 * b.kt.vzoom);
				vegeGroup.addActor(vegeEddigiLegjobbErtek);
				
				// End-view buttons at frame-local Y 390. Restart sits 400*vzoom left of centre,
				// share is centred, and next starts 400*vzoom right of centre.
				SzovegesGombIkonnal ujrainditGomb = new SzovegesGombIkonnal(b.eroforrasok.gs.get("szovegesIkonosLilaKicsi"), "", tm.getTexturaRegio("btnIconRestart"));	
				ujrainditGomb.setY(390 * b.kt.vzoom);
				ujrainditGomb.setX(popupAblakJelleguHatter.getWidth() / 2 - 400 * b.kt.vzoom - ujrainditGomb.getWidth());			
				ujrainditGomb.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {						
						// Restart replays the same palya object. The screen switch is issued
						// before the sound group changes; the play button issues them in the other
						// order.
						if (!animFolyamatban){							
							((CPD_JatekKepernyo)PalyaKezdesVegAblak.this.b.fk.getKepernyo("jatek")).inditCPD(palya);				
							b.fk.kepernyoValtasa(b.fk.kepernyok.get("jatek"), new BejovoTeglalaposValtasEffekt(0.7f));
							
							PalyaKezdesVegAblak.this.b.hm.kitoltHangcsoport(2);
							PalyaKezdesVegAblak.this.b.hm.betoltHangcsoport(3);
							PalyaKezdesVegAblak.this.b.hm.betoltHangcsoport(4);
							PalyaKezdesVegAblak.this.b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).lejatszas();
							PalyaKezdesVegAblak.this.b.hm.getHang(CPD_Eroforrasok.HANG_JATEKZENE).setIsmetles(true);
						}							
						return true;
					}
				});
				vegeGroup.addActor(ujrainditGomb);
				
				postGomb = new SzovegesGombIkonnal(b.eroforrasok.gs.get("szovegesIkonosKekKicsi"), "", tm.getTexturaRegio("btnIconPost"));	
				postGomb.setY(390 * b.kt.vzoom);
				postGomb.setX(popupAblakJelleguHatter.getWidth() / 2 - postGomb.getWidth() / 2);			
				postGomb.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {	
						if (!animFolyamatban){
							// Sharing needs b.fb to be non-null with belepve true; otherwise the
							// touch is consumed and nothing happens. megjelenitesElott also hides
							// this button in that case.
							if (b.fb != null && b.fb.belepve){
								b.analitika.logEsemeny("FB", "POST", "ELERT_PONTOT");
								// Format arguments for both text keys: the user name, the level
								// name and the level's best score as a string.
								String[] ertekek = {
										b.fb.felhasznalo.nev, 
										palya.p.nev,
										palya.p.legnagyobbPont + ""										
								};
								b.fb.post(
									"https://www.facebook.com/appcenter/example-app", 										
									b.nyelv.getSzoveg("FBPalyaVegenCim", ertekek), 								
									b.nyelv.getSzoveg("FBPalyaVegen", ertekek), 								
									"http://game.example/img/fbFDSPostScore.png",
									null);
							}
						}
									
						return true;
					}
				});
				vegeGroup.addActor(postGomb);
				
				inditGomb = new SzovegesGombIkonnal(b.eroforrasok.gs.get("szovegesIkonosNarancsKicsi"), "", tm.getTexturaRegio("btnIconNext"));	
				inditGomb.setY(390 * b.kt.vzoom);
				inditGomb.setX(popupAblakJelleguHatter.getWidth() / 2 + 400 * b.kt.vzoom);			
				inditGomb.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {						
						if (!animFolyamatban){
							// When kovetkezoPalya returns null, a new CPD_PopupAblakVege is
							// registered as "vege" and slid in from below. Otherwise, if b.rf is
							// set, megjelenitReklamIsmetles is called with "sikerespalyaveg", and
							// then the level selector is shown.
							Palya p = palya.p.csomag.kovetkezoPalya(palya.p);
							if (p == null){
								CPD_PopupAblakVege pa = new CPD_PopupAblakVege(PalyaKezdesVegAblak.this.b.fk, new CPD_FejlecesPopupAblakStilus());
								b.fk.addKepernyo("vege", pa);
								PalyaKezdesVegAblak.this.b.fk.kepernyoValtasa(PalyaKezdesVegAblak.this.b.fk.kepernyok.get("vege"), new PopupLentrolBeValtasEffekt(0.6f, true));
							}
							else{
								if (PalyaKezdesVegAblak.this.b.rf != null)
									PalyaKezdesVegAblak.this.b.rf.megjelenitReklamIsmetles("sikerespalyaveg");
								
								PalyaKezdesVegAblak.this.b.fk.kepernyoValtasa(PalyaKezdesVegAblak.this.b.fk.kepernyok.get("palyavalaszto"), new BejovoTeglalaposValtasEffekt(0.7f));
							}
						}						
						return true;
					}
				});
				vegeGroup.addActor(inditGomb);
				
				vegeGroup.setVisible(false);
				
			// The list is inset by 150*vzoom on the left and bottom. Its size is the background
			// minus 300 in width and minus 500 in height (times vzoom), which leaves room at the
			// top.
			toplistaUI = new ToplistaUI(this.tes, listaHatter.getWidth() - 300.0f * b.kt.vzoom, listaHatter.getHeight() - 500.0f * b.kt.vzoom);
			toplistaUI.setX(listaHatter.getX() + 150.0f * b.kt.vzoom);
			toplistaUI.setY(listaHatter.getY() + 150.0f * b.kt.vzoom);
			this.addActor(toplistaUI);
			
			
			// The login button is placed inside the not-logged-in prompt and is shown and hidden
			// together with it by toplistaFrissit.
			fbGomb = new SzovegesGombIkonnal(b.eroforrasok.gs.get("szovegesIkonosKek"), b.nyelv.getSzoveg("fbbelepes"), b.tm.getTexturaRegio("iconBtnCoins1"));
			fbGomb.setY(nincsBelepveHatter.getY() + 200.0f * b.kt.vzoom);
			fbGomb.setX(nincsBelepveHatter.getX() + (nincsBelepveHatter.getWidth() - fbGomb.getWidth()) / 2);
			fbGomb.addListener(new InputListener(){		
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					if (!animFolyamatban){
						// The shared "fblogin" popup is reused. A new callback replaces the old
						// one on each press, so results always refer to this screen's current
						// palya.
						final CPD_PopupAblakFBBelepes fb = (CPD_PopupAblakFBBelepes)b.fk.getKepernyo("fblogin");
						fb.setFBCallback(new FBCallback(){
		
							@Override
							public void onSikeresBelepes() {
								// After a successful login, the level's best score is submitted
								// (when a leaderboard exists). jobbFelsoGombraKlikk is then called
								// on the popup, and the friends list is reloaded, which now takes
								// the logged-in branch.
								if (b.fb != null && b.fb.belepve){
									if (b.toplista != null){
										b.toplista.postEredmeny(palya.p, palya.p.legnagyobbPont);
									}
								}
								fb.jobbFelsoGombraKlikk();
								toplistaFrissit(2);
							}
		
							@Override
							public void onSikertelenBelepes(String hibauzenet) {
								// On failure only the popup's message text changes; the popup
								// stays open.
								fb.szoveg.setText(b.nyelv.getSzoveg("P_FBL_sikertelen"));
								
							}
		
							@Override
							public void onElsoBelepes() {
								// On a first login the amount b.fb.jovairas is credited to
								// penztarca and saved right away.
								b.penztarca.jovair(b.fb.jovairas);
								b.penztarca.ment();
								
							}
							
						});
						b.fk.kepernyoValtasa(b.fk.kepernyok.get("fblogin"),
								new PopupLentrolBeValtasEffekt(0.6f, true));
					}
					
					return true;
				}
			});
			fbGomb.setVisible(false);
			this.addActor(fbGomb);
			
			gVissza = new Gomb(this.b.eroforrasok.gs.get("vissza"));		
			// Starts one full width past the left edge at the top of the screen, so it is hidden
			// until megjelenitVisszaGomb slides it to x 0.
			gVissza.setPosition(0 - gVissza.getWidth(),this.b.kt.KEPERNYOMAGASSAGA - this.gVissza.getHeight());
			this.addActor(gVissza);			
			this.gVissza.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					HWVisszaGomb();					
					return true;
				}
			});
			
			// Added last, so the bottom board draws above every other actor on this screen.
			Image alsoTabla = new Image(b.tm.getTexturaRegio("gamescreenBottomBoard"));
			alsoTabla.setX(0);
			alsoTabla.setY(0);
			this.addActor(alsoTabla);
	}
	@Override
	public void betoltes(){
		super.betoltes();
		
	}
	@Override
	public void megjelenitesUtan(){
		// Showing the screen also resets the screen to the friends tab: friends at the selected
		// 180 offset, everyone moved back, captions realigned, and friends raised above everyone
		// when needed. The friends list is then requested and the back button slides in. All of
		// this is skipped while no palya has been set.
		this.sikeresJatekbolJon = false;		
		((Eloter)b.fk.eloter).megjelenitEgyenleg();
		if (this.palya != null){
			baratokGomb.setX(listaHatter.getX() + listaHatter.getWidth() - b.kt.vzoom * 180.0f);
			mindenkiGomb.setX(listaHatter.getX() + listaHatter.getWidth() - 230.0f * b.kt.vzoom);				
			mindenkiGombSzovegWrapper.setY(mindenkiGomb.getY() + mindenkiGomb.getWidth() / 2 + b.kt.vzoom * 120);
			mindenkiGombSzovegWrapper.setX(mindenkiGomb.getX() - b.kt.vzoom * 180);
			baratokGombSzovegWrapper.setY(baratokGomb.getY() + baratokGomb.getWidth() / 2 + b.kt.vzoom * 120);
			baratokGombSzovegWrapper.setX(baratokGomb.getX() - b.kt.vzoom * 180);	
			
			// Gives the friends tab the higher z-index only if it is currently below, matching the
			// friends-tab listener.
			if (mindenkiGomb.getZIndex() > baratokGomb.getZIndex()){
				int t = mindenkiGomb.getZIndex();
				mindenkiGomb.setZIndex(baratokGomb.getZIndex());
				baratokGomb.setZIndex(t);
			}
							
			toplistaFrissit(2);
			this.megjelenitVisszaGomb();			
		}
	}
	@Override
	public void elrejtesUtan(){
		// Stops all three star animations once the screen is off, so an unfinished fill sequence
		// does not continue while hidden.
		this.csil1.leallit();
		this.csil2.leallit();
		this.csil3.leallit();
	}
	@Override
	public void elrejtesElott(){
		((Eloter)b.fk.eloter).elrejtEgyenleg();
		// Hides the balance display on the shared foreground and slides the back button out before
		// the screen leaves.
		this.elrejtVisszaGomb();
	}
	@Override
	public void HWVisszaGomb(){
		// Ignored during the end-of-level animation, like the on-screen buttons. Otherwise the
		// base handler runs first, then the level selector is shown.
		if (!animFolyamatban){
			super.HWVisszaGomb();
			b.fk.kepernyoValtasa(this.b.fk.kepernyok.get("palyavalaszto"), new BejovoTeglalaposValtasEffekt(0.7f));
		}
	}
	public void frissit(Palya pp){
		// A fresh CPD_Palya is built from the package level and loaded against the "jatek" screen.
		// The play button later hands exactly this object to inditCPD.
		CPD_Palya p = new CPD_Palya(pp);
		p.betolt((CPD_JatekKepernyo)this.b.fk.getKepernyo("jatek"));
		if (kezdesGroup != null)
			kezdesGroup.setVisible(true);
		
		if (vegeGroup != null)
			vegeGroup.setVisible(false);
		
		// palya is replaced before the text and goal setup below, because that code and the
		// leaderboard post read it.
		this.palya = p;
		if (this.kezdesPalyaSzam != null){
			this.palyaNev = this.palya.p.nev;
			
			this.palyaLeiras = this.palya.p.leiras;
			this.palyaLeiras = this.palya.elerendoCelok.celok.size() + "";
			this.kezdesPalyaSzam.setText(this.palyaNev);
			
			// Stars show the level's saved count without animation. For example, 2 gives csil1 and
			// csil2 filled and csil3 empty. A count outside 0..3 matches no branch and leaves the
			// stars as they were.
			if (this.palya.p.csillagokSzama == 0){
				this.csil1.alapbaAllit(false);
				this.csil2.alapbaAllit(false);
				this.csil3.alapbaAllit(false);
			}
			else if (this.palya.p.csillagokSzama == 1){
				this.csil1.alapbaAllit(true);
				this.csil2.alapbaAllit(false);
				this.csil3.alapbaAllit(false);
			}
			else if (this.palya.p.csillagokSzama == 2){
				this.csil1.alapbaAllit(true);
				this.csil2.alapbaAllit(true);
				this.csil3.alapbaAllit(false);
			}
			else if (this.palya.p.csillagokSzama == 3){
				this.csil1.alapbaAllit(true);
				this.csil2.alapbaAllit(true);
				this.csil3.alapbaAllit(true);
			}
			
			// A single goal gets a type-specific icon and text. Any other count, zero included,
			// uses the generic multi-goal icon and text.
			if (this.palya.elerendoCelok.celok.size() == 1){
				ElerendoCel ec = palya.elerendoCelok.getAktualisCel();
				if (ec.tipus == ElerendoCel.MEGVED){
					celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("storeItemIconSlowWorms")));
					String[] tomb = new String[1];
					tomb[0] = ec.ertek + "";
					szoveg.setText(b.nyelv.getSzoveg("CEL_MEGVED", tomb));
				}
				else{
					// A goal value of 1 selects the singular text key. For example, a blue goal
					// with value 1 looks up "CEL_MONSTER_SZINES_1" with {"1", colour name}, while
					// value 5 uses "CEL_MONSTER_SZINES". If the type matches none of the branches,
					// the icon and text keep their previous content.
					String kieg = "";
					if (ec.ertek == 1)
						kieg = "_1";
					
					if (ec.tipus == ElerendoCel.FELPUKKASZTZOLDSZORNY){							
						celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectGreen")));
						String[] tomb = new String[2];
						tomb[0] = ec.ertek + "";
						tomb[1] = b.nyelv.getSzoveg("zold");
						szoveg.setText(b.nyelv.getSzoveg("CEL_MONSTER_SZINES" + kieg, tomb));
					}
					else if (ec.tipus == ElerendoCel.FELPUKKASZTBARMILYENSZORNY){
						celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectAllWorms2")));
						String[] tomb = new String[1];
						tomb[0] = ec.ertek + "";
						szoveg.setText(b.nyelv.getSzoveg("CEL_MONSTER" + kieg, tomb));
						
					}
					else if (ec.tipus == ElerendoCel.FELPUKKASZTKEKSZORNY){
						celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectBlue")));
						String[] tomb = new String[2];
						tomb[0] = ec.ertek + "";
						tomb[1] = b.nyelv.getSzoveg("kek");
						szoveg.setText(b.nyelv.getSzoveg("CEL_MONSTER_SZINES" + kieg, tomb));
					}
					else if (ec.tipus == ElerendoCel.FELPUKKASZTNARANCSSZORNY){
						celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectOrange")));
						String[] tomb = new String[2];
						tomb[0] = ec.ertek + "";
						tomb[1] = b.nyelv.getSzoveg("narancs");
						szoveg.setText(b.nyelv.getSzoveg("CEL_MONSTER_SZINES" + kieg, tomb));
					}
					else if (ec.tipus == ElerendoCel.FELPUKKASZTLILASZORNY){
						String[] tomb = new String[2];
						tomb[0] = ec.ertek + "";
						tomb[1] = b.nyelv.getSzoveg("lila");
						szoveg.setText(b.nyelv.getSzoveg("CEL_MONSTER_SZINES" + kieg, tomb));
						celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectPurple")));
					}
				}
			}
			else{
				celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectMulti")));
				szoveg.setText(b.nyelv.getSzoveg("CEL_TOBB"));
			}
		}
		// When logged in and a leaderboard exists, the level's stored best score is submitted each
		// time the start view is prepared.
		if (b.fb != null && b.fb.belepve){
			if (b.toplista != null){
				b.toplista.postEredmeny(palya.p, palya.p.legnagyobbPont);
			}
		}
	}
	
	/**
	 * true starts the star's fill animation; false stops it. The three wrappers differ only in
	 * their arguments: 3.0/3.4/3.8 and 1.0/1.05/1.1, with 19 for all.
	 */
	public void csillag1Megjelenitese(boolean visible){
		if (visible){			
			this.csil1.megjelenitKitotottCsillagotAnimmal(3.0f, 19, 1.0f);
		}
		else{
			this.csil1.leallit();			
		}
	}
	public void csillag2Megjelenitese(boolean visible){
		if (visible){			
			this.csil2.megjelenitKitotottCsillagotAnimmal(3.4f, 19, 1.05f);
		}
		else{
			this.csil2.leallit();			
		}
	}
	public void csillag3Megjelenitese(boolean visible){
		if (visible){			
			this.csil3.megjelenitKitotottCsillagotAnimmal(3.8f, 19, 1.1f);
		}
		else{
			this.csil3.leallit();			
		}
	}
	/**
	 * Switches to the end view for a finished level. Stars are stopped and then filled according
	 * to csillagokSzama, the counters animate, and the guarded buttons stay locked until a delayed
	 * action unlocks them.
	 */
	public void sikeresTeljesites(final CPD_Palya pp, int csillagokSzama, int pont, int mp, final int erme){				
		this.sikeresJatekbolJon = true;
		// Stopping first makes each call start from a clean state even if a previous fill was
		// still running.
		this.csil1.leallit();
		this.csil2.leallit();
		this.csil3.leallit();
		// Set before anything else is scheduled, so a touch during the stars and counters cannot
		// start another screen change.
		this.animFolyamatban = true;
		this.palya = pp;
		
		// For example, csillagokSzama 2 animates csil1 and csil2 and stops csil3. A value outside
		// 0..3 animates none of them.
		if (csillagokSzama == 0){
			this.csillag1Megjelenitese(false);
			this.csillag2Megjelenitese(false);
			this.csillag3Megjelenitese(false);
		}
		else if (csillagokSzama == 1){
			this.csillag1Megjelenitese(true);
			this.csillag2Megjelenitese(false);
			this.csillag3Megjelenitese(false);
		}
		else if (csillagokSzama == 2){
			this.csillag1Megjelenitese(true);
			this.csillag2Megjelenitese(true);
			this.csillag3Megjelenitese(false);
		}
		else if (csillagokSzama == 3){
			this.csillag1Megjelenitese(true);
			this.csillag2Megjelenitese(true);
			this.csillag3Megjelenitese(true);
		}													
		// The counters are reset to "0" here so the previous run's final numbers do not show
		// during the initial delay.
		vegePalyaSzam.setText(this.palya.p.nev);
		vegeErmeErtek.setText("0");
		vegePontErtek.setText("0");
			
		// Score counts from 0 to pont, starting after 1.0 s and lasting 1.2 s. The coin delay of
		// 1.0+1.2 s makes the coins start right as the score finishes, at 2.2 s, and they finish
		// at 2.4 s.
		vegePontErtek.addAction(
			Actions.sequence(
				Actions.delay(1.0f),
				new SzamolasAkcio(vegePontErtek, 0, pont, 
					1.2f, 
					18)));
						
		vegeErmeErtek.addAction(
			Actions.sequence(
				Actions.delay(1.0f + 1.2f),
				new SzamolasAkcio(vegeErmeErtek, 0, erme, 
					0.2f, 
					18)));
			
		// The end view replaces the start view inside the shared frame; the stars stay in place.
		this.kezdesGroup.setVisible(false);
		this.vegeGroup.setVisible(true);		
			
		// Shows the level's stored best score, read from palya.p after the new palya was set
		// above.
		this.vegeEddigiLegjobbErtek.setText(palya.p.legnagyobbPont + "");
		Palya p = this.palya.p.csomag.kovetkezoPalya(this.palya.p);
		if (p == null)
			inditGomb.setVisible(true);
		else
			inditGomb.setVisible(true);

		// At 4 s, well after both counters finish, the victory sound plays and the buttons are unlocked.
		this.addAction(
			Actions.sequence(
				Actions.delay(4.0f),
				Actions.run(new Runnable(){
					@Override
					public void run() {
						PalyaKezdesVegAblak.this.b.hm.getHang(CPD_Eroforrasok.HANG_GYOZELEM).lejatszas();
						PalyaKezdesVegAblak.this.animFolyamatban = false;
					}}
			))
		);
	}
	/**
	 * Only switches back to the start view; the title and text arguments do not change any label
	 * here.
	 */
	public void sikertelenTejesites(String cim, String szoveg){
		this.kezdesGroup.setVisible(true);
		this.vegeGroup.setVisible(false);
	}
	/**
	 * Source 1 loads the global list, and source 2 loads friends or shows the login prompt. The
	 * prompt is hidden first, so it only stays visible on the not-logged-in branch. Any other
	 * source, or a null b.toplista, just leaves the prompt hidden and the list unchanged.
	 */
	public void toplistaFrissit(int forras){
		nincsBelepveLabel.setVisible(false);
		nincsBelepveHatter.setVisible(false);
		fbGomb.setVisible(false);
		if (b.toplista != null){
			// Első gomb. Mindenki eredménye
			if (forras == 1){
				// An empty string is passed as the second argument for the global list; the
				// friends branch passes b.fb.getBaratok() there instead.
				b.toplista.getPalyaToplistaAsync(palya.p, "", new ToplistaBetoltveEsemeny(){

					@Override
					public void betoltve(Toplista t) {
						// A null result is ignored, so the list keeps showing its previous
						// entries.
						if (t != null)
							toplistaUI.frissit(t);	
					}});
			}
			// Második gomb. Barátok eredménye
			if (forras == 2){
				// Without b.fb or with belepve false, the list is made invisible and the prompt
				// background, label and login button are shown in its place.
				if (b.fb == null || !b.fb.belepve){
					toplistaUI.toplistaLathatatlannaTesz();
					nincsBelepveLabel.setVisible(true);
					nincsBelepveHatter.setVisible(true);
					fbGomb.setVisible(true);
				}
				else{
					b.toplista.getPalyaToplistaAsync(palya.p, b.fb.getBaratok(), new ToplistaBetoltveEsemeny(){

						@Override
						public void betoltve(Toplista t) {
							if (t != null)
								toplistaUI.frissit(t);	
						}});
				}			
			}
		}
	}
	@Override
	public void megjelenitesElott(){
		// The share button is shown only when b.fb exists and belepve is true, checked each time
		// before the screen appears.
		if (b.fb == null || !b.fb.belepve){
			postGomb.setVisible(false);
		}
		else{
			postGomb.setVisible(true);
		}
	}
	
	/**
	 * Slides back to one full width past the left edge over 0.3 s with swing easing, at the same
	 * top position where it started.
	 */
	public void elrejtVisszaGomb(){
		this.gVissza.addAction(
			Actions.moveTo(
				0 - gVissza.getWidth(), b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing)
		);		
	}
	/**
	 * Slides to x 0 at the top-left over 0.3 s. Calling it while a hide action is still running
	 * adds a second move action instead of replacing the first.
	 */
	public void megjelenitVisszaGomb(){				
		this.gVissza.addAction(
			Actions.moveTo(
				0, b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing)
		);
		
	}
	
}
