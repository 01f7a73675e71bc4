/*
 * Describes a view rectangle from 0,0 to the given width and height.
 */
package com.calvatec.motor.kepernyok.util;

/** The edges of the UI camera's view in world units. */
public class KameraUI {
	public float LEFT, RIGHT, BOTTOM, TOP;

	public KameraUI(float szelesseg, float magassag) {
		LEFT = 0;
		BOTTOM = 0;
		RIGHT = szelesseg;
		TOP = magassag;
	}
}
