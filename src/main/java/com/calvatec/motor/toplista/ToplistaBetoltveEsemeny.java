/*
 * Callback through which EgyszeruToplistaMotor.getPalyaToplistaAsync returns its result.
 */
package com.calvatec.motor.toplista;

/** Called on the render thread with the loaded list, or null on error. */
public interface ToplistaBetoltveEsemeny {
	void betoltve(Toplista t);
}
