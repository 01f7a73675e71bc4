/*
 * Thin wrapper over one libGDX Preferences store that forwards typed gets and puts. Getters return
 * the given default when a key is absent, and puts stay in memory until flush.
 */
package com.calvatec.motor.adattarolas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** A named store on top of libGDX Preferences. Values are written to disk by flush(). */
public class Adattarolo{
	Preferences p;
	public Adattarolo(String teljesNev){
		// Gdx.app must already exist, so an Adattarolo can only be built after the libGDX
		// application has started.
		p=Gdx.app.getPreferences(teljesNev);
	}
	public int getInteger(String kulcs,int alap){return p.getInteger(kulcs,alap);}
	public void putInteger(String kulcs,int ertek){p.putInteger(kulcs,ertek);}
	public boolean getBoolean(String kulcs,boolean alap){return p.getBoolean(kulcs,alap);}
	public void putBoolean(String kulcs,boolean ertek){p.putBoolean(kulcs,ertek);}
	public String getString(String kulcs,String alap){return p.getString(kulcs,alap);}
	public void putString(String kulcs,String ertek){p.putString(kulcs,ertek);}
	public void flush(){p.flush();}
}
