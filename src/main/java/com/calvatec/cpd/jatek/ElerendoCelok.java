/*
 * Keeps a level's goals in order, built from the Cel children of one XML element, and treats the
 * first goal not yet completed as the current one. A completing goal calls frissitAktualisCel,
 * which advances aktualisCel and rewrites the game screen's goal display, so setJatekepernyo must
 * be called before any goal can complete.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;
import java.util.Iterator;

public class ElerendoCelok {
	ElerendoCel aktualisCel = null;
	boolean teljesitett = false;
	public ArrayList<ElerendoCel> celok;
	CPD_JatekKepernyo jk = null;
	Beallitasok b;
	public ElerendoCelok(Element c){
		b = Beallitasok.getInstance();
		celok = new ArrayList<ElerendoCel>();
		ElerendoCel ec;
		for (Iterator iterator = c.getChildrenByName("Cel").iterator(); iterator.hasNext();) {
		    Element e = (Element)iterator.next();
		    ec = new ElerendoCel(e.getAttribute("tipus"), e.getIntAttribute("ertek"), this, e);
		    celok.add(ec);
		}
		// Null when the element has no Cel children.
		aktualisCel = getAktualisCel();
	}
	
	public void setJatekepernyo(CPD_JatekKepernyo jk){
		this.jk = jk;
	}
	
	public void addCel(ElerendoCel cel){
		celok.add(cel);
	}
	
	/**
	 * Scans in list order and returns null when the list is empty or every goal is completed.
	 */
	public ElerendoCel getAktualisCel(){
		ElerendoCel cel = null;
		for (int i=0; i<celok.size(); i++){
			if (!celok.get(i).teljesitett){
				cel = celok.get(i);
				break;
			}
		}
		return cel;
	}
	
	/**
	 * A MEGVED goal shows the time label and hides the counter. Other types show the counter with
	 * ertek as the target and choose an icon by colour. A new current goal past index 0 also
	 * triggers koztesCeltElert. When no goal remains, only the teljesitett flag is set and the
	 * display is left unchanged.
	 */
	public void frissitAktualisCel(){
		for (int i=0; i<celok.size(); i++){
			if (!celok.get(i).teljesitett){
				aktualisCel = celok.get(i);
				if (aktualisCel.tipus == ElerendoCel.MEGVED){
					jk.labelIdo.setVisible(true);
					jk.labelIdo.setText(aktualisCel.ertek+"");
					jk.labelAktualisErtek.setVisible(false);
					jk.labelElerendoErtek.setVisible(false);
					jk.perjel.setVisible(false);
					jk.celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("storeItemIconSlowWorms")));
				}else{
					jk.labelIdo.setVisible(false);
					jk.labelAktualisErtek.setVisible(true);
					jk.labelElerendoErtek.setVisible(true);
					jk.labelElerendoErtek.setText(aktualisCel.ertek+"");
					jk.perjel.setVisible(true);
					
					if (aktualisCel.tipus == ElerendoCel.FELPUKKASZTZOLDSZORNY){
						jk.celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectGreen")));
					}else if (aktualisCel.tipus == ElerendoCel.FELPUKKASZTBARMILYENSZORNY){
						jk.celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectAllWorms2")));
					}else if (aktualisCel.tipus == ElerendoCel.FELPUKKASZTKEKSZORNY){
						jk.celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectBlue")));
					}else if (aktualisCel.tipus == ElerendoCel.FELPUKKASZTNARANCSSZORNY){
						jk.celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectOrange")));
					}else if (aktualisCel.tipus == ElerendoCel.FELPUKKASZTLILASZORNY){
						jk.celIkon.setDrawable(new TextureRegionDrawable(b.tm.getTexturaRegio("iconObjectPurple")));
					}
				}
				if (i>0){
					jk.koztesCeltElert();
				}
				return;
			}
		}
		teljesitett = true;
	}
	
	public void resetCelok(){
		teljesitett = false;
		for (int i=0; i<celok.size(); i++){
			celok.get(i).resetCel();
		}
	}
	
}
