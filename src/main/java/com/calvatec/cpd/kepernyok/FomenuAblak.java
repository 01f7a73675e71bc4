/*
 * Builds the main menu screen: a background panel, a title with sparkles, a bobbing pumpkin and
 * buttons for play, more games, Facebook login and shop. All of these are placed in the
 * constructor, relative to the panel, the title or the screen, with offsets multiplied by vzoom.
 * The lifecycle hooks then drive the screen. megjelenitesElott picks which of the Facebook and
 * shop buttons is visible. megjelenitesUtan logs the visit, shows the Eloter menu and balance,
 * starts the sparkles and, on first display only, opens a news popup when there is news;
 * elrejtesElott hides the menu and balance again.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.cpd.keprnyostilusok.CPD_SimaPopupAblakStilus;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakFBBelepes;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.UIKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.popupablakok.PopupAblakFrissHirek;
import com.calvatec.motor.ui.Csillam;
import com.calvatec.motor.ui.Gomb;
import com.calvatec.motor.ui.SzovegesGomb;
import com.calvatec.motor.ui.SzovegesGombIkonnal;

public class FomenuAblak extends UIKepernyo {

	/**
	 * Kept as fields because they are created in the constructor but started only in
	 * megjelenitesUtan, so a new sparkle also needs its indit call there.
	 */
	Csillam cs1,cs2,cs3,cs4,cs5,cs6,cs7,cs8,cs9;
	
	SzovegesGombIkonnal fbGomb;
	SzovegesGomb boltGomb;
	
		public FomenuAblak(FizikaiKepernyo teljesKepernyo) {
			super(teljesKepernyo);
			
			Image popupAblakJelleguHatter=new Image(b.tm.getTexturaRegio("popupMenuBg2"));
			// Puts the panel's top edge 1350*vzoom below the top of the screen; with vzoom 0.5
			// that is 675 units down.
			popupAblakJelleguHatter.setY(getHeight()-popupAblakJelleguHatter.getHeight()-1350*b.kt.vzoom);
			popupAblakJelleguHatter.setX((b.kt.KEPERNYOSZELESSEGE-popupAblakJelleguHatter.getWidth())/2);
			addActor(popupAblakJelleguHatter);
			
			//Cim
			Image cim=new Image(b.tm.getTexturaRegio("title"));
			cim.setY(getHeight()-cim.getHeight()-250*b.kt.vzoom);
			cim.setX((b.kt.KEPERNYOSZELESSEGE-cim.getWidth())/2);
			addActor(cim);
			
			//Csillámok
			cs1=new Csillam(cim.getX()+300*b.kt.vzoom,cim.getY()+1020*b.kt.vzoom,1f,true,0f,0.6f);
			addActor(cs1);
			cs4=new Csillam(cim.getX()+850*b.kt.vzoom,cim.getY()+1100*b.kt.vzoom,1f,true,.5f,0.2f);
			addActor(cs4);
			cs5=new Csillam(cim.getX()+1400*b.kt.vzoom,cim.getY()+1000*b.kt.vzoom,1f,true,.6f,0.5f);
			addActor(cs5);
			cs2=new Csillam(cim.getX()+1800*b.kt.vzoom,cim.getY()+500*b.kt.vzoom,1f,true,.1f,0.4f);
			addActor(cs2);
			cs6=new Csillam(cim.getX()+150*b.kt.vzoom,cim.getY()+500*b.kt.vzoom,1f,true,.1f,0.8f);
			addActor(cs6);
			cs7=new Csillam(cim.getX()+1100*b.kt.vzoom,cim.getY()+600*b.kt.vzoom,1f,true,.3f,0.6f);
			addActor(cs7);
			cs3=new Csillam(cim.getX()+350*b.kt.vzoom,cim.getY()+100*b.kt.vzoom,1f,true,.2f,1f);
			addActor(cs3);
			cs8=new Csillam(cim.getX()+850*b.kt.vzoom,cim.getY()+200*b.kt.vzoom,1f,true,.5f,.1f);
			addActor(cs8);
			cs9=new Csillam(cim.getX()+1350*b.kt.vzoom,cim.getY()+100*b.kt.vzoom,1f,true,.2f,.3f);
			addActor(cs9);
			
			//Lebegő tök
			Image tokHatter=new Image(b.tm.getTexturaRegio("pumpkinBasic"));
			// Depends on the panel's height, not its position: the pumpkin's bottom edge sits one
			// panel height plus 2750*vzoom below the screen top.
			tokHatter.setY(getHeight()-popupAblakJelleguHatter.getHeight()-2750*b.kt.vzoom);
			tokHatter.setX((b.kt.KEPERNYOSZELESSEGE-tokHatter.getWidth())/2);
			addActor(tokHatter);
			Image tokAjto=new Image(b.tm.getTexturaRegio("pumpkinDoorWindowBlue"));
			// The door sits at the pumpkin's position. The two bob actions below give both the same bob, so
			// edit them together or the door slides off the pumpkin.
			tokAjto.setY(tokHatter.getY());
			tokAjto.setX(tokHatter.getX());
			addActor(tokAjto);
			// Each cycle rises 100*vzoom over 2s and falls the same distance over 2s with sine
			// easing, so the pumpkin returns to its start every 4s and never drifts.
			tokHatter.addAction(Actions.sequence(Actions.forever(Actions.sequence(Actions.moveBy(0, 100*b.kt.vzoom, 2f,Interpolation.sine),Actions.moveBy(0, -100*b.kt.vzoom, 2f,Interpolation.sine)))));
			tokAjto.addAction(Actions.sequence(Actions.forever(Actions.sequence(Actions.moveBy(0, 100*b.kt.vzoom, 2f,Interpolation.sine),Actions.moveBy(0, -100*b.kt.vzoom, 2f,Interpolation.sine)))));
			
			//Játék gomb
			SzovegesGomb jatekGomb=new SzovegesGomb(b.eroforrasok.gs.get("simaSzovegesLila"),b.nyelv.getSzoveg("jatek"));
			// Buttons are stacked by offsets from the panel's bottom: play at 900, more games at
			// 600, Facebook and shop both at 400, because only one of that pair is visible at a
			// time.
			jatekGomb.setY(popupAblakJelleguHatter.getY()+900*b.kt.vzoom);
			// Centres the button within the panel, not within the screen.
			jatekGomb.setX(popupAblakJelleguHatter.getX()+(popupAblakJelleguHatter.getWidth()-jatekGomb.getWidth())/2);
			
			jatekGomb.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					
					// Logging is skipped when b.analitika is null; the screen switch below still
					// happens.
					if(b.analitika!=null) b.analitika.logURL("JATEK");
					
					b.fk.kepernyoValtasa(b.fk.kepernyok.get("palyavalaszto"), new BejovoTeglalaposValtasEffekt(0.7f));
					return true;
				}
				
			});
			
				addActor(jatekGomb);
				
				// After a 2s delay this loops forever: scale to 1.2, then 0.8, then back to 1.0 in
				// 0.1s steps, then wait 2s, so one pulse takes 2.3s.
				jatekGomb.addAction(Actions.sequence(Actions.delay(2),
						Actions.forever(
							Actions.sequence(Actions.scaleTo(1.2f, 1.2f,0.1f),
									Actions.scaleTo(0.8f,0.8f,0.1f),Actions.scaleTo(1.0f,1.0f,0.1f),Actions.delay(2)))));
			
			//Moregames gomb
			Gomb moreGames=new Gomb(b.eroforrasok.gs.get("moregames"));
			moreGames.setY(popupAblakJelleguHatter.getY()+600*b.kt.vzoom);
			// Unlike the other buttons, this one is pinned to the left screen edge.
			moreGames.setX(0f);
			
			moreGames.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					
					// Does nothing when b.rf is null; otherwise it calls megjelenit on the entry
					// named moregames1.
					if(b.rf!=null){
						b.rf.getReklamFelulet("moregames1").megjelenit();
					}
					
					return true;
				}
				
			});
			
				addActor(moreGames);
				
				
			//Facebook belépés gomb
			fbGomb=new SzovegesGombIkonnal(b.eroforrasok.gs.get("szovegesIkonosKek"),b.nyelv.getSzoveg("fbbelepes"),b.tm.getTexturaRegio("iconBtnCoins1"));
			fbGomb.setY(popupAblakJelleguHatter.getY()+400*b.kt.vzoom);
			fbGomb.setX(popupAblakJelleguHatter.getX()+(popupAblakJelleguHatter.getWidth()-fbGomb.getWidth())/2);
			
			fbGomb.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					
					// The cast assumes the screen registered as "fblogin" is a
					// CPD_PopupAblakFBBelepes, and setDefaultCallback runs before the switch to
					// it.
					CPD_PopupAblakFBBelepes fb=(CPD_PopupAblakFBBelepes) b.fk.getKepernyo("fblogin");
					fb.setDefaultCallback();
					b.fk.kepernyoValtasa(b.fk.kepernyok.get("fblogin"), new PopupLentrolBeValtasEffekt(0.6f,true));
					return true;
				}
				
			});
			
				addActor(fbGomb);
				
			boltGomb=new SzovegesGomb(b.eroforrasok.gs.get("simaSzovegesZold"),b.nyelv.getSzoveg("bolt"));
			boltGomb.setY(popupAblakJelleguHatter.getY()+400*b.kt.vzoom);
			boltGomb.setX(popupAblakJelleguHatter.getX()+(popupAblakJelleguHatter.getWidth()-fbGomb.getWidth())/2);
					
			boltGomb.addListener(new InputListener() {
						
				@Override
				public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
							
					b.fk.kepernyoValtasa(b.fk.kepernyok.get("bolt"), new BejovoTeglalaposValtasEffekt(0.7f));
					return true;
				}
						
			});
					
					addActor(boltGomb);
					
			// Starting state only; megjelenitesElott sets both flags again before every display.
			fbGomb.setVisible(false);
			boltGomb.setVisible(true);	
			
			// Added last so it is drawn over every actor added before it.
			Image alsoTabla=new Image(b.tm.getTexturaRegio("gamescreenBottomBoard"));
			alsoTabla.setX(0f);
			alsoTabla.setY(0f);
			addActor(alsoTabla);
		}
	
	
	
	@Override
	public void betoltes(){
		
		super.betoltes();
	}
	

	@Override
	public void megjelenitesUtan(){
		
		if(b.analitika!=null) b.analitika.logURL("FOMENU");
		
		((Eloter)b.fk.eloter).megjelenitMenu();
		((Eloter)b.fk.eloter).megjelenitEgyenleg();
		
		cs1.indit();
		cs2.indit();
		cs3.indit();
		cs4.indit();
		cs5.indit();
		cs6.indit();
		cs7.indit();
		cs8.indit();
		cs9.indit();
		
		// Guards against the menu music being absent, because getHang is called a second time
		// inside the block.
		if(b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE)!=null){
			b.hm.getHang(CPD_Eroforrasok.HANG_MENUZENE).isSzol();
		}
		
		if(isElsoMegjelenes()){
			// The flag is cleared before the news check, so a later display never checks for news
			// again, even if there was none this time.
			elsoMegjelenes=false;
			
			if(b.frissHirek!=null){
				if(b.frissHirek.vanHir()){
					// A new popup is built, filled through hirKirajzolasa, registered as
					// "frisshirek" and only then switched to.
					PopupAblakFrissHirek frissHirek=new PopupAblakFrissHirek(fk, new CPD_SimaPopupAblakStilus());
					b.frissHirek.hirKirajzolasa(frissHirek.tartalom);
					fk.addKepernyo("frisshirek", frissHirek);
					b.fk.kepernyoValtasa(b.fk.kepernyok.get("frisshirek"), new PopupLentrolBeValtasEffekt(0.6f,true));
				}
			}
		}
	}
	
	@Override
	public void HWVisszaGomb(){
		
		super.HWVisszaGomb();
		
		// The superclass handling runs first, then the screen stored as "exit" slides in from
		// below.
		b.fk.kepernyoValtasa(b.fk.kepernyok.get("exit"), new PopupLentrolBeValtasEffekt(0.5f,true));
	}
	
	@Override
	public void elrejtesElott(){
		((Eloter)b.fk.eloter).elrejtMenu();
		((Eloter)b.fk.eloter).elrejtEgyenleg();
	}
	
	@Override
	public void megjelenitesElott(){
		
		// The Facebook button shows only when the user is not logged in and belepesEngedelyezve is
		// false; in both other cases the shop button takes the shared slot.
		if(b.fb.beVanLepve()){
			fbGomb.setVisible(false);
			boltGomb.setVisible(true);	
		}else if(b.fb.belepesEngedelyezve){
			fbGomb.setVisible(false);
			boltGomb.setVisible(true);
		}else{
			fbGomb.setVisible(true);
			boltGomb.setVisible(false);
		}
	}
}
