/*
 * Defaults for store-backed billing: every availability and balance check passes, no confirmation
 * popup is requested, and isAsync reports true. Subclasses start the purchase in vasarol and call
 * eredmenyJelzes with the result.
 */
package com.calvatec.motor.bolt;

/**
 * Base of a platform's in-app billing. Asynchronous: vasarol only starts the purchase, the
 * platform answers later through eredmenyJelzes (to be called on the render thread, e.g. from
 * Gdx.app.postRunnable). isMegvasarolt gives the store's owned count, which BoltElemAdat.inicializalas
 * trusts over the stored one.
 */
public abstract class InappVasarlasiMechanizmus implements VasarlasiMechanizmus {

	public void inicializalas(){}

	public boolean isAsync(){
		return true;
	}

	public boolean isVasarlasLehetseges(BoltElemAdat adat){
		return true;
	}

	public boolean isEgyenlegElegendo(BoltElemAdat adat){
		return true;
	}

	/** The store shows its own confirmation. */
	public boolean kellRakerdezsAblak(){
		return false;
	}

	/** Reports the store's answer to the item (and so to its row and callback). */
	protected void eredmenyJelzes(BoltElemAdat adat, boolean sikeres){
		if (sikeres) adat.sikeresVasarlas();
		else adat.sikertelenVasarlas();
	}
}
