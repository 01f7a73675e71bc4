/*
 * A scene2d Action that counts a label from one number to another over a given number of seconds,
 * showing rounded values each frame. On its first act it starts the given sound looping, but only
 * if that sound's group is enabled. It stops the sound when time runs out.
 */
package com.calvatec.motor.akciok;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.rendszer.Beallitasok;

public class SzamolasAkcio extends Action{
	long soundId;
	boolean soundStarted;
	long hid=0;
	Beallitasok settings;
	float from,to;
	public SzamolasAkcio(Label l,float from,float to,float futas,int hangID) {
		super();
		this.hangID=hangID;
		settings=Beallitasok.getInstance();
		this.l=l;
		this.from=from;
		this.to=to;
		// Per-second step. For example, from 0 to 100 over 2 s gives 50/s, so after 0.5 s the
		// label shows 25.
		this.fertekcsokkentes=(to-from)/futas;
		this.aktualisErtek=from;
		this.futas=futas;
		sb=new StringBuffer();
		sb.append(from);
	}
	
	@Override
	public boolean act(float delta) {		
		boolean vegzett=false;
			// hid 0 means the sound has not been tried yet. -1 marks a muted group, so the check
			// runs only once.
			if (hid==0){							
				if (settings.hm.isHangcsoportBekapcsolva(settings.hm.getHang(hangID).hangCsoport)){
					settings.hm.getHang(hangID).betolt();
					hid=settings.hm.getHang(hangID).hangZaj.loop();
				}else{
					hid=-1;
				}
			}
		aktualisErtek+=fertekcsokkentes*delta;
		futas-=delta;
		// When time is used up, the label is set exactly to the rounded target rather than the
		// accumulated value. The sound is stopped only if a loop was started.
		if (futas<=0f){		
			sb.delete(0, sb.length());
			sb.append(Math.round(to));
			l.setText(sb);
			vegzett=true;	
			if (hid>0){
				settings.hm.getHang(hangID).allj(hid);
			}
		}else{
			sb.delete(0, sb.length());			
			sb.append(Math.round(aktualisErtek));			
			l.setText(sb);				
		}		
		return vegzett;		
	}
	float fertekcsokkentes;
	Label l;
	float aktualisErtek;
	public void finish() {}
	public void reset() {}
	StringBuffer sb;
	float futas;
	int hangID;
}
