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
 * "jatekkozbenivasarlas": offers a shop item during play for its price from the wallet. Yes with
 * enough coins pays and credits (a shown item through its own buying path, a hidden one - the
 * continue offer - only paid), closes and runs sikeresUtan; no, back or too few coins close and
 * run megseUtan.
 */
public class PopupAblakJatekKozbeniVasarlas extends PopupAblak {
	BoltElemAdat adat;
	Runnable sikeresUtan, megseUtan;
	boolean nyitva=false;
	Label szoveg, arFelirat;
	Image penzIkon;

	public PopupAblakJatekKozbeniVasarlas(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle szovegStilus, Label.LabelStyle arStilus){
		super(fk, s);
		if (fejlecFelirat!=null) fejlecFelirat.setText(b.nyelv.getSzoveg("bolt"));
		szoveg=new Label("", szovegStilus);
		szoveg.setWrap(true);
		szoveg.setAlignment(Align.center);
		szoveg.setBounds(40*b.kt.vzoom, tartalom.getHeight()*0.35f, tartalom.getWidth()-80*b.kt.vzoom, tartalom.getHeight()*0.6f);
		tartalom.addActor(szoveg);
		arFelirat=new Label("", arStilus);
		arFelirat.setAlignment(Align.right);
		arFelirat.setBounds(0, tartalom.getHeight()*0.1f, tartalom.getWidth()/2f, tartalom.getHeight()*0.2f);
		tartalom.addActor(arFelirat);
		penzIkon=new Image(tm.getTexturaRegio("coinSmall"));
		penzIkon.setPosition(tartalom.getWidth()/2f+20*b.kt.vzoom, arFelirat.getY()+(arFelirat.getHeight()-penzIkon.getHeight())/2f);
		tartalom.addActor(penzIkon);

		SzovegesGomb igen=new SzovegesGomb(b.eroforrasok.gs.get("popup"), b.nyelv.getSzoveg("P_BOLT_igen"));
		igen.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
				igen();
				return true;
			}
		});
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

	/** Sets the offered item and what runs after a purchase or a refusal; call before opening. */
	public void frissit(BoltElemAdat adat, Runnable sikeresUtan, Runnable megseUtan){
		this.adat=adat;
		this.sikeresUtan=sikeresUtan;
		this.megseUtan=megseUtan;
		nyitva=true;
		adat.arFrisst();
		szoveg.setText(b.nyelv.getSzoveg("P_BOLT_jatekkozben", new String[]{adat.megnevezes, ""+adat.egyszerreHanyDarabotVasarol}));
		arFelirat.setText(SzamSzepito.szepit(adat.ar));
	}

	void igen(){
		if (!nyitva) return;
		boolean sikeres=false;
		BoltElemAdat a=adat;
		a.arFrisst();
		if (b.penztarca.getPenz()>=a.ar){
			if (b.boltok.megNemJelenitendoBoltElemek.containsValue(a)){
				sikeres=a.vm.vasarol(a);
			}else{
				int elotte=a.te.ertek;
				a.vasarol(true);
				sikeres=a.te.ertek>elotte;
			}
		}
		lezar(sikeres);
	}

	/** The close (X) button, the no button and the back key refuse the offer. */
	public void jobbFelsoGombraKlikk(){
		lezar(false);
	}

	void lezar(boolean sikeres){
		if (!nyitva) return;
		nyitva=false;
		Runnable r=sikeres?sikeresUtan:megseUtan;
		adat=null;
		sikeresUtan=null;
		megseUtan=null;
		fk.popupBezarasa(this);
		if (r!=null) r.run();
	}
}
