/*
 * Shows the wallet's coin count beside a coin icon on a background image, and opens the shop on
 * tap. The shown amount is cached in mutatott, and act compares it with the wallet every frame.
 * The label is rebuilt only when the amount changes.
 */
package com.calvatec.cpd.kepernyok.kepernyoelemek;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.util.SzamSzepito;

/**
 * The foreground's balance badge: coin icon and the wallet's coins. A tap opens the shop, which
 * returns here when closed.
 */
public class AktualisEgyenlegEsBoltGomb extends Group {
	Beallitasok b=Beallitasok.getInstance();
	Image hatter, penzIkon;
	Label egyenleg;
	int mutatott;

	public AktualisEgyenlegEsBoltGomb(){
		float vz=b.kt.vzoom;
		hatter=new Image(b.tm.getTexturaRegio("bgDarkBlue2"));
		setSize(hatter.getWidth(), hatter.getHeight());
		addActor(hatter);
		penzIkon=new Image(b.tm.getTexturaRegio("coinSmall"));
		penzIkon.setPosition(40*vz, (getHeight()-penzIkon.getHeight())/2f);
		addActor(penzIkon);
		egyenleg=new Label("", new Label.LabelStyle(b.bm.getBetu("sg_sarga_kicsi").betu, null));
		egyenleg.setAlignment(Align.right);
		float x=penzIkon.getX()+penzIkon.getWidth()+20*vz;
		// The label runs from just right of the icon to 40 units short of the right edge,
		// right-aligned. Its width is clamped at zero if the background is narrower.
		egyenleg.setBounds(x, 0, Math.max(0, getWidth()-x-40*vz), getHeight());
		addActor(egyenleg);
		addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
				Kepernyo bolt=b.fk.getKepernyo("bolt");
				// Nothing happens when there is no shop, the shop is already current, or a popup
				// is on top. Otherwise the shop opens through the switch that returns here when it
				// closes.
				if (bolt!=null && b.fk.aktualisKepernyo!=bolt && !(b.fk.aktualisKepernyo instanceof PopupAblak)){
					b.fk.kepernyoValtasaVisszaugrasIdeEffektel(bolt, new BejovoTeglalaposValtasEffekt(0.7f), new BejovoTeglalaposValtasEffekt(0.7f));
				}
				// The touch is consumed even when no switch happens.
				return true;
			}
		});
		frissites();
	}

	/** Rereads the wallet. */
	public void frissites(){
		mutatott=b.penztarca.getPenz();
		egyenleg.setText(SzamSzepito.szepit(mutatott));
	}

	/** Coins can also change outside the shop (collected in play, FB bonus), so follow the wallet. */
	public void act(float delta){
		super.act(delta);
		if (b.penztarca.getPenz()!=mutatott) frissites();
	}
}
