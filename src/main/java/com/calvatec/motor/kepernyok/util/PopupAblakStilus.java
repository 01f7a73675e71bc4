/*
 * Only the PopupAblak constructor reads this; a null fejlecRegio leaves out the header image, and
 * the content sizes are multiplied by vzoom.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvatec.motor.ui.GombStilus;

/**
 * The look of a popup: panel and header regions, header text style (null: no header text), the
 * close button's style and the content size in design units.
 */
public class PopupAblakStilus {
	public String hatterRegio;
	public String fejlecRegio;
	public Label.LabelStyle fejlecStilus;
	public GombStilus bezaroGombStilus;
	public float tartalomSzelesseg, tartalomMagassag;
}
