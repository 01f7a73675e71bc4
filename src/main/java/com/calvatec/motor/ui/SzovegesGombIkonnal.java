/*
 * A SzovegesGomb with an extra Image whose size and place come from the style's icon fields. In
 * the child order it sits between the button image and the label.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Text button with an icon at the style's (ikonX, ikonY), under the text. */
public class SzovegesGombIkonnal extends SzovegesGomb{
	public Image ikon;
	public SzovegesGombIkonnal(GombStilus gs,String szoveg,TextureRegion ikonRegio){
		super(gs,szoveg);
		ikon=new Image(ikonRegio);
		// The longer side sets the factor: ikonMeret 80 and a 160 x 100 region give 0.5, so 80 x
		// 50; a zero-size region is left unscaled.
		if (gs.ikonMeret>0&&ikon.getWidth()>0&&ikon.getHeight()>0){
			float arany=gs.ikonMeret/Math.max(ikon.getWidth(),ikon.getHeight());
			ikon.setSize(ikon.getWidth()*arany,ikon.getHeight()*arany);
		}
		ikon.setPosition(gs.ikonX,gs.ikonY);
		ikon.setTouchable(Touchable.disabled);
		// Inserted just before the label, so it is drawn over the button image and under the text.
		addActorBefore(felirat,ikon);
	}
}
