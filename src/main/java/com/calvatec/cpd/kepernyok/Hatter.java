/*
 * Draws a layered background: an upper A image with a lower B image below it, a second pair
 * holding the previous background, two faint fixed clouds and a set of randomly placed Felho
 * clouds. hatterValtas chooses an A/B pair by name. It moves the old pair onto the previous
 * images, which lie on top, and fades them out to reveal the new pair underneath. It also copies
 * the new pair onto the palyavalaszto screen's own hatter images.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.cpd.kepernyok.kepernyoelemek.Felho;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.HatterKepernyo;

import java.util.ArrayList;

public class Hatter extends HatterKepernyo {

	ArrayList<Felho> felhok=new ArrayList<Felho>();
	
	/**
	 * Each background has an A texture for the upper image and a B texture for the lower one.
	 */
	public TextureRegionDrawable bg1=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_01A"));
	public TextureRegionDrawable bg2=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_02A"));
	public TextureRegionDrawable bg3=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_03A"));
	public TextureRegionDrawable bg4=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_04A"));
	
	public TextureRegionDrawable bg1b=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_01B"));
	public TextureRegionDrawable bg2b=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_02B"));
	public TextureRegionDrawable bg3b=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_03B"));
	public TextureRegionDrawable bg4b=new TextureRegionDrawable(b.tm.getTexturaRegio("mainBg_04B"));
	
	
	public Image hatter=new Image(bg1);
	public Image hatter2;
	
	/**
	 * Holds the drawables now on hatter and hatter2; hatterValtas uses them as the pair to fade
	 * from and to skip switching to the same background.
	 */
	public TextureRegionDrawable elozoTrd;
	public TextureRegionDrawable elozoTrd2;
	
	public Image elozoHatter;
	public Image elozoHatter2;
	
	public Hatter(FizikaiKepernyo teljesKepernyo) {
		super(teljesKepernyo);

		// Widened by 100*vzoom and shifted left by the same amount, so the image spans from
		// -100*vzoom to the right screen edge.
		hatter.setWidth(b.kt.KEPERNYOSZELESSEGE+100*b.kt.vzoom);
		hatter.setY(b.kt.KEPERNYOMAGASSAGA-hatter.getHeight());
		hatter.setX(-100*b.kt.vzoom);
		addActor(hatter);
		
		hatter2=new Image(bg1b);
		hatter2.setWidth(b.kt.KEPERNYOSZELESSEGE+100*b.kt.vzoom);
		// Places the B image directly below the A image, whose top is aligned with the screen top.
		hatter2.setY(hatter.getY()-hatter2.getHeight());
		hatter2.setX(-100*b.kt.vzoom);
		addActor(hatter2);

		//Az előző háttér, ami váltáskor elhalványul
		elozoTrd=bg1;
		elozoTrd2=bg1b;
		elozoHatter = new Image(bg1);
		elozoHatter.setWidth(b.kt.KEPERNYOSZELESSEGE+100*b.kt.vzoom);
		elozoHatter.setY(b.kt.KEPERNYOMAGASSAGA-elozoHatter.getHeight());
		elozoHatter.setX(-100*b.kt.vzoom);
		// Added after the current pair, so these are drawn on top of it; that is what lets the
		// fade in hatterValtas reveal the new background.
		addActor(elozoHatter);
		
		elozoHatter2=new Image(bg1b);
		elozoHatter2.setWidth(b.kt.KEPERNYOSZELESSEGE+100*b.kt.vzoom);
		elozoHatter2.setY(hatter.getY()-hatter2.getHeight());
		elozoHatter2.setX(-100*b.kt.vzoom);
		addActor(elozoHatter2);
		
		Image hatterFelho=new Image(b.tm.getTexturaRegio("cloudSlim"));
		hatterFelho.setX(b.kt.KEPERNYOSZELESSEGE/2-hatterFelho.getWidth()/2);
		hatterFelho.setY(b.kt.KEPERNYOMAGASSAGA/10*3);
		// Both fixed clouds are drawn at 30% opacity, at 3/10 and 7/10 of the screen height.
		hatterFelho.setColor(1, 1, 1, 0.3f);
		addActor(hatterFelho);
		
		Image hatterFelho2=new Image(b.tm.getTexturaRegio("cloudSlim2"));
		hatterFelho2.setX(b.kt.KEPERNYOSZELESSEGE/2-hatterFelho2.getWidth()/2);
		hatterFelho2.setY(b.kt.KEPERNYOMAGASSAGA/10*7);
		hatterFelho2.setColor(1, 1, 1, 0.3f);
		addActor(hatterFelho2);
		
		//Kis felhők
		Felho felho;
		
		// Rows are one small-cloud texture height apart, so the row count is the screen height
		// divided by that, rounded; for example, a 1920 height and a 160 texture give 12 rows
		// starting at 400*vzoom.
		float tavolsagAFelhokKozott=b.tm.getTexturaRegio("felhoKicsi01").getRegionHeight();
		
		for(int i=0;i<Math.round(b.kt.KEPERNYOMAGASSAGA/tavolsagAFelhokKozott);i++){
			
			if(Math.random()<0.5){
				// Each row picks either texture with even odds, and its x falls anywhere in [0,
				// 2*width), so about half the rows start beyond the right edge.
				felho=new Felho(b.tm.getTexturaRegio("felhoKicsi01"),(float) (Math.random()*b.kt.KEPERNYOSZELESSEGE*2),400*b.kt.vzoom+i*tavolsagAFelhokKozott,(float) (100+Math.random()*70)*b.kt.vzoom,5f);
			}else{
				felho=new Felho(b.tm.getTexturaRegio("felhoKicsi02"),(float) (Math.random()*b.kt.KEPERNYOSZELESSEGE*2),400*b.kt.vzoom+i*tavolsagAFelhokKozott,(float) (100+Math.random()*80)*b.kt.vzoom,5f);
			}
			addActor(felho);
			felhok.add(felho);
		}
		
		//Nagy felhők
		
		for(int i=0;i<4;i++){
			
				Felho felhoNagy;
			
				if(Math.random()<0.5){
					// Large clouds get a random x within the screen width and a y between
					// 400*vzoom and one screen height above that.
					felhoNagy=new Felho(b.tm.getTexturaRegio("felhoNagy01"),(float) (Math.random()*b.kt.KEPERNYOSZELESSEGE),400*b.kt.vzoom+(float)(Math.random()*b.kt.KEPERNYOMAGASSAGA),(float) (100+Math.random()*300)*b.kt.vzoom,10f);
				}else{
					felhoNagy=new Felho(b.tm.getTexturaRegio("felhoNagy02"),(float) (Math.random()*b.kt.KEPERNYOSZELESSEGE),400*b.kt.vzoom+(float)(Math.random()*b.kt.KEPERNYOMAGASSAGA),(float) (100+Math.random()*300)*b.kt.vzoom,10f);
				}
				addActor(felhoNagy);
				felhok.add(felhoNagy);
		}
	}

	public void hatterValtas(String hatter){

		TextureRegionDrawable trd;
		TextureRegionDrawable trd2;
		
			if(hatter.equals("bg1")){
				
				trd=bg1;
				trd2=bg1b;
			} else if(hatter.equals("bg2")){
				
				trd=bg2;
				trd2=bg2b;
			} else if(hatter.equals("bg3")){
				
				trd=bg3;
				trd2=bg3b;
			} else if (hatter.equals("bg4")){
				
				trd=bg4;
				trd2=bg4b;
			}else{
				
				// Any name other than bg1 to bg4 falls back to the bg1 pair.
				trd=bg1;
				trd2=bg1b;
			}
			
			// Compares drawables by reference with the fields, so asking for the background
			// already shown does nothing.
			if(elozoTrd!=trd){		
				
				// The old pair goes onto the previous images lying on top, while the new pair is
				// set underneath.
				elozoHatter.setDrawable(elozoTrd);
				elozoHatter.setVisible(true);
				this.hatter.setDrawable(trd);
				
				elozoHatter2.setDrawable(elozoTrd2);
				elozoHatter2.setVisible(true);
				this.hatter2.setDrawable(trd2);
				
				// An earlier fade still running is dropped. Fade from opaque over 1s, hide, then
				// restore alpha at once so the next switch starts fully opaque.
				elozoHatter.clearActions();
				elozoHatter2.clearActions();
				elozoHatter.addAction(Actions.sequence(Actions.fadeIn(0.0f),Actions.fadeOut(1f),Actions.visible(false),Actions.fadeIn(0.0f)));
				elozoHatter2.addAction(Actions.sequence(Actions.fadeIn(0.0f),Actions.fadeOut(1f),Actions.visible(false),Actions.fadeIn(0.0f)));
				
				((PalyavalasztoAblak)b.fk.getKepernyo("palyavalaszto")).hatter.setDrawable(trd);
				((PalyavalasztoAblak)b.fk.getKepernyo("palyavalaszto")).hatter2.setDrawable(trd2);
				
				// Recorded only after a real switch, so the next call fades from this pair.
				elozoTrd=trd;
				elozoTrd2=trd2;
			}

		}
}
