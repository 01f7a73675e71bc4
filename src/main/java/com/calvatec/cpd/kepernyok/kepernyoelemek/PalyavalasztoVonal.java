/*
 * Draws a dotted line of yellow dot images between two houses. The constructor picks the closest
 * pair of shared connection points, one on each house, derives the number of dots from their
 * distance and the dot width, spaces the dots evenly and adds them to the given group. frissit
 * repositions the same dots between the same points when the houses move, keeping the count fixed.
 * It relies on PalyavalasztoHaz.csatlakozasiPontok having been set by a house constructor.
 */
package com.calvatec.cpd.kepernyok.kepernyoelemek;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.util.Pont;

import java.util.ArrayList;

public class PalyavalasztoVonal {

	public static TextureRegionDrawable levelPontFeher = null;
	public static TextureRegionDrawable levelPontSarga = null;
	public static Beallitasok b = null;
	
	public PalyavalasztoHaz elso = null;
	public PalyavalasztoHaz masodik = null;
	
	/**
	 * Holds the dots in the order frissit walks them, from the first house toward the second.
	 */
	public ArrayList<Image> pottyok = null;
	public int pottyokSzama = 0;
	
	Pont egyikPont = null;
	Pont masikPont = null;
	
	float leptetesX = 0;
	float leptetesY = 0; 
	
	/**
	 * Loop counters kept as fields; the first one is reused as the dot index in both placement
	 * loops.
	 */
	int elsoPontIndex;
	int masodikPontIndex;
	
	public PalyavalasztoVonal(Group ui, PalyavalasztoHaz elso, PalyavalasztoHaz masodik) {

		pottyok = new ArrayList<Image>();
		
		if (b == null) {
			b = Beallitasok.getInstance();
		}

		if (levelPontFeher == null) {
			levelPontFeher = new TextureRegionDrawable(b.tm.getTexturaRegio("levelPontFeher"));
		}

		if (levelPontSarga == null) {
			levelPontSarga = new TextureRegionDrawable(b.tm.getTexturaRegio("levelPontSarga"));
		}		
		
		this.elso = elso;
		this.masodik = masodik;
		
		// megkeresi a két házikó egymáshoz legközelebbi csatlakozási pontjait:
		
		double legkisebbTavolsag = 100000;
		double szamoltTavolsag = 0;
		
		// All 9 point pairings are tried, and the strict comparison keeps the first pair at the
		// minimum distance.
		for(elsoPontIndex = 0; elsoPontIndex < PalyavalasztoHaz.csatlakozasiPontok.length; elsoPontIndex++) {
		
			for(masodikPontIndex = 0; masodikPontIndex < PalyavalasztoHaz.csatlakozasiPontok.length; masodikPontIndex++) {
			
				szamoltTavolsag = pontokTavolsaga(
						elso.getX() + PalyavalasztoHaz.csatlakozasiPontok[elsoPontIndex].x,
						elso.getY() + PalyavalasztoHaz.csatlakozasiPontok[elsoPontIndex].y,
						masodik.getX() + PalyavalasztoHaz.csatlakozasiPontok[masodikPontIndex].x,
						masodik.getY() + PalyavalasztoHaz.csatlakozasiPontok[masodikPontIndex].y
						);
			
				if (szamoltTavolsag < legkisebbTavolsag) {
					
					legkisebbTavolsag = szamoltTavolsag;
					egyikPont = PalyavalasztoHaz.csatlakozasiPontok[elsoPontIndex];
					masikPont = PalyavalasztoHaz.csatlakozasiPontok[masodikPontIndex];
				}
			}
		}
		
		// A dot is placed for every 2.5 dot widths: a distance of 300 with 20-pixel dots gives 300
		// / 50 = 6 dots.
		pottyokSzama = (int)Math.round(legkisebbTavolsag / (levelPontSarga.getRegion().getRegionWidth() * 2.5f)); 
		
		// Dividing by count + 1 keeps the dots strictly between the endpoints: 6 dots sit at 1/7
		// through 6/7 of the gap. With 0 dots the step is the whole gap and no image is made.
		leptetesX = ((masodik.getX() + masikPont.x) - (elso.getX() + egyikPont.x)) / (pottyokSzama + 1); 
		leptetesY = ((masodik.getY() + masikPont.y) - (elso.getY() + egyikPont.y)) / (pottyokSzama + 1);
		
		for(elsoPontIndex = 0; elsoPontIndex < pottyokSzama; elsoPontIndex++) {
			
			Image pottyKep = new Image(levelPontSarga); 
			
			pottyKep.setX(elso.getX() + egyikPont.x + (elsoPontIndex + 1) * leptetesX);
			pottyKep.setY(elso.getY() + egyikPont.y + (elsoPontIndex + 1) * leptetesY);

			pottyok.add(pottyKep);
			
			ui.addActor(pottyKep);
		}		
	}
	
	public double pontokTavolsaga(float x1, float y1, float x2, float y2) {
		return Math.hypot(x2 - x1, y2 - y1); 
	}
	
	/**
	 * Uses the houses' current positions, so the bobbing animation stretches or shrinks the
	 * spacing without changing the dot count or the chosen points.
	 */
	public void frissit() {
		
		leptetesX = ((masodik.getX() + masikPont.x) - (elso.getX() + egyikPont.x)) / (pottyokSzama + 1); 
		leptetesY = ((masodik.getY() + masikPont.y) - (elso.getY() + egyikPont.y)) / (pottyokSzama + 1);
		
		for(elsoPontIndex = 0; elsoPontIndex < pottyokSzama; elsoPontIndex++) {
			
			Image pottyKep = pottyok.get(elsoPontIndex); 
			
			pottyKep.setX(elso.getX() + egyikPont.x + (elsoPontIndex + 1) * leptetesX);
			pottyKep.setY(elso.getY() + egyikPont.y + (elsoPontIndex + 1) * leptetesY);
		}		
	}
}
