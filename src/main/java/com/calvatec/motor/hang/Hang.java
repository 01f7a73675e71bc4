/*
 * Lazy handle for one asset registered in HangMotor: it loads synchronously on first use if the
 * manager has not. Volume and looping are remembered for an asset not yet bound. vart lets
 * HangMotor restart wanted music when its group comes back on.
 */
package com.calvatec.motor.hang;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * One sound id of HangMotor. A H id plays through the libGDX Sound in hangZaj, a Z id through a
 * libGDX Music (hangZaj stays null). Nothing plays while the group is switched off. A sound not
 * loaded yet is loaded on its first play.
 */
public class Hang{
	HangMotor hm;
	public int hangCsoport;
	public Sound hangZaj;
	Music zene;
	String eleres;
	boolean zeneE;
	/** Music asked to play (and not stopped since); a looping one restarts when its group is switched on. */
	boolean vart;
	boolean ismetles;
	float hangero=1f;
	/**
	 * -1 means there is no Sound instance to loop; it is reset at the start of each play.
	 */
	long utolsoId=-1;
	Hang(HangMotor hm,int csoport,String eleres,boolean zeneE){
		this.hm=hm;
		this.hangCsoport=csoport;
		this.eleres=eleres;
		this.zeneE=zeneE;
	}
	boolean betoltve(){
		return hangZaj!=null||zene!=null;
	}
	void atvesz(){
		if (zeneE){
			// The stored volume and looping are applied here, so setters called before loading
			// still take effect.
			zene=hm.am.get(eleres,Music.class);
			zene.setVolume(hangero);
			zene.setLooping(ismetles);
		}else{
			hangZaj=hm.am.get(eleres,Sound.class);
		}
	}
	/** Loads the sound now if it is not loaded yet. */
	public void betolt(){
		if (betoltve()) return;
		if (!hm.am.isLoaded(eleres)){
			// finishLoadingAsset blocks until this one asset is ready, inside the calling frame.
			hm.am.load(eleres,(Class<?>)(zeneE?Music.class:Sound.class));
			hm.am.finishLoadingAsset(eleres);
		}
		atvesz();
	}
	void kitolt(){
		allj();
		// Unloads only if still loaded, so a repeated kitolt does not fail; the next play loads it
		// again.
		if (hm.am.isLoaded(eleres)) hm.am.unload(eleres);
		hangZaj=null;
		zene=null;
	}
	public void lejatszas(){
		lejatszasIDvel();
	}
	/** Plays once; the Sound instance id, or -1 when nothing played (group off) and 0 for music. */
	public long lejatszasIDvel(){
		utolsoId=-1;
		// Recorded before the group check, so music asked for while muted starts once the group is
		// switched on.
		if (zeneE) vart=true;
		if (!hm.isHangcsoportBekapcsolva(hangCsoport)) return -1;
		betolt();
		if (zene!=null){
			// A looping music that already plays goes on; anything else starts from the beginning.
			if (!(zene.isPlaying()&&zene.isLooping())){
				zene.stop();
				zene.play();
			}
			return 0;
		}
		utolsoId=hangZaj.play(hangero);
		return utolsoId;
	}
	public void allj(long id){
		// For music the id is ignored: the whole stream stops and vart is cleared.
		if (hangZaj!=null) hangZaj.stop(id);
		else allj();
	}
	public void allj(){
		// Cleared so HangMotor does not restart this music when its group is switched on again.
		vart=false;
		elnemit();
	}
	public void alljMinden(){
		allj();
	}
	void elnemit(){
		if (hangZaj!=null) hangZaj.stop();
		if (zene!=null) zene.stop();
	}
	/** Music: whether it plays now. A Sound cannot tell, so false. */
	public boolean isSzol(){
		return zene!=null&&zene.isPlaying();
	}
	/** Volume of the later plays (and of the music at once). */
	public void setHangero(float hangero){
		this.hangero=hangero;
		if (zene!=null) zene.setVolume(hangero);
	}
	/** Music: loops from now on. Sound: loops the instance the last play started. */
	public void setIsmetles(boolean ismetles){
		// Before any play utolsoId is -1, so a Sound only keeps the flag and no instance changes.
		this.ismetles=ismetles;
		if (zene!=null) zene.setLooping(ismetles);
		else if (hangZaj!=null&&utolsoId!=-1) hangZaj.setLooping(utolsoId,ismetles);
	}
}
