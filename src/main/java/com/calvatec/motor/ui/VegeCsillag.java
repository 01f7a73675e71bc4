/*
 * A Group of two images: the empty star at full group size, and the filled star centred over it
 * and hidden. The methods act only on the filled star, through its visibility, scale and Actions.
 * Each method clears that star's Actions first, so a running animation cannot later override a
 * reset or a new start.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.akciok.HangLejatszasAkcio;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Star of the level start/end view: an empty star ("starBigEmpty") with the filled one ("starBig")
 * over it. The filled star grows from the origin set by setOriginRendezesIrany: 1 = right edge,
 * 2 = centre, 3 = left edge (vertically centred), so the outer stars grow inwards.
 */
public class VegeCsillag extends Group{
	Image ures,teli;
	public VegeCsillag(){
		Beallitasok b=Beallitasok.getInstance();
		ures=new Image(b.tm.getTexturaRegio("starBigEmpty"));
		teli=new Image(b.tm.getTexturaRegio("starBig"));
		setSize(ures.getWidth(),ures.getHeight());
		// Centres the filled star over the empty one even if the two regions differ in size.
		teli.setPosition((getWidth()-teli.getWidth())/2,(getHeight()-teli.getHeight())/2);
		addActor(ures);
		addActor(teli);
		// The origin is centred by default; callers change it for the outer stars.
		setOriginRendezesIrany(2);
		teli.setVisible(false);
	}
	public void setOriginRendezesIrany(int irany){
		// With a 100-wide filled star, 1 gives origin x 100, 3 gives 0, and any other value gives
		// 50.
		float x=irany==1?teli.getWidth():irany==3?0:teli.getWidth()/2;
		teli.setOrigin(x,teli.getHeight()/2);
	}
	/** Shows the star at once, filled or empty, without animation. */
	public void alapbaAllit(boolean kitoltott){
		teli.clearActions();
		// Scale 1 undoes a half-finished or zero-scale state.
		teli.setScale(1);
		teli.setVisible(kitoltott);
	}
	/** Stops the animation and leaves the star empty. */
	public void leallit(){
		teli.clearActions();
		// Scale is left as it is; the next show sets it again.
		teli.setVisible(false);
	}
	/** After kesleltetes seconds the filled star springs up to meret with sound hangId. */
	public void megjelenitKitotottCsillagotAnimmal(float kesleltetes,int hangId,float meret){
		teli.clearActions();
		teli.setVisible(false);
		// Hidden and at scale 0 until the delay ends, so the star appears from nothing.
		teli.setScale(0);
		// swingOut overshoots meret and settles back to it by the end of the 0.5 s.
		teli.addAction(Actions.sequence(Actions.delay(kesleltetes),Actions.visible(true),new HangLejatszasAkcio(hangId),
				Actions.scaleTo(meret,meret,0.5f,Interpolation.swingOut)));
	}
}
