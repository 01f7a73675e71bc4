/*
 * Builds the popup shown at the end of an event after a win. The constructor sets the header text,
 * removes the top-right close button and adds one centred OK button. It then places two text
 * panels, a hero picture chosen by the saved total star count and a trophy inside tartalom, with
 * every offset scaled by b.kt.vzoom. Tapping OK closes the popups and goes to the level-select
 * screen. When hiding ends, the popup unregisters itself as "vege" and drops its children, so this
 * instance is not shown again.
 */
package com.calvatec.cpd.popupablakok;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.ui.SzovegesGomb;

public class CPD_PopupAblakVege extends PopupAblak {
	Image hos;
	public Label kerdes;
	int elerndoCsillag=15;
	public int elozoCsillag=0,aktualisCsillag=0;
	Label elerendoCsillagSzam,aktualisCsillagSzam;
	Image progress;
	Image csT,csU;
	Group csTG,csUG;
	float csikSzelesseg=0;
	Image sotetHos;
	/**
	 * Esemény nyertes utáni popup szerkezete
	 * @param k
	 * @param s
	 */
	public CPD_PopupAblakVege(final FizikaiKepernyo k, PopupAblakStilus s){
		super(k,s);	
		// The header label can be null, so its text is only set when it exists.
		if (fejlecFelirat!=null)
			fejlecFelirat.setText(b.nyelv.getSzoveg("PVC_cim"));
		//kilépésgomb eltávolítása
		jobbFelsoGomb.remove();
		//gombok inicializálása
		SzovegesGomb gOk=new SzovegesGomb(b.eroforrasok.gs.get("popup"),b.nyelv.getSzoveg("ok"));
		gOk.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {				
				// Closes every open popup and points the current-screen field at "palyakezdo"
				// before kepernyoValtasa runs. Only then does it switch to "palyavalaszto" with a
				// 0.7 rectangular transition.
				b.fk.poupAblakokLecsukasa();
				b.fk.aktualisKepernyo=b.fk.kepernyok.get("palyakezdo");
				b.fk.kepernyoValtasa(b.fk.kepernyok.get("palyavalaszto"), new BejovoTeglalaposValtasEffekt(0.7f));
				return true;
			}
		});
		addGomb("kozep",gOk);		
		
		//kérdés ikon
		Image kerdesHatter=new Image(b.tm.getTexturaRegio("achievementUnlockedBg"));
		kerdesHatter.setX((tartalom.getWidth()-kerdesHatter.getWidth())/2);
		kerdesHatter.setY(800*b.kt.vzoom);
		tartalom.addActor(kerdesHatter);
		kerdes=new Label(b.nyelv.getSzoveg("VEGE_szoveg1"),new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu,null));
		kerdes.setWidth(tartalom.getWidth());
		kerdes.setAlignment(Align.center);
		kerdes.setY(kerdesHatter.getY()+(100*b.kt.vzoom));
		kerdes.setX(hatter.getX()-(200*b.kt.vzoom));
		tartalom.addActor(kerdes);
		//kérés ikon
		Image kerdesHatter2=new Image(b.tm.getTexturaRegio("achievementUnlockedBg"));
		// Both backgrounds use the same "achievementUnlockedBg" region, so the first one's width
		// gives the same centring, shifted right by 100*vzoom.
		kerdesHatter2.setX(((tartalom.getWidth()-kerdesHatter.getWidth())/2)+(100*b.kt.vzoom));
		kerdesHatter2.setY(-80*b.kt.vzoom);
		tartalom.addActor(kerdesHatter2);
		Label kerdes2=new Label(b.nyelv.getSzoveg("VEGE_szoveg2"),new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu,null));
		kerdes2.setWidth(tartalom.getWidth());
		kerdes2.setAlignment(Align.center);
		kerdes2.setY(kerdesHatter2.getY()+(100*b.kt.vzoom));
		kerdes2.setX(hatter.getX()+(250*b.kt.vzoom));		
		tartalom.addActor(kerdes2);
		//CSillagok számolása
		int kcsillag=b.ad.getAdattarolo("kodolatlan").getInteger("osszescsillag", 0);
				
		//hős
		if (kcsillag<15){
			hos=new Image(b.tm.getTexturaRegio("hero01"));
		}else if(kcsillag<45){
			hos=new Image(b.tm.getTexturaRegio("hero02"));
		}else if(kcsillag<80){
			hos=new Image(b.tm.getTexturaRegio("hero03"));
		}else if(kcsillag<130){
			hos=new Image(b.tm.getTexturaRegio("hero04"));
		}else if(kcsillag>=130){
			hos=new Image(b.tm.getTexturaRegio("hero04"));
		}else{
			hos=new Image(b.tm.getTexturaRegio("hero01"));
		}
		// hos was picked by total stars: below 15 gives hero01, below 45 hero02, below 80 hero03,
		// and anything higher hero04. For example, 50 stars gives hero03, and a missing
		// "osszescsillag" key reads as 0, which gives hero01.
		hos.setX(750*b.kt.vzoom);
		hos.setY(-200*b.kt.vzoom);
		// The negative x scale mirrors the hero. With scene2d's default origin at the actor's left
		// edge, the flipped image is drawn to the left of its x.
		hos.setScale(-1,1);
		tartalom.addActor(hos);
	
		Image kupa=new Image(b.tm.getTexturaRegio("trophy"));
		kupa.setX(1700*b.kt.vzoom);
		kupa.setY(500*b.kt.vzoom);
		tartalom.addActor(kupa);
	}
	
	public void betoltes(){
		super.betoltes();
	
	}
	@Override
	public void elrejtesUtan() {
		// Drops the screen-map entry, detaches from the stage and clears children, so the popup
		// must be built again before it can be shown.
		b.fk.kepernyok.remove("vege");
		remove();
		clearChildren();
		System.gc();
	}
	@Override
	public void megjelenitesUtan() {
		// Plays the victory sound each time the popup has finished appearing.
		b.hm.getHang(CPD_Eroforrasok.HANG_GYOZELEM).lejatszas();
	}	
}
