/*
 * Returns null when the file is missing; the returned Nyelv still needs betolt before any lookup
 * finds a text.
 */
package com.calvatec.motor.nyelv;

import com.badlogic.gdx.Gdx;

/** Language files are nyelv/<kod>.properties on the classpath (internal files). */
public class Nyelvek{
	public Nyelv getNyelv(String kod){
		String eleres="nyelv/"+kod+".properties";
		if (!Gdx.files.internal(eleres).exists()) return null;
		return new Nyelv(eleres);
	}
}
