// Stand-in for the platform's external links (web pages, store pages): links are handed to the
// desktop browser through Gdx.net.openURI; a store app id becomes its store web page.
package com.calvatec.motor.kulsohivatkozasok;

import com.badlogic.gdx.Gdx;

public class AsztaliKulsoHivatkozasok implements KulsoHivatkozasokInterfesz {
	@Override
	public void megnyitWeboldal(String url) {
		Gdx.net.openURI(url);
	}

	@Override
	public void megnyitPlayGames(String alkalmazasAzonosito) {
		Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + alkalmazasAzonosito);
	}
}
