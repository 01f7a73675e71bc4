/*
 * Pass-through mechanism: every check succeeds, no popup is asked for and vasarol returns true at
 * once. All the work is left to the item's own callback. Ownership is read from the item's te
 * counter, the same way as for the wallet.
 */
package com.calvatec.motor.bolt;

/**
 * Free items that open a link: no confirmation and no payment. The item's vasarlasElott callback
 * opens the link and credits the reward, then the purchase succeeds.
 */
public class WeboldalMegnyitasaVasarlasiMechanizmus implements VasarlasiMechanizmus {

	public WeboldalMegnyitasaVasarlasiMechanizmus(){}

	public void inicializalas(){}

	public boolean isAsync(){
		return false;
	}

	public boolean isVasarlasLehetseges(BoltElemAdat adat){
		return true;
	}

	public boolean isEgyenlegElegendo(BoltElemAdat adat){
		return true;
	}

	public boolean kellRakerdezsAblak(){
		return false;
	}

	public boolean vasarol(BoltElemAdat adat){
		return true;
	}

	public int isMegvasarolt(BoltElemAdat adat){
		return adat.te==null?0:adat.te.ertek;
	}
}
