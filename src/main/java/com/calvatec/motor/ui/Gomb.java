/*
 * A Group holding one Image whose drawable swaps between the style's normal and pressed region on
 * touch down and up, with the style's sound on each press. Subclasses add labels, icons and
 * further listeners for their action.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Button as big as its style's normal region. A touch plays the style's sound and shows the
 * pressed region until the touch ends. Callers add their own InputListener for the action.
 */
public class Gomb extends Group{
	public GombStilus gs;
	public Image kep;
	TextureRegionDrawable alap,lenyomott;
	public Gomb(GombStilus gs){
		this.gs=gs;
		alap=new TextureRegionDrawable(gs.alap);
		// With no pressed region both states share one drawable, so a press changes nothing
		// visible.
		lenyomott=gs.lenyomott==null?alap:new TextureRegionDrawable(gs.lenyomott);
		kep=new Image(alap);
		addActor(kep);
		// The group takes the normal region's size, which hit tests and the subclasses' layouts
		// use.
		setSize(kep.getWidth(),kep.getHeight());
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				kep.setDrawable(lenyomott);
				// The sound is looked up in gs on each touch; a style without a sound stays
				// silent.
				if (Gomb.this.gs.hang!=null) Gomb.this.gs.hang.lejatszas();
				// Returning true claims the touch, which touchUp needs in order to reach this
				// listener.
				return true;
			}
			@Override
			public void touchUp(InputEvent event,float x,float y,int pointer,int button){
				// Runs however the touch ends, also off the button, so the normal look always
				// comes back.
				kep.setDrawable(alap);
			}
		});
	}
}
