/*
 * Two logging hooks: one for an event with a category, a name and a label, and one for a visited
 * page name.
 */
package com.calvatec.motor.analitika;

/** Analytics of the platform (handed to CPD by the start). */
public interface AnalitikaMotorInterfesz {
	void logEsemeny(String kategoria, String esemeny, String cimke);

	void logURL(String oldal);
}
