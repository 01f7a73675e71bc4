// Stand-in for the app store's in-app billing (the desktop start hands it to the game). Nothing is
// owned and every purchase is answered unpaid; only a test's own call to fizetettnekJelol marks a
// product paid.
package com.calvatec.motor.bolt;

import java.util.HashSet;

public class HelyettesInappVasarlas extends InappVasarlasiMechanizmus {
	HashSet<String> fizetett=new HashSet<String>();

	public HelyettesInappVasarlas(){}

	/** For tests only: the store now answers this product as paid. */
	public void fizetettnekJelol(String termekAzonosito){
		fizetett.add(termekAzonosito);
	}

	public boolean vasarol(BoltElemAdat adat){
		boolean fizetve=fizetett.contains(adat.azonosito);
		eredmenyJelzes(adat, fizetve);
		return fizetve;
	}

	public int isMegvasarolt(BoltElemAdat adat){
		return fizetett.contains(adat.azonosito)?1:0;
	}
}
