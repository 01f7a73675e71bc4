/*
 * Mutable timing and strength data for one enemy team, filled by ElerendoCel.
 */
package com.calvatec.cpd.jatek;

public class EllenfelCsapatAdatok{
	float athaladasMin;
	float athaladasMax;
	float varakozasMin;
	float varakozasMax;
	float elsoIndulasElottiIdo;
    float elsoIndulasElottiIdoOrig;
    int ero;
    float idoVisszaszamlalo = 0;
}
