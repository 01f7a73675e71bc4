package com.calvatec.motor.bolt;

/**
 * Look of the rows of one shop; the game's subclass holds the fonts and regions its rows use.
 */
public class BoltElemUIStilus {
	/** Row height in design units. */
	public float magassag=480;
}
