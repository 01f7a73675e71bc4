/*
 * A text button tied to one shop row (BoltElemUI). Besides Gomb's press look and sound, a second
 * listener starts that row's purchase through be.ea.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.calvatec.motor.bolt.BoltElemUI;

/** The buy button of a shop item: a touch starts the purchase of the item (be.ea.klikk()). */
public class SzovegesGombBolthoz extends SzovegesGomb{
	public BoltElemUI be;
	public SzovegesGombBolthoz(BoltElemUI be,GombStilus gs,String szoveg){
		super(gs,szoveg);
		this.be=be;
		// Added after Gomb's listener, so both run on a touch: the pressed look and sound first,
		// then the purchase.
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				// Read at touch time; while be.ea is null the touch only shows the press.
				if (SzovegesGombBolthoz.this.be.ea!=null) SzovegesGombBolthoz.this.be.ea.klikk();
				return true;
			}
		});
	}
}
