/*
 * Implemented per platform and reached through Beallitasok.kh, which may be null.
 */
package com.calvatec.motor.kulsohivatkozasok;

/** Opening external links (web pages, store pages) on the platform. */
public interface KulsoHivatkozasokInterfesz {
	void megnyitWeboldal(String url);

	void megnyitPlayGames(String alkalmazasAzonosito);
}
