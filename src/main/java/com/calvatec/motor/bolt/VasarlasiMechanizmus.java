/*
 * Declares the steps a payment strategy must answer for a shop item. The shown implementations
 * differ only in which checks pass, whether a confirmation popup is needed and whether the result
 * comes back at once.
 */
package com.calvatec.motor.bolt;

/**
 * A way of paying for a shop item (wallet, web link, platform billing). BoltElemAdat.vasarol asks
 * it in this order: isVasarlasLehetseges, isEgyenlegElegendo, kellRakerdezsAblak, isAsync, vasarol.
 */
public interface VasarlasiMechanizmus {
	/**
	 * Called once before use; both implementations shown leave it empty.
	 */
	public void inicializalas();
	public boolean isAsync();
	public boolean isVasarlasLehetseges(BoltElemAdat adat);
	public boolean isEgyenlegElegendo(BoltElemAdat adat);
	public boolean kellRakerdezsAblak();
	/** Synchronous mechanisms return the result; asynchronous ones report through the item later. */
	public boolean vasarol(BoltElemAdat adat);
	/** How many of the item the mechanism knows as bought. */
	public int isMegvasarolt(BoltElemAdat adat);
}
