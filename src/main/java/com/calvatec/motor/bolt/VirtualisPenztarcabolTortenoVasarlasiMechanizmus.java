/*
 * Synchronous wallet payment: it compares the balance with the item's price, then deducts and
 * saves in the same call. Ownership is read from the item's te counter.
 */
package com.calvatec.motor.bolt;

import com.calvatec.motor.rendszer.Penztarca;

/**
 * Pays the item's price from the game's own coin wallet, after the confirmation popup.
 */
public class VirtualisPenztarcabolTortenoVasarlasiMechanizmus implements VasarlasiMechanizmus {
	Penztarca penztarca;

	public VirtualisPenztarcabolTortenoVasarlasiMechanizmus(Penztarca p){
		penztarca=p;
	}

	public void inicializalas(){}

	public boolean isAsync(){
		return false;
	}

	/** Always possible with a wallet; a low balance is reported by isEgyenlegElegendo. */
	public boolean isVasarlasLehetseges(BoltElemAdat adat){
		return penztarca!=null;
	}

	public boolean isEgyenlegElegendo(BoltElemAdat adat){
		// An equal balance is enough: with 100 coins, a 100-coin item passes.
		return penztarca.getPenz()>=adat.ar;
	}

	public boolean kellRakerdezsAblak(){
		return true;
	}

	public boolean vasarol(BoltElemAdat adat){
		// Rechecked here, so a direct call that skipped the earlier checks fails instead of
		// deducting.
		if (!isEgyenlegElegendo(adat)) return false;
		penztarca.jovair(-adat.ar);
		// Saved right after the deduction, before true is returned.
		penztarca.ment();
		return true;
	}

	public int isMegvasarolt(BoltElemAdat adat){
		// A null te counts as 0 bought; otherwise its ertek is the count.
		return adat.te==null?0:adat.te.ertek;
	}
}
