/*
 * Bundles the label style and the fixed row height that CelokUI applies to every goal row it
 * builds.
 */
package com.calvatec.motor.celok;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Look of one row of CelokUI: the text style and the row height (world units).
 */
public class CelElemUIStilus {
	public LabelStyle szovegStilus;
	public float sorMagassag;

	public CelElemUIStilus(LabelStyle szovegStilus, float sorMagassag){
		this.szovegStilus = szovegStilus;
		this.sorMagassag = sorMagassag;
	}
}
