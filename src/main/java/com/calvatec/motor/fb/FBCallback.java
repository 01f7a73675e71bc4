/*
 * Empty defaults, so a caller overrides only what it needs; each belepes ends in a failure call or
 * a success call.
 */
package com.calvatec.motor.fb;

/** Results of FBKapcsolat.belepes; a caller overrides the ones it needs. */
public abstract class FBCallback {
	/** Only on the very first successful login of this profile, before onSikeresBelepes. */
	public void onElsoBelepes() {
	}

	public void onSikeresBelepes() {
	}

	public void onSikertelenBelepes(String hibauzenet) {
	}
}
