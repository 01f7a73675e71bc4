/*
 * Gives each screen the shared settings, its FizikaiKepernyo and the texture manager, all read
 * once when the screen is constructed.
 */
package com.calvatec.motor.kepernyok.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.textura.TexturaMenedzser;

/**
 * The base of every screen: a group the size of the world. FizikaiKepernyo calls the lifecycle
 * hooks when it switches screens; the base hooks do nothing.
 */
public abstract class Kepernyo extends Group {
	public Beallitasok b;
	public FizikaiKepernyo fk;
	public TexturaMenedzser tm;
	/**
	 * Starts true; nothing in this class clears it.
	 */
	public boolean elsoMegjelenes = true;

	/**
	 * Needs Beallitasok.inicializalas and keprenyobeallitasokInicializalasa to have run first,
	 * because tm and the size are copied here and never updated later.
	 */
	public Kepernyo(FizikaiKepernyo fk) {
		b = Beallitasok.getInstance();
		this.fk = fk;
		tm = b.tm;
		setSize(b.kt.KEPERNYOSZELESSEGE, b.kt.KEPERNYOMAGASSAGA);
	}

	public void betoltes() {
	}

	public void megjelenitesElott() {
	}

	public void megjelenitesUtan() {
	}

	public void elrejtesElott() {
	}

	public void elrejtesUtan() {
	}

	/** The phone's back key. The base does not navigate: overriders call it, then switch. */
	public void HWVisszaGomb() {
	}

	public boolean isElsoMegjelenes() {
		return elsoMegjelenes;
	}
}
