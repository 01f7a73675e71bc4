/*
 * Each test gets a fresh profile from ujProfil, starts the game with inditas, drives it with lepes
 * and erintes, and reads screens through kepernyo; leallitas ends the run after the test and
 * before each restart. The helpers reach the game through the singleton b, whose fk holds the
 * screen manager and its stage.
 */
package com.calvatec.cpd;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.calvatec.motor.analitika.NaploAnalitika;
import com.calvatec.motor.bolt.HelyettesInappVasarlas;
import com.calvatec.motor.fb.HelyiFBKapcsolat;
import com.calvatec.motor.kepernyok.util.Kepernyo;
import com.calvatec.motor.kulsohivatkozasok.AsztaliKulsoHivatkozasok;
import com.calvatec.motor.reklam.HelyettesReklamFelulet;
import com.calvatec.motor.reklam.ReklamFeluletek;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Runs the real program headless: CPD with the stand-ins of stubs/, driven frame by frame from the
 * test's thread, on a GL20 that answers compile and link status 1. Each test starts on a new
 * profile; inditas() again starts the program anew on the same profile and the same store stand-in.
 */
public abstract class TesztAlap {
	/**
	 * Fixed frame length: lepes(1.5f) runs about 45 frames on any machine.
	 */
	protected static final float KEPKOCKA = 1 / 30f;
	protected Beallitasok b = Beallitasok.getInstance();
	protected HeadlessApplication app;
	protected CountDownLatch elengedes;
	protected CPD jatek;
	protected HelyettesInappVasarlas inapp;
	protected ReklamFeluletek rf;
	protected String profil;

	@Before
	public void ujProfil() {
		// A random folder per test keeps preferences saved by earlier tests out of this one.
		profil = ".prefs_cpd_teszt/" + UUID.randomUUID() + "/";
		System.setProperty("cpd.szerver", "http://127.0.0.1:9/");
	}

	@After
	public void leallitas() {
		if (app == null) return;
		app.exit();
		// Exit comes first and the thread blocked in create() is released after it, so that
		// thread's loop ends instead of rendering beside the test thread.
		elengedes.countDown();
		app = null;
	}

	/** Starts the program on the profile and runs it until loading is done and the screen settled. */
	protected void inditas() {
		// Keeps profil and inapp, so a second call reloads the same saved state.
		leallitas();
		HeadlessApplicationConfiguration c = new HeadlessApplicationConfiguration();
		c.preferencesDirectory = profil;
		final CountDownLatch l = elengedes = new CountDownLatch(1);
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				try {
					// The headless thread waits here for the whole run, so frames and input come
					// from the test thread.
					l.await();
				} catch (InterruptedException e) {
				}
			}
		}, c);
		Gdx.gl = Gdx.gl20 = glProxy();
		rf = new ReklamFeluletek();
		rf.reklamFeluletek.add(new HelyettesReklamFelulet("admob"));
		rf.reklamFeluletek.add(new HelyettesReklamFelulet("moregames1"));
		rf.reklamFeluletek.add(new HelyettesReklamFelulet("settings"));
		// inapp is reused after the first start, so products marked paid stay paid across
		// restarts.
		jatek = new CPD("en", new HelyiFBKapcsolat(), new AsztaliKulsoHivatkozasok(), new NaploAnalitika(), rf,
				inapp = inapp != null ? inapp : new HelyettesInappVasarlas(), null);
		jatek.create();
		jatek.resize(720, 1280);
		// Renders until betoltesAllapota reaches 10 or 60 seconds pass; a timeout raises nothing.
		long hatarido = System.currentTimeMillis() + 60000;
		while (b.betoltesAllapota < 10 && System.currentTimeMillis() < hatarido) jatek.render();
		lepes(1.5f);
	}

	/** Runs mp seconds of frames. */
	protected void lepes(float mp) {
		// An mp of 1 gives about 30 frames, and an mp of 0 gives none.
		for (float t = 0; t < mp; t += KEPKOCKA) {
			// Runs posted runnables, since the blocked headless thread never does.
			app.executeRunnables();
			b.fk.render(KEPKOCKA);
		}
	}

	/** A tap on the middle of the actor, through the stage as a player's touch goes. */
	protected void erintes(Actor a) {
		erintes(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)), 1f);
	}

	/** A tap on the stage point p, then mp seconds of frames. */
	protected void erintes(Vector2 p, float mp) {
		// Converts p in place, so the caller's vector is changed.
		b.fk.stage.stageToScreenCoordinates(p);
		b.fk.stage.touchDown((int) p.x, (int) p.y, 0, 0);
		b.fk.stage.touchUp((int) p.x, (int) p.y, 0, 0);
		lepes(mp);
	}

	protected Kepernyo kepernyo(String nev) {
		return b.fk.getKepernyo(nev);
	}

	static GL20 glProxy() {
		final int[] szamlalo = { 1 };
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class }, (p, m, a) -> {
			String n = m.getName();
			if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) && a[2] instanceof IntBuffer) ((IntBuffer) a[2]).put(0, 1);
			Class<?> r = m.getReturnType();
			// Int answers count up from 1, so created shaders, programs and buffers get nonzero,
			// distinct handles; only glGetError answers 0, meaning no error.
			if (r == int.class) return n.equals("glGetError") ? 0 : szamlalo[0]++;
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			if (r == String.class) return "";
			return null;
		});
	}
}
