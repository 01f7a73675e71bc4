/*
 * Registry mapping ids to Hang objects, with group switches cached in memory and persisted.
 * Registering with the load flag only queues the asset in the shared AssetManager.
 * betoltottHangokInicializalasa must run after the manager finishes to bind the assets; otherwise
 * the first play loads synchronously. Switching a group changes playback for all its members.
 */
package com.calvatec.motor.hang;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Sounds (H ids, libGDX Sound) and music (Z ids, libGDX Music) by id, in groups. A group is loaded
 * at start when its ids were registered with the load flag, else on demand (betoltHangcsoport or
 * the first play). A group can be switched off; the setting is saved in "kodolatlan" under
 * "hangcsoport"+n (default on).
 */
public class HangMotor{
	AssetManager am;
	/**
	 * Insertion order keeps group operations in registration order; a repeated id replaces the
	 * earlier Hang.
	 */
	LinkedHashMap<Integer,Hang> hangok=new LinkedHashMap<Integer,Hang>();
	HashMap<Integer,Boolean> csoportok=new HashMap<Integer,Boolean>();
	public HangMotor(AssetManager am){
		this.am=am;
	}
	public void hangBetolteseAsync(int id,int csoport,String eleres,boolean betoltes){
		regisztral(new Hang(this,csoport,eleres,false),id,betoltes);
	}
	/**
	 * The byte group is widened to int, so music and sounds share the same group numbers.
	 */
	public void zeneBetolteseAsync(int id,byte csoport,String eleres,boolean betoltes){
		regisztral(new Hang(this,csoport,eleres,true),id,betoltes);
	}
	void regisztral(Hang h,int id,boolean betoltes){
		hangok.put(id,h);
		// Only queued; nothing plays from it until the AssetManager has loaded it and it is bound.
		if (betoltes&&!am.isLoaded(h.eleres)) am.load(h.eleres,(Class<?>)(h.zeneE?Music.class:Sound.class));
	}
	/** Takes over what the AssetManager has loaded so far. */
	public void betoltottHangokInicializalasa(){
		for (Hang h:hangok.values()){
			// Assets still loading are skipped; those Hangs load synchronously on their first
			// play.
			if (am.isLoaded(h.eleres)) h.atvesz();
		}
	}
	/** Loads every sound of the group now. */
	public void betoltHangcsoport(int csoport){
		for (Hang h:hangok.values()){
			if (h.hangCsoport==csoport) h.betolt();
		}
	}
	/** Stops and unloads every sound of the group. */
	public void kitoltHangcsoport(int csoport){
		for (Hang h:hangok.values()){
			if (h.hangCsoport==csoport) h.kitolt();
		}
	}
	/** The registered sound or music of id, null for an unknown id. */
	public Hang getHang(int id){
		return hangok.get(id);
	}
	Adattarolo tarolo(){
		return Beallitasok.getInstance().ad.getAdattarolo("kodolatlan");
	}
	public boolean isHangcsoportBekapcsolva(int csoport){
		Boolean be=csoportok.get(csoport);
		// The stored value is read once per group; later queries use the cache, so writes made
		// elsewhere to the store are not seen.
		if (be==null){
			be=tarolo().getBoolean("hangcsoport"+csoport,true);
			csoportok.put(csoport,be);
		}
		return be;
	}
	/**
	 * Saves the setting. Switching off stops the group's sounds; switching on again restarts the
	 * group's looping music that was playing or was asked to play meanwhile.
	 */
	public void setHangcsoportBekapcsolva(int csoport,boolean be){
		boolean elotte=isHangcsoportBekapcsolva(csoport);
		csoportok.put(csoport,be);
		Adattarolo a=tarolo();
		a.putBoolean("hangcsoport"+csoport,be);
		a.flush();
		// Saved, but if the state did not change no sound is touched, so switching an enabled
		// group on restarts nothing.
		if (elotte==be) return;
		for (Hang h:hangok.values()){
			if (h.hangCsoport!=csoport) continue;
			// Switching off only silences and keeps vart, which lets looping music resume when the
			// group comes back on.
			if (!be) h.elnemit();
			else if (h.zeneE&&h.vart&&h.ismetles) h.lejatszas();
		}
	}
}
