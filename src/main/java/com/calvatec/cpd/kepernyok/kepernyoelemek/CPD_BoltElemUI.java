/*
 * Lays out one shop row at screen width and the style's height. frissit then maps the item's
 * purchase state onto the visibility, alpha and touchability of the button, the bought mark, the
 * price and the sale labels. The buy button arrives through setStatuszIkonMegvasarolhato. After a
 * purchase attempt, sikeresVasarlas or sikertelenVasarlas redraws the row and pushes the balance
 * to the shop screen and to every balance badge in the foreground.
 */
package com.calvatec.cpd.kepernyok.kepernyoelemek;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.kepernyok.CPD_BoltKepernyo;
import com.calvatec.cpd.keprnyostilusok.CPD_BoltElemUIStilus;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.bolt.BoltElemUI;
import com.calvatec.motor.bolt.VirtualisPenztarcabolTortenoVasarlasiMechanizmus;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.ui.SzovegesGombBolthoz;
import com.calvatec.motor.util.SzamSzepito;

/**
 * A shop row: icon, name, description, the price in coins (wallet items; the sale's old price
 * too), the owned count when the item asks for it, and the buy button or the bought mark.
 */
public class CPD_BoltElemUI extends BoltElemUI {
	CPD_BoltElemUIStilus s;
	CPD_BoltKepernyo bk;
	Image ikon, penzIkon, statuszIkonMegvasarolt;
	Label megnevezes, leiras, ar, akcio, db;
	SzovegesGombBolthoz statuszIkonMegvasarolhato;
	float vz;

	public CPD_BoltElemUI(BoltElemAdat adat, CPD_BoltElemUIStilus stilus, CPD_BoltKepernyo bk){
		super(adat, stilus);
		s=stilus;
		this.bk=bk;
		vz=b.kt.vzoom;
		// Positions below are design units times vz in fixed columns: the icon at 60, texts at
		// 440, and the price from 1650 up to the coin icon.
		setSize(b.kt.KEPERNYOSZELESSEGE, s.magassag*vz);
		float h=getHeight();
		if (adat.ikonAlap!=null){
			ikon=new Image(adat.ikonAlap);
			ikon.setPosition(60*vz, (h-ikon.getHeight())/2f);
			addActor(ikon);
		}
		megnevezes=new Label(adat.megnevezes==null?"":adat.megnevezes, s.megnevezesStilus);
		megnevezes.setBounds(440*vz, h-150*vz, 1150*vz, 110*vz);
		megnevezes.setAlignment(Align.left);
		addActor(megnevezes);
		leiras=new Label(adat.leiras==null?"":adat.leiras, s.leirasStilus);
		leiras.setWrap(true);
		leiras.setAlignment(Align.topLeft);
		leiras.setBounds(440*vz, 30*vz, 1150*vz, h-190*vz);
		addActor(leiras);
		penzIkon=new Image(s.penzIkon);
		penzIkon.setPosition(getWidth()-60*vz-penzIkon.getWidth(), h-40*vz-penzIkon.getHeight());
		addActor(penzIkon);
		ar=new Label("", s.arStilus);
		ar.setAlignment(Align.right);
		ar.setBounds(1650*vz, h-150*vz, penzIkon.getX()-20*vz-1650*vz, 110*vz);
		addActor(ar);
		akcio=new Label("", s.akcioStilus);
		akcio.setAlignment(Align.right);
		akcio.setBounds(1650*vz, h-240*vz, getWidth()-60*vz-1650*vz, 80*vz);
		addActor(akcio);
		if (adat.dbSzamotKiKellIrni){
			db=new Label("", s.dbStilus);
			db.setBounds(60*vz, 10*vz, 380*vz, 80*vz);
			addActor(db);
		}
		setStatuszIkonMegvasarolt(new Image(s.megvasaroltIkon));
	}

	public void setStatuszIkonMegvasarolhato(SzovegesGombBolthoz gomb){
		// Each setter removes the previous actor first, so calling it again never leaves two.
		if (statuszIkonMegvasarolhato!=null) statuszIkonMegvasarolhato.remove();
		statuszIkonMegvasarolhato=gomb;
		gomb.setPosition(getWidth()-60*vz-gomb.getWidth(), 30*vz);
		addActor(gomb);
	}

	public void setStatuszIkonMegvasarolt(Image pipa){
		if (statuszIkonMegvasarolt!=null) statuszIkonMegvasarolt.remove();
		statuszIkonMegvasarolt=pipa;
		// Only y is set here; frissit decides x, either beside the button or at the right edge.
		pipa.setY(30*vz);
		addActor(pipa);
	}

	/**
	 * States: buyable (button), bought once (mark only), bought and buyable again (mark beside
	 * the button), not yet buyable (dimmed button that takes no touch).
	 */
	public void frissit(){
		int st=ea.vasarlasStatusza;
		boolean lezart=st==BoltElemAdat.MEG_NEM_VASAROLHATO;
		boolean megvett=st==BoltElemAdat.EGYSZER_MEGVASAROLT || st==BoltElemAdat.TOBBSZOR_MEGVASAROLT;
		// kesz means the item is bought and can be bought only once, so nothing more can be
		// bought. The button hides and the mark moves to the right edge.
		boolean kesz=megvett && ea.megvasarolhatosag==BoltElemAdat.EGYSZER_VASAROLHATO;
		Actor gomb=statuszIkonMegvasarolhato;
		if (gomb!=null){
			gomb.setVisible(!kesz);
			gomb.setTouchable(lezart?Touchable.disabled:Touchable.enabled);
			gomb.getColor().a=lezart?0.4f:1f;
		}
		if (ikon!=null) ikon.getColor().a=lezart?0.5f:1f;
		if (statuszIkonMegvasarolt!=null){
			statuszIkonMegvasarolt.setVisible(megvett);
			// Example: with a button 300 wide at the right margin, the mark sits 20 units to its
			// left. When kesz is true, the mark takes the button's place.
			if (kesz || gomb==null) statuszIkonMegvasarolt.setX(getWidth()-60*vz-statuszIkonMegvasarolt.getWidth());
			else statuszIkonMegvasarolt.setX(gomb.getX()-20*vz-statuszIkonMegvasarolt.getWidth());
		}
		// The price and coin icon show only for items paid from the virtual wallet that are not
		// finished.
		boolean arLathato=ea.vm instanceof VirtualisPenztarcabolTortenoVasarlasiMechanizmus && !kesz;
		ar.setText(SzamSzepito.szepit(ea.ar));
		ar.setVisible(arLathato);
		penzIkon.setVisible(arLathato);
		akcio.setVisible(arLathato && ea.akcios);
		if (ea.akcios){
			// A null or empty sale text falls back to the P_BOLT_akcio template, filled with the
			// old price.
			akcio.setText(ea.akciosSzoveg!=null && ea.akciosSzoveg.length()>0 ? ea.akciosSzoveg
					: b.nyelv.getSzoveg("P_BOLT_akcio", new String[]{SzamSzepito.szepit(ea.originalAr)}));
		}
		// The owned count reads ea.te and shows 0 when it is null.
		if (db!=null) db.setText(b.nyelv.getSzoveg("P_BOLT_db", new String[]{""+(ea.te==null?0:ea.te.ertek)}));
	}

	/** Also lets a dependent item open in the same visit, and shows the new balance. */
	public void sikeresVasarlas(){
		// The item data is recomputed first, so the redraw sees the state after the purchase.
		ea.frissit();
		frissit();
		penzFrissites();
	}

	public void sikertelenVasarlas(){
		frissit();
		penzFrissites();
	}

	public void nincsElegPenzAVasarlashoz(){
		b.fk.kepernyoValtasa(b.fk.getKepernyo("boltnincspenz"), new PopupLentrolBeValtasEffekt(0.6f, true));
	}

	void penzFrissites(){
		// Both targets may be missing. The foreground search updates every balance badge at once
		// instead of waiting for each badge's own act check.
		if (bk!=null) bk.vasarlasUtaniPenzFrissites();
		if (b.fk!=null && b.fk.eloter!=null){
			for (Actor a:b.fk.eloter.getChildren()){
				if (a instanceof AktualisEgyenlegEsBoltGomb) ((AktualisEgyenlegEsBoltGomb)a).frissites();
			}
		}
	}
}
