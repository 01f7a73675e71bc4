/*
 * Draws one frame of a libGDX Animation per render, chosen by the time since lejatszas(); act
 * advances the clock and hides the actor once the last frame has run. inicializalas must come
 * before lejatszas, otherwise nothing plays.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Frame animation: lejatszas() shows it, plays the frames once, then hides it. */
public class AnimaltSprite extends Actor{
	Animation<TextureRegion> animacio;
	float ido;
	boolean fut;
	public void inicializalas(TextureRegion[] kepkockak,float kepkockaIdo){
		animacio=new Animation<TextureRegion>(kepkockaIdo,kepkockak);
		// The actor takes the first frame's size; an empty array or a null first frame keeps the
		// current size.
		if (kepkockak.length>0&&kepkockak[0]!=null) setSize(kepkockak[0].getRegionWidth(),kepkockak[0].getRegionHeight());
	}
	public void lejatszas(){
		ido=0;
		// Without an animation, lejatszas only hides the actor.
		fut=animacio!=null;
		setVisible(fut);
	}
	@Override
	public void act(float delta){
		// The actor's own Actions run too, whether or not the animation plays.
		super.act(delta);
		if (!fut) return;
		ido+=delta;
		// Non-looping, so it is finished once ido passes frame count times frame time: 8 frames of
		// 0.05 s end after 0.4 s.
		if (animacio.isAnimationFinished(ido)){
			fut=false;
			setVisible(false);
		}
	}
	@Override
	public void draw(Batch batch,float parentAlpha){
		if (!fut) return;
		// false means no looping, so an ido past the end still gives the last frame.
		TextureRegion r=animacio.getKeyFrame(ido,false);
		if (r==null) return;
		Color c=getColor();
		// Tints with the actor's colour and multiplies in the parent's alpha.
		batch.setColor(c.r,c.g,c.b,c.a*parentAlpha);
		batch.draw(r,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());
		// Resets the batch colour so later draws are not tinted.
		batch.setColor(Color.WHITE);
	}
}
