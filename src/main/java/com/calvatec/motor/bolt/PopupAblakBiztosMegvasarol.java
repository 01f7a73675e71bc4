/*
 * Confirmation popup for a wallet purchase: frissit stores the item and fills in the question and
 * price, yes hands the item to vasarol(true), and no closes the popup. The price is right-aligned
 * in the left half and the coin icon sits just right of the centre, so the number and the coin
 * meet in the middle. adat is cleared on yes, so a second tap before the popup disappears does
 * nothing.
 */
package com.calvatec.motor.bolt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.ui.SzovegesGomb;
import com.calvatec.motor.util.SzamSzepito;

/**
 * "boltbiztosmegvasarol": asks before a wallet purchase. Yes buys the item (vasarol(true)), no
 * closes.
 */
public class PopupAblakBiztosMegvasarol extends PopupAblak {
	/**
	 * Item set by frissit; it is null before that and again after yes.
	 */
	BoltElemAdat adat;
	Label szoveg, arFelirat;
	Image penzIkon;

	public PopupAblakBiztosMegvasarol(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle szovegStilus, Label.LabelStyle arStilus){
		super(fk, s);
		if (fejlecFelirat!=null) fejlecFelirat.setText(b.nyelv.getSzoveg("bolt"));
		szoveg=new Label("", szovegStilus);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		// The question fills 35% to 95% of the content height and the price row fills 10% to 30%.
		szoveg.setBounds(40*b.kt.vzoom, tartalom.getHeight()*0.35f, tartalom.getWidth()-80*b.kt.vzoom, tartalom.getHeight()*0.6f);
		tartalom.addActor(szoveg);
		arFelirat=new Label("", arStilus);
		arFelirat.setAlignment(Align.right);
		arFelirat.setBounds(0, tartalom.getHeight()*0.1f, tartalom.getWidth()/2f, tartalom.getHeight()*0.2f);
		tartalom.addActor(arFelirat);
		penzIkon=new Image(tm.getTexturaRegio("coinSmall"));
		// The icon is 20 scaled units right of the centre line and centred vertically on the price
		// label.
		penzIkon.setPosition(tartalom.getWidth()/2f+20*b.kt.vzoom, arFelirat.getY()+(arFelirat.getHeight()-penzIkon.getHeight())/2f);
		tartalom.addActor(penzIkon);

		SzovegesGomb igen=new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("P_BOLT_igen"));
		igen.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
				igen();
				return true;
			}
		});
		// Yes goes in the left slot and no in the right.
		addGomb("bal", igen);
		SzovegesGomb nem=new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("P_BOLT_nem"));
		nem.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
				jobbFelsoGombraKlikk();
				return true;
			}
		});
		addGomb("jobb", nem);
	}

	/** Shows the item's name and current price. */
	public void frissit(BoltElemAdat adat){
		this.adat=adat;
		szoveg.setText(b.nyelv.getSzoveg("P_BOLT_biztos", new String[]{adat.megnevezes}));
		arFelirat.setText(SzamSzepito.szepit(adat.ar));
	}

	/** Closes first, so a popup the purchase opens shows over the shop. */
	void igen(){
		BoltElemAdat a=adat;
		// Cleared before anything else, so a repeated tap, or a tap before frissit has run,
		// returns here.
		adat=null;
		if (a==null) return;
		fk.popupBezarasa(this);
		a.vasarol(true);
	}
}
