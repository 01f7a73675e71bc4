/*
 * Parses the server's leaderboard answer into rows kept in the order the XML lists them. Any
 * problem gives null rather than a partial list, so callers need only one null check.
 */
package com.calvatec.motor.toplista;

import java.util.ArrayList;

import com.badlogic.gdx.utils.XmlReader;

/** A level's leaderboard: rows of rank, name and score, best first. */
public class Toplista {
	/**
	 * One row; its fields are public and are set here only by the constructor.
	 */
	public static class Sor {
		public int helyezes, pont;
		public String nev;

		public Sor(int helyezes, String nev, int pont) {
			this.helyezes = helyezes;
			this.nev = nev;
			this.pont = pont;
		}
	}

	public ArrayList<Sor> sorok = new ArrayList<Sor>();

	/** From the server's {@code <Toplista><Sor helyezes= nev= pont=/>...</Toplista>}; null when it is not one. */
	public static Toplista xmlbol(String xml) {
		// Null input, as from a failed request, returns null without parsing.
		if (xml == null) return null;
		try {
			XmlReader.Element gyoker = new XmlReader().parse(xml);
			// A well-formed document with another root element is rejected too.
			if (!"Toplista".equals(gyoker.getName())) return null;
			Toplista t = new Toplista();
			// Only direct Sor children are read, in document order; other elements are skipped.
			for (XmlReader.Element e : gyoker.getChildrenByName("Sor"))
				t.sorok.add(new Sor(e.getIntAttribute("helyezes"), e.getAttribute("nev"), e.getIntAttribute("pont")));
			return t;
		} catch (Exception e) {
			// A parse error, or a row missing any of its three attributes (getAttribute and
			// getIntAttribute throw then), drops the whole list.
			return null;
		}
	}
}
