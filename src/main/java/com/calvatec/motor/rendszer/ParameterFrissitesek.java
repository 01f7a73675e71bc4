/*
 * Fetches the server's parameter XML and keeps the block flag, the news fields and the shop
 * element for other code to read. ellenoriz blocks its caller until the answer arrives.
 */
package com.calvatec.motor.rendszer;

import com.badlogic.gdx.utils.XmlReader;
import com.calvatec.motor.halozat.HTTPEgyszeruHalozatKezelo;

/**
 * The game server's parameters, fetched once at load (GET "parameterek"):
 * {@code <Parameterek tiltva="false"><Hir azonosito= cim= szoveg=/><Bolt><Leertekeles .../><Arvaltoztatas .../></Bolt></Parameterek>}.
 * Without an answer: not blocked, no shop XML, no news.
 */
public class ParameterFrissitesek {
	public boolean tiltva = false;
	public String hirAzonosito, hirCim, hirSzoveg;
	XmlReader.Element boltXML;
	HTTPEgyszeruHalozatKezelo halozat;

	public ParameterFrissitesek(HTTPEgyszeruHalozatKezelo halozat) {
		this.halozat = halozat;
	}

	/** Synchronous fetch; network or XML errors leave the defaults. */
	public void ellenoriz() {
		// These are cleared first, so a later failed check never keeps the values from an earlier
		// one.
		tiltva = false;
		boltXML = null;
		hirAzonosito = hirCim = hirSzoveg = null;
		String valasz = halozat == null ? null : halozat.get("parameterek", null);
		if (valasz == null) return;
		try {
			XmlReader.Element gyoker = new XmlReader().parse(valasz);
			tiltva = gyoker.getBooleanAttribute("tiltva", false);
			boltXML = gyoker.getChildByName("Bolt");
			XmlReader.Element hir = gyoker.getChildByName("Hir");
			// A Hir element whose azonosito is missing or empty counts as no news, and
			// FrissHirek.vanHir checks for exactly that.
			if (hir != null && hir.getAttribute("azonosito", "").length() > 0) {
				hirAzonosito = hir.getAttribute("azonosito");
				hirCim = hir.getAttribute("cim", "");
				hirSzoveg = hir.getAttribute("szoveg", "");
			}
		} catch (Exception e) {
			tiltva = false;
			boltXML = null;
			hirAzonosito = null;
		}
	}

	/** The element whose children are the Leertekeles / Arvaltoztatas entries; null without one. */
	public XmlReader.Element getBoltXML() {
		return boltXML;
	}
}
