/*
 * Loads one language's key-value texts once with betolt, then looks them up, falling back to the
 * key itself.
 */
package com.calvatec.motor.nyelv;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The texts of one language (java Properties, UTF-8); "{0}", "{1}".. are filled by getSzoveg(key, params). */
public class Nyelv{
	static final Pattern PARAMETER=Pattern.compile("\\{(\\d+)\\}");
	String eleres;
	Properties szovegek=new Properties();
	public Nyelv(String eleres){
		this.eleres=eleres;
	}
	public void betolt(){
		// Try-with-resources closes the reader; an I/O error becomes an unchecked
		// GdxRuntimeException that names the file.
		try (Reader r=Gdx.files.internal(eleres).reader("UTF-8")){
			szovegek.load(r);
		}catch(IOException e){
			throw new GdxRuntimeException("Nyelvi fajl nem olvashato: "+eleres,e);
		}
	}
	/** The text of kulcs, or kulcs itself when the file lacks it. */
	public String getSzoveg(String kulcs){
		return szovegek.getProperty(kulcs,kulcs);
	}
	public String getSzoveg(String kulcs,String[] parameterek){
		// One pass, so a parameter that itself holds "{1}" is left as it is.
		Matcher m=PARAMETER.matcher(getSzoveg(kulcs));
		StringBuffer sb=new StringBuffer();
		while (m.find()){
			int i=Integer.parseInt(m.group(1));
			// Example: "{0} of {1}" with {"3","10"} gives "3 of 10", while an index past the end
			// of the array leaves "{2}" as written. quoteReplacement keeps "$" and "\" in a
			// parameter literal.
			m.appendReplacement(sb,Matcher.quoteReplacement(i<parameterek.length?String.valueOf(parameterek[i]):m.group()));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
