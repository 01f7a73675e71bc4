/*
 * Holds the options of a loaded Palya level and, in betolt, reads its Opciok XML element into the
 * displayable teams, the background name, two percentages, the goal list and three star
 * thresholds. betolt must run before reset, because reset works on the ElerendoCelok object that
 * betolt creates.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.csomagok.Palya;

import java.util.Vector;

public class CPD_Palya {
	public Palya p;
	int cs1;
	int cs2;
	int cs3;
	
	int megvedMp = 0;
	int speckoObjektumokSzazaleka = 0;
	int sulyozasSzazaleka = 0;
	Vector<Szorny> megjelenithetoCsapatok = new Vector<Szorny>();
	String hatter = "bg1";
	public ElerendoCelok elerendoCelok;
	
	public CPD_Palya(Palya p){
		this.p = p;
	}
	
	/**
	 * Does nothing when p is null or its adatokBetoltve flag is already set. Otherwise each call
	 * appends new entries to megjelenithetoCsapatok.
	 */
	public void betolt(CPD_JatekKepernyo jk){
		if (p!=null && !p.adatokBetoltve){
			XmlReader.Element eo = p.rootElement.getChildByName("Opciok");
			if (eo.getChildByName("Csapatok")!=null){
				String csapatAzonositoLista = eo.getChildByName("Csapatok").getAttribute("ertek", "");
				if (csapatAzonositoLista.length()>0){
					// Ids must be plain integers, because Integer.valueOf rejects spaces: "1,3"
					// yields two Szorny, while "1, 3" throws.
					String[] csapatAzonositok = csapatAzonositoLista.split(",");
					
					for (int i=0; i<csapatAzonositok.length; i++){
						megjelenithetoCsapatok.add(new Szorny(Integer.valueOf(csapatAzonositok[i]), jk));
					}
				}else{
					megjelenithetoCsapatok.add(new Szorny(Szorny.LILA_SZORNY, jk));
					megjelenithetoCsapatok.add(new Szorny(Szorny.KEK_SZORNY, jk));
					megjelenithetoCsapatok.add(new Szorny(Szorny.ZOLD_SZORNY, jk));
					megjelenithetoCsapatok.add(new Szorny(Szorny.NARANCS_SZORNY, jk));
				}
			}else{
				megjelenithetoCsapatok.add(new Szorny(Szorny.LILA_SZORNY, jk));
				megjelenithetoCsapatok.add(new Szorny(Szorny.KEK_SZORNY, jk));
				megjelenithetoCsapatok.add(new Szorny(Szorny.ZOLD_SZORNY, jk));
				megjelenithetoCsapatok.add(new Szorny(Szorny.NARANCS_SZORNY, jk));
			}
			
			if (eo.getChildByName("Hatter")!=null){
				hatter = eo.getChildByName("Hatter").getAttribute("tipus", "");
			}
			if (eo.getChildByName("SpeckoObjektumok")!=null){
				speckoObjektumokSzazaleka = eo.getChildByName("SpeckoObjektumok").getIntAttribute("szazalek", 0); 
			}
			if (eo.getChildByName("Sulyozas")!=null){
				sulyozasSzazaleka = eo.getChildByName("Sulyozas").getIntAttribute("szazalek", 0); 
			}
			
			//Célok betöltése
			elerendoCelok = new ElerendoCelok(eo.getChildByName("Celok"));
			// Unlike the optional elements above, Csillagok and its three attributes are read with
			// no default values.
			cs1 = eo.getChildByName("Csillagok").getIntAttribute("egy");
			cs2 = eo.getChildByName("Csillagok").getIntAttribute("ketto");
			cs3 = eo.getChildByName("Csillagok").getIntAttribute("harom");
		}
	}

	/**
	 * Clears goal progress, and relies on elerendoCelok having been built by betolt.
	 */
	public void reset(){
		elerendoCelok.resetCelok();
	}
	
}
