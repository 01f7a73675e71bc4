/*
 * belepes runs the platform login and, on success, records the player and marks the session logged
 * in. It then persists the permission and the one-time first-login flag before firing the
 * callbacks. getBaratok and post depend on that logged-in state and return empty or do nothing
 * before it. inicializalas only restores the permission flag and does not log in.
 */
package com.calvatec.motor.fb;

import com.calvatec.motor.adattarolas.Adattarolo;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * The sign-in connection. The rules (saved login permission, first-login-once, callbacks) are
 * here; logging in, friends and publishing are the platform's, filled in by a subclass.
 * Stored in "kodolatlan": "fbBelepesEngedelyezve" (logged in once: log in by itself at start) and
 * "fbElsoBelepesMegvolt" (the first-login bonus was given).
 */
public abstract class FBKapcsolat {
	Beallitasok b = Beallitasok.getInstance();
	public boolean belepve = false;
	public boolean belepesEngedelyezve = false;
	public FBFelhasznalo felhasznalo;
	/** Coins credited by the callers on the first login. */
	public int jovairas = 0;
	/** Set by platformBelepes when it fails. */
	protected String hibauzenet = "";

	/** The platform's login; the player, or null on failure (with hibauzenet set). */
	protected abstract FBFelhasznalo platformBelepes();

	/** The player's friends' ids (may be null). */
	protected abstract String[] platformBaratok();

	protected abstract void platformPost(String link, String cim, String szoveg, String kep);

	Adattarolo tar() {
		return b.ad.getAdattarolo("kodolatlan");
	}

	/** Reads the saved login permission. */
	public void inicializalas() {
		belepesEngedelyezve = tar().getBoolean("fbBelepesEngedelyezve", false);
	}

	public boolean vanBelepesEngedelyezve() {
		return belepesEngedelyezve;
	}

	public boolean beVanLepve() {
		return belepve;
	}

	public void belepes(FBCallback cb) {
		// A null callback is replaced by an empty one, so the calls below need no null checks.
		if (cb == null) cb = new FBCallback() {
		};
		// Cleared so a failure that sets no message does not report the text of an earlier
		// failure.
		hibauzenet = "";
		FBFelhasznalo f = platformBelepes();
		if (f == null) {
			cb.onSikertelenBelepes(hibauzenet);
			return;
		}
		felhasznalo = f;
		belepve = true;
		belepesEngedelyezve = true;
		Adattarolo t = tar();
		t.putBoolean("fbBelepesEngedelyezve", true);
		// Read before it is set, so only the first successful login against this store sees true;
		// later logins, even after a restart, see false.
		boolean elso = !t.getBoolean("fbElsoBelepesMegvolt", false);
		if (elso) t.putBoolean("fbElsoBelepesMegvolt", true);
		// Flushed before the callbacks, so both flags are stored before any callback code runs.
		t.flush();
		if (elso) cb.onElsoBelepes();
		cb.onSikeresBelepes();
	}

	/** The player's own id and the friends' ids, comma separated: the leaderboard's friends filter. */
	public String getBaratok() {
		if (!belepve || felhasznalo == null) return "";
		StringBuilder sb = new StringBuilder(felhasznalo.azonosito);
		String[] baratok = platformBaratok();
		// Example: own id u1 with friends f1 and f2 gives u1,f1,f2; a null friend array gives just
		// u1.
		if (baratok != null) for (String s : baratok) sb.append(',').append(s);
		return sb.toString();
	}

	/** Publishes a post (nothing without a login); the last argument is unused. */
	public void post(String link, String cim, String szoveg, String kep, Object kiegeszites) {
		if (belepve) platformPost(link, cim, szoveg, kep);
	}
}
