package com.calvatec.motor.reklam;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad network's surfaces (the "admob" banner, the "moregames1" more-games wall and
 * the "settings" surface): keeps the state of ReklamFelulet and logs what it is asked to do.
 */
public class HelyettesReklamFelulet extends ReklamFelulet {

	public HelyettesReklamFelulet(String nev){
		super(nev);
	}

	void log(String mit){
		String s = "reklamfelulet " + nev + ": " + mit + " (bekapcsolva=" + bekapcsolva + ", lathato=" + lathato + ")";
		if (Gdx.app != null) Gdx.app.log("REKLAM", s);
		else System.out.println(s);
	}

	@Override
	public void bekapcsol(){
		super.bekapcsol();
		log("bekapcsol");
	}

	@Override
	public void kikapcsol(){
		super.kikapcsol();
		log("kikapcsol");
	}

	@Override
	public void megjelenit(){
		super.megjelenit();
		log("megjelenit");
	}

	@Override
	public void elrejt(){
		super.elrejt();
		log("elrejt");
	}
}
