// Stand-in for the platform's analytics service: events and page views are printed to the log.
package com.calvatec.motor.analitika;

import com.badlogic.gdx.Gdx;

public class NaploAnalitika implements AnalitikaMotorInterfesz {
	@Override
	public void logEsemeny(String kategoria, String esemeny, String cimke) {
		naplo("event " + kategoria + " / " + esemeny + " / " + cimke);
	}

	@Override
	public void logURL(String oldal) {
		naplo("page " + oldal);
	}

	void naplo(String s) {
		if (Gdx.app != null) Gdx.app.log("Analitika", s);
		else System.out.println("Analitika: " + s);
	}
}
