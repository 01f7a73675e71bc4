/*
 * A Gomb with a white Label over its image, laid out once in the constructor from the style's
 * insets and the button's size.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Button with a text in the style's font, placed by the style's text insets and igazitas. */
public class SzovegesGomb extends Gomb{
	public Label felirat;
	public SzovegesGomb(GombStilus gs,String szoveg){
		super(gs);
		felirat=new Label(szoveg,new Label.LabelStyle(gs.betu,Color.WHITE));
		// A 600 x 150 button with insets 450, 40, 20, 20 gets a text box at (450, 40), 130 wide
		// and 90 high.
		felirat.setBounds(gs.szovegBal,gs.szovegLent,getWidth()-gs.szovegBal-gs.szovegJobb,getHeight()-gs.szovegLent-gs.szovegFent);
		felirat.setAlignment(gs.igazitas);
		// Touches pass the label by, so the press reaches Gomb's listener on the group.
		felirat.setTouchable(Touchable.disabled);
		addActor(felirat);
	}
	public void setSzoveg(String szoveg){
		// Only the text changes; the new text is placed by the same box and igazitas.
		felirat.setText(szoveg);
	}
}
