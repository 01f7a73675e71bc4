/*
 * Shows the player's house as a group whose image is swapped between five texture regions through
 * a single shared drawable, with an explosion child played over the collapse transitions.
 * Transitions with sound queue actions on this group and change the region after a delay. The
 * class also drives the game screen's two shield actors: showPajzs starts a spin, pulse and final
 * blink sized to a given duration, and pajzsEltuntet hides both and stops the shield sound. The
 * public flags record the upgrade state.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.akciok.HangLejatszasAkcio;
import com.calvatec.motor.rendszer.Beallitasok;

public class TokHaz extends  Group
{
	CPD_JatekKepernyo jk;
	Beallitasok b;
	
	TextureRegion alapHaz;
	TextureRegion tuningoltHaz2;
	TextureRegion tuningoltHaz;
	TextureRegion omladozoHaz;
	TextureRegion leomlottHaz;
	
	/**
	 * One drawable backs the Image, so changing its region changes the picture without replacing
	 * the actor.
	 */
	TextureRegionDrawable hazDrawable;
	Image haz;
	Robbanas robbanas;
	
	//Tuning
	/**
	 * Jelzi, hogy a ház tuningolt állapotban van-e
	 */
	public boolean tunningolt,tunningolt2;
	
	/**
	 * Holds the duration set by showPajzs and is reset to 0 by pajzsEltuntet; this class never
	 * counts it down.
	 */
	public float pajzsFolyamatbanIdo=0f;

	public TokHaz(CPD_JatekKepernyo jk)
	{
		this.jk=jk;
		b=Beallitasok.getInstance();
		
		alapHaz=b.tm.getTexturaRegio("gameScreenPumpkin");
		tuningoltHaz2=b.tm.getTexturaRegio("gameScreenPumpkin04");
		tuningoltHaz=b.tm.getTexturaRegio("gameScreenPumpkin02");
		omladozoHaz=b.tm.getTexturaRegio("gameScreenPumpkin03");
		leomlottHaz=b.tm.getTexturaRegio("gameScreenPumpkin01");
		
		hazDrawable=new TextureRegionDrawable(alapHaz);
		
		haz=new Image(hazDrawable);
		
		this.setWidth(alapHaz.getRegionWidth());
		this.setHeight(alapHaz.getRegionHeight());
		
		
		addActor(haz);
		
		robbanas=new Robbanas();
		// Added after the house image, so the explosion is drawn on top of it and hides the region
		// swap.
		this.addActor(robbanas);
		
		valtAlapHazra();
	
	}
	
	/**
	 * Eltünteti a pajzsot és leállítja a pajzs hangját
	 */
	public void pajzsEltuntet(){
		
		// Clearing first cancels pending blinks and the hiding runnable, so a shield can't
		// reappear after being hidden.
		jk.pajzs1.clearActions();
		jk.pajzs2.clearActions();
		jk.pajzs1.setVisible(false);
		jk.pajzs2.setVisible(false);
		pajzsFolyamatbanIdo=0f;

		
		// Stops every playing instance of the shield sound.
		b.hm.getHang(CPD_Eroforrasok.HANG_PAJZS).alljMinden();
	}
	
	/**
	 * Bekapcsolja a pajzs Effektet
	 * Az akcióval fog elindulni / eltűnni
	 * @param bekapcsolva
	 * @param ido
	 */
	public void showPajzs(boolean bekapcsolva,float ido){
		
		jk.pajzs1.clearActions();
		jk.pajzs2.clearActions();
		pajzsFolyamatbanIdo=ido;
		
		// Example: ido=5 gives 5 one-second cycles (90 degree turn plus pulse), a blink starting
		// at 3.5 s made of 10 steps of 0.1 s, and then pajzsEltuntet at 4.5 s; ido=2.3 rounds up
		// to 3 cycles.
		int ismetlesszam=(int)Math.ceil(ido);
		float varakozasEltuntetesInditasElott=ido-1.5f;
		
		// Only pajzs1's sequence ends by calling pajzsEltuntet, and that call also hides pajzs2
		// and clears its actions.
		jk.pajzs1.addAction(Actions.sequence( 
				Actions.visible(true),
				Actions.parallel(
				Actions.repeat(ismetlesszam, 
						Actions.parallel(
					Actions.rotateBy(90f,1f),
					Actions.sequence(Actions.scaleTo(0.9f, 0.9f,0.3f),Actions.scaleTo(1.1f, 1.1f,0.4f),Actions.scaleTo(1f, 1f,0.3f))
					))
					,
					Actions.sequence(Actions.delay(varakozasEltuntetesInditasElott),
							Actions.repeat(10, Actions.sequence(Actions.visible(false),Actions.delay(0.1f),Actions.visible(true))),//villogás
				
					Actions.run( new Runnable(){
			        	
				  		public void run(){
				  			
				  			pajzsEltuntet();
				  			
				  		}})))
					
					));
	
	
	
	jk.pajzs2.addAction(
			
			Actions.sequence(Actions.visible(true),
							Actions.parallel(
					Actions.repeat(ismetlesszam, 
							Actions.parallel(
										Actions.rotateBy(90f,1f),
						Actions.sequence(Actions.scaleTo(0.9f, 0.9f,0.3f),Actions.scaleTo(1.1f, 1.1f,0.4f),Actions.scaleTo(1f, 1f,0.3f))
				
					))
					,
					Actions.sequence(Actions.delay(varakozasEltuntetesInditasElott),
							Actions.repeat(10, Actions.sequence(Actions.visible(false),Actions.delay(0.1f),Actions.visible(true)))//villogás
					)
					
					))
	
	);
	
	}//showPajzs
	
	public void valtAlapHazra(){
		// Cancels pending transition runnables so a delayed region change can't overwrite the base
		// image; tunningolt2 is left as it was.
		clearActions();
		robbanas.megallit();
		robbanas.setScale(1f);
		hazDrawable.setRegion(alapHaz);
		tunningolt=false;
		
	}
	
	public void valtTuningoltHazra(){
		hazDrawable.setRegion(tuningoltHaz);
		tunningolt=true;
	}
	
	public void valtTuningolt2Hazra(){
		hazDrawable.setRegion(tuningoltHaz2);
		tunningolt=true;
		tunningolt2=true;
	}

	public void valtOmladozoHazraAnimNelkul() {
		// Unlike valtOmladozoHazra this swaps the region at once, with no sound or explosion.
		clearActions();
		robbanas.setScale(1f);
		tunningolt=false;
		hazDrawable.setRegion(omladozoHaz);
	}

	/**
	 * Clears only tunningolt2 and keeps tunningolt; the explosion plays at 1.5x scale, and after
	 * 0.5 s the image switches to tuningoltHaz and the scale goes back to 1.
	 */
	public void valtTetosHazra() {
		tunningolt2=false;
		robbanas.setScale(1.5f);
		
		
		addAction(Actions.sequence(
				new HangLejatszasAkcio(CPD_Eroforrasok.HANG_OMLAS1),
				Actions.run( new Runnable(){
		        	
			  		public void run(){
			  			robbanas.lejatszasIsmetelve(1f);
						// fadeIn(0) sets full alpha at once; the explosion stays opaque for 0.6 s,
						// fades over 0.1 s, then is hidden.
						robbanas.addAction(Actions.sequence(Actions.fadeIn(0f),Actions.delay(0.6f),Actions.fadeOut(0.1f),Actions.visible(false)));
			  				
			  			
			  		}}),
					Actions.delay(0.5f),
					Actions.run( new Runnable(){
		        	
				  		public void run(){
				  			hazDrawable.setRegion(tuningoltHaz);
				  			robbanas.setScale(1f);
				  		}})
				));
			
	}
	
	/**
	 * Hanggal és robbanás animációval vált omladozó házra
	 */
	public void valtOmladozoHazra() {
		tunningolt=false;
		addAction(Actions.sequence(
				new HangLejatszasAkcio(CPD_Eroforrasok.HANG_OMLAS1),
				Actions.run( new Runnable(){
		        	
			  		public void run(){
			  			robbanas.lejatszasIsmetelve(1f);
						robbanas.addAction(Actions.sequence(Actions.fadeIn(0f),Actions.delay(0.6f),Actions.fadeOut(0.1f),Actions.visible(false)));
			  				
			  			
			  		}}),
					Actions.delay(0.5f),
					Actions.run( new Runnable(){
		        	
				  		public void run(){
				  			// Runs 0.5 s after the explosion starts, while the explosion still
				  			// covers the house.
				  			hazDrawable.setRegion(omladozoHaz);
				  		}})
				));
	}


	/**
	 * The longer collapse sets no flags; the explosion stays for 2 s plus a 0.4 s fade, and the
	 * ruined image is set at the 2 s mark.
	 */
	public void valtLeomlottHazra() {
		addAction(Actions.sequence(
				new HangLejatszasAkcio(CPD_Eroforrasok.HANG_OMLAS2),
				Actions.run( new Runnable(){
		        	
			  		public void run(){
			  			robbanas.lejatszasIsmetelve(3f);
						robbanas.addAction(Actions.sequence(Actions.fadeIn(0f),Actions.delay(2f),Actions.fadeOut(0.4f),Actions.visible(false)));
			  				
			  			
			  		}}),
					Actions.delay(2f),
					Actions.run( new Runnable(){
		        	
				  		public void run(){
				  			hazDrawable.setRegion(leomlottHaz);
				  		}})
				));
	}
	
	/**
	 * Plays the collapse sound alone, without any image change or explosion.
	 */
	public void lejatszikOnlasHang1(){
		b.hm.getHang(CPD_Eroforrasok.HANG_OMLAS1).lejatszas();
	}
	
	public void lejatszikOnlasHang2(){
		b.hm.getHang(CPD_Eroforrasok.HANG_OMLAS2).lejatszas();
	}
	

}
