/*
 * An Image of the "achievementDotYellow" region whose visibility comes only from its scale. It
 * starts at scale 0; indit queues scale and rotate Actions that make it flash, and leallit removes
 * them and returns it to scale 0. Its position is fixed at construction from the region's size.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Sparkle centred on (x, y): after kesleltetes seconds it grows to meret while turning and shrinks
 * away again (0.8 s); with ismetles it flashes again after szunet seconds, for ever. Hidden until
 * indit() and after leallit().
 */
public class Csillam extends Image{
	float meret,kesleltetes,szunet;
	boolean ismetles;
	public Csillam(float x,float y,float meret,boolean ismetles,float kesleltetes,float szunet){
		super(Beallitasok.getInstance().tm.getTexturaRegio("achievementDotYellow"));
		this.meret=meret;
		this.ismetles=ismetles;
		this.kesleltetes=kesleltetes;
		this.szunet=szunet;
		// The Image's size is the region's size here, so halving it puts the centre on (x, y).
		setPosition(x-getWidth()/2,y-getHeight()/2);
		// Scaling and turning happen around the centre, so the flash stays in place.
		setOrigin(Align.center);
		setTouchable(Touchable.disabled);
		setScale(0);
	}
	public void indit(){
		// Any earlier flash is cleared first, so indit can be called again without stacking
		// Actions.
		leallit();
		// One flash takes 0.8 s plus szunet: with kesleltetes 1, szunet 2 and ismetles, flashes
		// start at 1 s, 3.8 s and 6.6 s.
		Action villanas=Actions.sequence(
				Actions.parallel(Actions.scaleTo(meret,meret,0.4f),Actions.rotateBy(90,0.4f)),
				Actions.parallel(Actions.scaleTo(0,0,0.4f),Actions.rotateBy(90,0.4f)),
				Actions.delay(szunet));
		// The initial delay runs once; only the flash repeats.
		addAction(Actions.sequence(Actions.delay(kesleltetes),ismetles?Actions.forever(villanas):villanas));
	}
	public void leallit(){
		clearActions();
		// clearActions leaves scale and rotation where the Actions stopped them, so both are reset
		// here.
		setScale(0);
		setRotation(0);
	}
}
