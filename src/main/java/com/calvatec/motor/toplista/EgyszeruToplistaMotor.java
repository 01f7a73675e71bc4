/*
 * Sends scores to the game server and fetches leaderboards from it through the shared settings'
 * network object. Each request's parameters are built in an insertion-ordered map. Both calls
 * return at once: the fetch reports back through a ToplistaBetoltveEsemeny, while the post passes
 * no handler.
 */
package com.calvatec.motor.toplista;

import java.util.LinkedHashMap;

import com.badlogic.gdx.Gdx;
import com.calvatec.motor.csomagok.Palya;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Leaderboards on the game server (through b.halozat): POST "toplista/eredmeny" (palya, azonosito,
 * nev, pont; the server keeps each player's best) and GET "toplista" (palya, baratok = comma list
 * of player ids, empty for everyone).
 */
public class EgyszeruToplistaMotor {
	Beallitasok b = Beallitasok.getInstance();

	/** Sends the signed-in player's score for the level; nothing without a login. */
	public void postEredmeny(Palya palya, int pont) {
		// Any missing piece (no network object, no FB object, not logged in, no user) silently
		// drops the score.
		if (b.halozat == null || b.fb == null || !b.fb.belepve || b.fb.felhasznalo == null) return;
		LinkedHashMap<String, String> p = new LinkedHashMap<String, String>();
		p.put("palya", palya.azonosito);
		p.put("azonosito", b.fb.felhasznalo.azonosito);
		p.put("nev", b.fb.felhasznalo.nev);
		// The score travels as its decimal text, e.g. 1250 becomes "1250".
		p.put("pont", pont + "");
		// No callback is passed, so the server's answer is not looked at here.
		b.halozat.postAsync("toplista/eredmeny", p, null);
	}

	/** Fetches the level's list ("" = everyone, else only these players) and hands it to esemeny. */
	public void getPalyaToplistaAsync(Palya palya, String baratok, final ToplistaBetoltveEsemeny esemeny) {
		if (b.halozat == null) {
			// Without a network the callback still gets null, but through postRunnable, so it runs
			// on a later frame of the render thread rather than inside this call.
			Gdx.app.postRunnable(() -> esemeny.betoltve(null));
			return;
		}
		LinkedHashMap<String, String> p = new LinkedHashMap<String, String>();
		p.put("palya", palya.azonosito);
		// Null or empty baratok leaves the parameter out, which the server reads as everyone.
		if (baratok != null && baratok.length() > 0) p.put("baratok", baratok);
		// xmlbol turns a null or malformed answer into null, so esemeny sees null on any failure.
		b.halozat.getAsync("toplista", p, v -> esemeny.betoltve(Toplista.xmlbol(v)));
	}
}
