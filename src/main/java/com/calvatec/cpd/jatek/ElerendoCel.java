/*
 * Models one level goal parsed from XML: a type code, a target value and progress, plus the enemy
 * team timing data and blocked grid cells listed under the goal's element. Counting goals advance
 * through novelErtek and the time-based MEGVED goal through csokkentErtek. On completion, each
 * method tells the owning ElerendoCelok so it can pick the next goal. resetCel restores progress
 * and team timers for a replay.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.ArrayList;
import java.util.Iterator;

public class ElerendoCel {
	/**
	 * Codes 2 to 6 are the pop goals, and MEGVED is the only type that csokkentErtek counts down
	 * in time.
	 */
	public static int MEGVED = 1;
	
	//valami konkrét szörnyet pukkasszunk fel
	public static int FELPUKKASZTBARMILYENSZORNY = 2;
	public static int FELPUKKASZTZOLDSZORNY = 3;
	public static int FELPUKKASZTNARANCSSZORNY = 4;
	public static int FELPUKKASZTKEKSZORNY = 5;
	public static int FELPUKKASZTLILASZORNY = 6;
	
	public int tipus = 0;
	public int ertek = 0;
	public int aktualisErtek = 0;
	
	public boolean teljesitett = false;
	public float mertIdo = 0;
	public ElerendoCelok celok;
	
	ArrayList<EllenfelCsapatAdatok> csapatAdatok;
	ArrayList<NemHasznalhatoPozicio> nemHasznalhatoPoziciok = null;
	
	/**
	 * A type string that matches none of the six names leaves tipus at 0, which no code here
	 * treats specially.
	 */
	public ElerendoCel(String tipus, int ertek, ElerendoCelok celok, Element eo){
		if (tipus.equals("megved")){
			this.tipus = ElerendoCel.MEGVED;  
		}
		if (tipus.equals("felpukkasztbarmilyenszorny")){
			this.tipus = ElerendoCel.FELPUKKASZTBARMILYENSZORNY; 
		}
		if (tipus.equals("felpukkasztzoldszorny")){
			this.tipus = ElerendoCel.FELPUKKASZTZOLDSZORNY; 
		}
		if (tipus.equals("felpukkasztnarancsszorny")){
			this.tipus = ElerendoCel.FELPUKKASZTNARANCSSZORNY; 
		}
		if (tipus.equals("felpukkasztlilaszorny")){
			this.tipus = ElerendoCel.FELPUKKASZTLILASZORNY; 
		}
		if (tipus.equals("felpukkasztkekszorny")){
			this.tipus = ElerendoCel.FELPUKKASZTKEKSZORNY; 
		}
		// For MEGVED the target is a duration that mertIdo counts down from, and both branches
		// store ertek as the target.
		if (this.tipus==ElerendoCel.MEGVED){
			mertIdo = ertek;
			this.ertek = ertek;
		}else{
			this.ertek = ertek;
		}
		this.celok = celok;
		
		csapatAdatok = new ArrayList<EllenfelCsapatAdatok>();
		
		nemHasznalhatoPoziciok = new ArrayList<NemHasznalhatoPozicio>();
		// Blocked cells are read from the sor and oszlop attributes, which have no defaults.
		Array<Element> elements = eo.getChildrenByName("NemHasznalhatoPozicio");
		Element e;
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			e = (Element)iterator.next();
			nemHasznalhatoPoziciok.add(new NemHasznalhatoPozicio(e.getIntAttribute("sor"), e.getIntAttribute("oszlop")));
		}
		
		
		// Six enemy kinds share the same five timing attributes and differ only in their fixed
		// ero: 9, 25, 36, 49, 81 and 400. Entries are grouped by kind in that order, not in
		// document order.
		EllenfelCsapatAdatok csa;
		for (Iterator iterator = eo.getChildrenByName("SzornySima").iterator(); iterator.hasNext();) {
		    e = (Element)iterator.next();
		    csa = new EllenfelCsapatAdatok();
		    
		    csa.athaladasMin = e.getFloatAttribute("AthaladasMin");
		    csa.athaladasMax = e.getFloatAttribute("AthaladasMax");
		    csa.varakozasMin = e.getFloatAttribute("VarakozasMin");
		    csa.varakozasMax = e.getFloatAttribute("VarakozasMax" );
		    // The Orig copy keeps the parsed start delay so that resetCel can restore it after
		    // elsoIndulasElottiIdo changes.
		    csa.elsoIndulasElottiIdoOrig = csa.elsoIndulasElottiIdo = e.getFloatAttribute("ElsoIndulasElottiIdo");
		    csa.ero = 9;
		    
		    csapatAdatok.add(csa);
		}
		for (Iterator iterator = eo.getChildrenByName("SzornySzakacs").iterator(); iterator.hasNext();) {
		    e = (Element)iterator.next();
		    csa = new EllenfelCsapatAdatok();
		    
		    csa.athaladasMin = e.getFloatAttribute("AthaladasMin");
		    csa.athaladasMax = e.getFloatAttribute("AthaladasMax");
		    csa.varakozasMin = e.getFloatAttribute("VarakozasMin");
		    csa.varakozasMax = e.getFloatAttribute("VarakozasMax" );
		    csa.elsoIndulasElottiIdoOrig = csa.elsoIndulasElottiIdo = e.getFloatAttribute("ElsoIndulasElottiIdo");
		    csa.ero = 25;
		    
		    csapatAdatok.add(csa);
		}
		for (Iterator iterator = eo.getChildrenByName("SzornyVikingFem").iterator(); iterator.hasNext();) {
		    e = (Element)iterator.next();
		    csa = new EllenfelCsapatAdatok();
		    
		    csa.athaladasMin = e.getFloatAttribute("AthaladasMin");
		    csa.athaladasMax = e.getFloatAttribute("AthaladasMax");
		    csa.varakozasMin = e.getFloatAttribute("VarakozasMin");
		    csa.varakozasMax = e.getFloatAttribute("VarakozasMax" );
		    csa.elsoIndulasElottiIdoOrig = csa.elsoIndulasElottiIdo = e.getFloatAttribute("ElsoIndulasElottiIdo");
		    csa.ero = 36;
		    
		    csapatAdatok.add(csa);
		}
		
		
		for (Iterator iterator = eo.getChildrenByName("SzornyKaloz").iterator(); iterator.hasNext();) {
		    e = (Element)iterator.next();
		    csa = new EllenfelCsapatAdatok();
		    
		    csa.athaladasMin = e.getFloatAttribute("AthaladasMin");
		    csa.athaladasMax = e.getFloatAttribute("AthaladasMax");
		    csa.varakozasMin = e.getFloatAttribute("VarakozasMin");
		    csa.varakozasMax = e.getFloatAttribute("VarakozasMax" );
		    csa.elsoIndulasElottiIdoOrig = csa.elsoIndulasElottiIdo = e.getFloatAttribute("ElsoIndulasElottiIdo");
		    csa.ero = 49;
		    
		    csapatAdatok.add(csa);
		}
		for (Iterator iterator = eo.getChildrenByName("SzornyVikingFa").iterator(); iterator.hasNext();) {
		    e = (Element)iterator.next();
		    csa = new EllenfelCsapatAdatok();
		    
		    csa.athaladasMin = e.getFloatAttribute("AthaladasMin");
		    csa.athaladasMax = e.getFloatAttribute("AthaladasMax");
		    csa.varakozasMin = e.getFloatAttribute("VarakozasMin");
		    csa.varakozasMax = e.getFloatAttribute("VarakozasMax" );
		    csa.elsoIndulasElottiIdoOrig = csa.elsoIndulasElottiIdo = e.getFloatAttribute("ElsoIndulasElottiIdo");
		    csa.ero = 81;
		    
		    csapatAdatok.add(csa);
		}
		for (Iterator iterator = eo.getChildrenByName("SzornyBoss").iterator(); iterator.hasNext();) {
		    e = (Element)iterator.next();
		    csa = new EllenfelCsapatAdatok();
		    
		    csa.athaladasMin = e.getFloatAttribute("AthaladasMin");
		    csa.athaladasMax = e.getFloatAttribute("AthaladasMax");
		    csa.varakozasMin = e.getFloatAttribute("VarakozasMin");
		    csa.varakozasMax = e.getFloatAttribute("VarakozasMax" );
		    csa.elsoIndulasElottiIdoOrig = csa.elsoIndulasElottiIdo = e.getFloatAttribute("ElsoIndulasElottiIdo");
		    csa.ero = 400;
		    
		    csapatAdatok.add(csa);
		}
		
	}
	
	/**
	 * Restores mertIdo from ertek, which for MEGVED is the starting duration, and rewinds every
	 * team's start delay and countdown.
	 */
	public void resetCel(){
		this.aktualisErtek = 0;
		this.teljesitett = false;
		this.mertIdo = this.ertek;
		for (int i=0; i<csapatAdatok.size(); i++){
			csapatAdatok.get(i).elsoIndulasElottiIdo= csapatAdatok.get(i).elsoIndulasElottiIdoOrig;
			csapatAdatok.get(i).idoVisszaszamlalo = 0;
		} 
	}
	
	/**
	 * Adds to progress and returns true once progress reaches the target, calling
	 * frissitAktualisCel each time. With target 10 and progress 8, adding 3 gives 11 and returns
	 * true. Later calls keep adding and notify again.
	 */
	public boolean novelErtek(int ertek){
		boolean result = true;
		aktualisErtek += ertek;
		if (aktualisErtek>=this.ertek){
			teljesitett = true;
			celok.frissitAktualisCel();
		}else{
			result =  false;
		}
		return result; 
	}
	
	/**
	 * Only MEGVED goals count down: elapsed time is subtracted from mertIdo, and the goal
	 * completes at zero or below. For example, 30 minus 0.5 leaves 29.5 and returns false. Other
	 * types return false and stay unchanged.
	 */
	public boolean csokkentErtek(float ertek){
		boolean result = true;
		if (tipus==ElerendoCel.MEGVED){
			mertIdo -=ertek;
			if (mertIdo<=0){
				teljesitett = true;
				celok.frissitAktualisCel();
				
			}else{
				result =  false;
			}
		}else{
			result =  false;
		}
		return result;
	}
	
	
	
	public boolean isTeljesitett(){
		return this.teljesitett;
	}
	
}
