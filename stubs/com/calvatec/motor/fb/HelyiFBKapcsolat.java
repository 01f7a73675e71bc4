// Stand-in for the Facebook sign-in (login, friends, posts) of the platform.
// Login succeeds as a local player: name from the system property cpd.fb.nev (default "Player";
// an empty name makes the login fail), friends from cpd.fb.baratok (comma list, default none).
// Posts are printed to the log.
package com.calvatec.motor.fb;

import com.badlogic.gdx.Gdx;

public class HelyiFBKapcsolat extends FBKapcsolat {
	public HelyiFBKapcsolat() {
	}

	@Override
	protected FBFelhasznalo platformBelepes() {
		String nev = System.getProperty("cpd.fb.nev", "Player").trim();
		if (nev.isEmpty()) {
			hibauzenet = "cpd.fb.nev is empty";
			return null;
		}
		return new FBFelhasznalo(nev, nev);
	}

	@Override
	protected String[] platformBaratok() {
		String s = System.getProperty("cpd.fb.baratok", "").trim();
		return s.isEmpty() ? new String[0] : s.split("\\s*,\\s*");
	}

	@Override
	protected void platformPost(String link, String cim, String szoveg, String kep) {
		String s = "post by " + felhasznalo.nev + ": [" + cim + "] " + szoveg + " | " + link + " | " + kep;
		if (Gdx.app != null) Gdx.app.log("FB", s);
		else System.out.println("FB: " + s);
	}
}
