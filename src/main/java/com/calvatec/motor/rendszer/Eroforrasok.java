/*
 * Gives a game one place for its loading code and its named button styles.
 */
package com.calvatec.motor.rendszer;

import java.util.HashMap;

import com.calvatec.motor.ui.GombStilus;

/**
 * A game's resources. The engine calls betoltesInditasa to queue the loads, and betoltesVege once
 * the AssetManager has loaded everything.
 */
public abstract class Eroforrasok {
	/**
	 * PopupAblak.kerdes looks up the "popup" style here.
	 */
	public HashMap<String, GombStilus> gs = new HashMap<String, GombStilus>();

	public abstract void betoltesInditasa();

	public abstract void betoltesVege();
}
