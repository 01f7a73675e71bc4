/*
 * nyitva guards both ends: frissit sets it and lezar clears it first, so yes and every close route
 * produce one outcome at most per frissit. lezar takes the Runnable and clears every reference
 * before closing, and only then runs it, so the Runnable can open this popup again with a new
 * frissit.
 */
package com.calvatec.motor.bolt;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;
import com.calvatec.motor.util.SzamSzepito;

/**
 * "jatekkozbenivasarlas": offers a shop item during play for its price from the wallet. Yes with
 * enough coins pays and credits (a shown item through its own buying path, a hidden one - the
 * continue offer - only paid), closes and runs sikeresUtan; no, back or too few coins close and
 * run megseUtan.
 */
public class PopupAblakJatekKozbeniVasarlas extends PopupAblakBiztosMegvasarol {
	Runnable sikeresUtan, megseUtan;
	boolean nyitva=false;

	public PopupAblakJatekKozbeniVasarlas(FizikaiKepernyo fk, PopupAblakStilus s, Label.LabelStyle szovegStilus, Label.LabelStyle arStilus){
		super(fk, s, szovegStilus, arStilus);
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

	@Override
	void igen(){
		if (!nyitva) return;
		boolean sikeres=false;
		BoltElemAdat a=adat;
		// The price is refreshed again at the moment of purchase, so a change since frissit is
		// taken into account.
		a.arFrisst();
		if (b.penztarca.getPenz()>=a.ar){
			if (b.boltok.megNemJelenitendoBoltElemek.containsValue(a)){
				// For a hidden item only the purchase mechanism is charged, and its boolean result
				// is the outcome.
				sikeres=a.vm.vasarol(a);
			}else{
				int elotte=a.te.ertek;
				a.vasarol(true);
				// Success means the owned count rose, for example 2 before and 3 after. With too
				// few coins, sikeres stays false and megseUtan runs.
				sikeres=a.te.ertek>elotte;
			}
		}
		lezar(sikeres);
	}

	/** The close (X) button, the no button and the back key refuse the offer. */
	@Override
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
