/*
 * Prints under the tag "MJ" only while szint is above 0 and Gdx.app is set.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.Gdx;

/** Log switch: 0 = silent, any higher level prints. */
public class Logolo{
	public int szint=0;
	public void setLogolasSzintje(int szint){
		this.szint=szint;
	}
	public void log(String szoveg){
		if (szint>0&&Gdx.app!=null) Gdx.app.log("MJ",szoveg);
	}
}
