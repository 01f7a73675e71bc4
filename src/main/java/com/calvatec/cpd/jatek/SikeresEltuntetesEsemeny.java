/*
 * An abstract callback with a single method, so a caller can pass an anonymous subclass as the
 * listener.
 */
package com.calvatec.cpd.jatek;

/**
 * A JatekTerulet hívja színenként, ha egy lánc (és a sor-/oszloptörlések) eltüntetett elemeket:
 * db a darabszám négyzete, osszehuzottElemekSzama a darabszám.
 */
public abstract class SikeresEltuntetesEsemeny {
	public abstract void eltuntet(int tipus, int db, int osszehuzottElemekSzama);
}
