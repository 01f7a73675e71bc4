package com.calvatec.motor.bolt;

/**
 * Listener of one shop item's purchase; override the needed method.
 */
public class VasarlasCallback {
	/** Called at the start of every purchase attempt. */
	public void vasarlasElott(){}
	/** Called after a successful purchase has been credited. */
	public void sikeresVasarlas(){}
}
