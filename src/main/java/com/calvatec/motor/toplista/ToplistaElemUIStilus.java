/*
 * Plain holder of a row's look that ToplistaUI reads on every frissit, so changes apply from the
 * next rebuild.
 */
package com.calvatec.motor.toplista;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The look of a leaderboard row: fonts, optional row background, sizes in world units. */
public class ToplistaElemUIStilus {
	public BitmapFont helyezesBetu, nevBetu, pontBetu;
	/**
	 * Null means rows get no background image.
	 */
	public TextureRegion sorHatter;
	/**
	 * Rank takes helyezesSzelesseg at the left, score pontSzelesseg at the right, and the name the
	 * width between.
	 */
	public float sorMagassag, helyezesSzelesseg, pontSzelesseg;
}
