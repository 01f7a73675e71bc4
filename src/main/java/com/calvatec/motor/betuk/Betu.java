/*
 * Pairs a name with either a ready BitmapFont or an asset path to load it from; the first
 * constructor sets an empty path.
 */
package com.calvatec.motor.betuk;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A named font; betu stays null until BetuMenedzser fetches it from elerhetoseg (asset path). */
public class Betu{
	public String nev;
	public BitmapFont betu;
	public String elerhetoseg;
	public Betu(String nev,BitmapFont betu){
		this.nev=nev;
		this.betu=betu;
		this.elerhetoseg="";
	}
	public Betu(String nev,String elerhetoseg){
		this.nev=nev;
		this.elerhetoseg=elerhetoseg;
	}
	public void betuFilterBeallitasa(){
		if (betu==null) return;
		// Linear filtering on every page texture smooths scaled text; it does nothing while betu
		// is null.
		for (TextureRegion r:betu.getRegions()) r.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
	}
}
