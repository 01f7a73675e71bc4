/*
 * Links the asset manager and the game's ten loading hooks to the frame loop. A stage runs only in
 * a frame where b.am reports the queue finished. Nothing here increments b.betoltesAllapota, so
 * each eb must advance it or the same stage repeats every frame. Drawing runs every frame
 * regardless.
 */
package com.calvatec.motor.jatek;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * The engine's application. create builds the physical screen; each frame advances the asset
 * loading, and once it is done runs the game's loading stages eb1..eb10, one a frame by
 * b.betoltesAllapota, so the loading screen can show the progress. Then it acts and draws.
 */
public abstract class Jatek implements ApplicationListener {
	public Beallitasok b = Beallitasok.getInstance();
	public FizikaiKepernyo fk;

	@Override
	public void create() {
		fk = new FizikaiKepernyo();
		// Shared through Beallitasok so screens can reach the physical screen.
		b.fk = fk;
	}

	/** The engine's part once the assets are loaded: the game's resources are initialized. */
	public void eroforrasokBetoltve() {
		b.eroforrasok.betoltesVege();
	}

	public abstract void eb1();
	public abstract void eb2();
	public abstract void eb3();
	public abstract void eb4();
	public abstract void eb5();
	public abstract void eb6();
	public abstract void eb7();
	public abstract void eb8();
	public abstract void eb9();
	public abstract void eb10();

	/** Runs the next loading stage; after the last one the first start is remembered, unless blocked. */
	void kovetkezoBetoltesiSzakasz() {
		switch (b.betoltesAllapota) {
		case 0: eb1(); break;
		case 1: eb2(); break;
		case 2: eb3(); break;
		case 3: eb4(); break;
		case 4: eb5(); break;
		case 5: eb6(); break;
		case 6: eb7(); break;
		case 7: eb8(); break;
		case 8: eb9(); break;
		case 9:
			eb10();
			// Written only after the last stage and skipped while parameter updates are blocked;
			// the flag then stays unset for the next start.
			if (!b.nemElsoInditas && !b.parameterFrissitesek.tiltva) {
				b.ad.getAdattarolo("kodolatlan").putBoolean("nemElsoInditas", true);
				b.ad.getAdattarolo("kodolatlan").flush();
			}
			break;
		}
	}

	@Override
	public void render() {
		// am.update returns true only when the queue is empty, so a stage that queues more assets
		// delays the next one.
		if (b.betoltesAllapota < 10 && b.am.update()) kovetkezoBetoltesiSzakasz();
		// Delta is capped at 0.1 s, so a long frame, such as one that loads synchronously, does
		// not make animations jump.
		fk.render(Math.min(Gdx.graphics.getDeltaTime(), 0.1f));
	}

	@Override
	public void resize(int width, int height) {
		fk.resize(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Disposes every asset the manager holds, sounds and music included.
		b.am.dispose();
	}
}
