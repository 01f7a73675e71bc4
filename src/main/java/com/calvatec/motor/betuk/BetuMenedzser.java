package com.calvatec.motor.betuk;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Vector;

public class BetuMenedzser{	
	public String betuKonyvtar;
	public Vector<Betu>betuk;
	AssetManager assetManager;
	/**
	 * All font paths are resolved under imgkonyvtar + "font/".
	 */
	public BetuMenedzser(String imgkonyvtar,AssetManager asm){
		betuKonyvtar="";
		betuk=new Vector<Betu>();
		betuKonyvtar=imgkonyvtar+"font/";
		assetManager=asm;
	}
	/***
	 * Betöltés szinkron módon, baja lehet belőle...
	 * @param referencia
	 * @param eleres
	 */
	public void betuBetolteseSync(String referencia,String eleres){
		// finishLoading blocks until every queued asset is loaded, not just this font.
		assetManager.load(betuKonyvtar+eleres, BitmapFont.class);
		assetManager.finishLoading();
		betuk.add(new Betu(referencia, assetManager.get(betuKonyvtar+eleres, BitmapFont.class)));
	}
	/***
	 * Betöltés aszinkron módon
	 * @param referencia
	 * @param eleres
	 */
	public void betuBetolteseAsync(String referencia,String eleres){
		// The entry holds no font yet. getBetu returns it with betu null until
		// betoltottBetukInicializalasa runs after loading.
		Betu b=new Betu(referencia,betuKonyvtar+eleres);
		assetManager.load(betuKonyvtar+eleres, BitmapFont.class);
		betuk.add(b);
	}
	
	/***
	 * Betűk inicializálása.
	 * Ellenőrzi, hogy betöltésre került-e a dolog, ha igen akkor betöltés,
	 * filterek beállítása.
	 */
	int i;
	/**
	 * Only entries whose betu is still null are filled in. Sync-loaded fonts already have one, so
	 * they never get betuFilterBeallitasa here. The shared field i makes this loop and getBetu
	 * non-reentrant.
	 */
	public void betoltottBetukInicializalasa(){
		for (i=0;i<betuk.size();i++){
			Betu b=betuk.get(i);
			if (b.betu==null){
				if (b.elerhetoseg.length()>0){
					if (assetManager.isLoaded(b.elerhetoseg)){
						b.betu=assetManager.get(b.elerhetoseg, BitmapFont.class);
						b.betuFilterBeallitasa();
						b.elerhetoseg=null;
					}
				}
			}
		}
	}
	/***
	 * visszaadja a referencia nevet kapott betut
	 * @param referencia
	 * @return
	 */
	public Betu getBetu(String referencia){	
		// Linear search by name; the first match wins, and null is returned when nothing matches.
		for (i=0;i<betuk.size();i++){			
			if (betuk.get(i).nev.equals(referencia)){
				return betuk.get(i);
			}
		}
		return null;
	}
}
