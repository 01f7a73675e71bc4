/*
 * Runs the game on the desktop. When the cpd.szerver system property is unset, it first starts a
 * HelyettesJatekSzerver from the parameter file and sets that property to its local address. It
 * then builds the three HelyettesReklamFelulet ad surfaces, opens a portrait LWJGL3 window that
 * cannot be resized, and runs CPD in it with these services.
 */
package com.calvatec.cpd;

import java.io.File;

import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.calvatec.jatekszerver.HelyettesJatekSzerver;
import com.calvatec.motor.analitika.NaploAnalitika;
import com.calvatec.motor.bolt.HelyettesInappVasarlas;
import com.calvatec.motor.fb.HelyiFBKapcsolat;
import com.calvatec.motor.kulsohivatkozasok.AsztaliKulsoHivatkozasok;
import com.calvatec.motor.reklam.HelyettesReklamFelulet;
import com.calvatec.motor.reklam.ReklamFeluletek;

/**
 * Desktop start: the game in a portrait window of fixed 720 x 1280 shape, with the stand-ins of stubs/
 * for the platform's services. Without the cpd.szerver setting the stand-in game server is started
 * on this machine and the game is pointed at it.
 */
public class AsztaliInditas {
	public static void main(String[] args) {
		if (System.getProperty("cpd.szerver") == null) {
			HelyettesJatekSzerver szerver = HelyettesJatekSzerver.indit(0, new File("stubs/jatekszerver/parameterek.xml"));
			// The address is built from the port reported by getPort(), so it can only be set
			// after indit has returned.
			System.setProperty("cpd.szerver", "http://127.0.0.1:" + szerver.getPort() + "/");
		}
		ReklamFeluletek rf = new ReklamFeluletek();
		rf.reklamFeluletek.add(new HelyettesReklamFelulet("admob"));
		rf.reklamFeluletek.add(new HelyettesReklamFelulet("moregames1"));
		rf.reklamFeluletek.add(new HelyettesReklamFelulet("settings"));

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("CPD");
		DisplayMode kijelzo = Lwjgl3ApplicationConfiguration.getDisplayMode();
		// The height is capped at 1280 and at 90% of the screen height, and the width keeps the
		// 720:1280 ratio. On a 1080-pixel-tall display the height is 1080 * 9 / 10 = 972 and the
		// width is 972 * 720 / 1280 = 546, because integer division truncates 546.75.
		int magassag = Math.min(1280, kijelzo.height * 9 / 10);
		config.setWindowedMode(magassag * 720 / 1280, magassag);
		// The board turns touch pixels into cells by one zoom for both axes, so the shape stays.
		config.setResizable(false);
		new Lwjgl3Application(new CPD("en", new HelyiFBKapcsolat(), new AsztaliKulsoHivatkozasok(), new NaploAnalitika(), rf,
				new HelyettesInappVasarlas(), null), config);
	}
}
