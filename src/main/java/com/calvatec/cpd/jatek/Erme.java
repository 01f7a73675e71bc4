/*
 * A coin that either drops out of a popped monster (indit) or flies across the screen to a ground
 * point and is then moved into zf (inditPoziciobol). Once it lands, leszallt lets it wait
 * VARAKOZAS seconds and then fade out. A tap calls begyujt, which credits the coin once through
 * ermeNovelese and flies it to the coin icon; begyujtve stops any later landing or collection. hit
 * widens the touch area.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Érme. Egy felpukkant szörnyből kiesve (5 paraméter + indit()) vagy a tábláról a megadott
 * talajpontra repülve (7 paraméter + inditPoziciobol()) a zf rétegre ér, és ott vár; érintésre a
 * pálya érméihez és a pénztárcához adódik, érintés nélkül elhalványul.
 */
public class Erme extends Image {
	static final float VARAKOZAS = 6f;
	CPD_JatekKepernyo jk;
	Beallitasok b;
	/** Az érme értéke: a megadott érték, vagy ha az 0, az összehúzott elemek száma. */
	public int ertek;
	float celX, celY;
	boolean begyujtve = false;

	public Erme(CPD_JatekKepernyo jk, int ertek, int osszehuzottElemekSzama, float x, float y) {
		super(Beallitasok.getInstance().tm.getTexturaRegio("coinSmall"));
		this.jk = jk;
		b = Beallitasok.getInstance();
		// For example, ertek 0 with 4 merged elements gives a value of 4.
		this.ertek = ertek > 0 ? ertek : osszehuzottElemekSzama;
		setPosition(x, y);
		setOrigin(getWidth() / 2, getHeight() / 2);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				begyujt();
				return true;
			}
		});
	}

	public Erme(CPD_JatekKepernyo jk, int ertek, int osszehuzottElemekSzama, float x, float y, float celX, float celY) {
		this(jk, ertek, osszehuzottElemekSzama, x, y);
		this.celX = celX;
		this.celY = celY;
	}

	/** Kiesés a szörnyből: felugrik, majd a zf talajára pattan (a zf-hez adva). */
	public void indit() {
		// dx is in [-20, 100) units and talaj is 30 to 90 units above the parent's bottom. The
		// coin rises 150 units while drifting dx / 3, then bounces down to talaj.
		float dx = (float) (Math.random() * 120 - 20) * b.kt.vzoom;
		float talaj = (30 + (float) Math.random() * 60) * b.kt.vzoom;
		addAction(Actions.sequence(
				Actions.moveBy(dx / 3, 150 * b.kt.vzoom, 0.25f, Interpolation.pow2Out),
				Actions.moveTo(getX() + dx, talaj, 0.5f, Interpolation.bounceOut),
				Actions.run(new Runnable() { public void run() { leszallt(); } })));
	}

	/** Repülés a képernyőn a (celX, celY) talajpontra, majd átkerül a zf rétegre. */
	public void inditPoziciobol() {
		setScale(1.5f);
		addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo(celX, celY, 0.8f, Interpolation.pow2), Actions.scaleTo(1, 1, 0.8f)),
				Actions.run(new Runnable() {
					public void run() {
						// The coin may have been tapped while flying, so it is not moved into zf
						// or faded.
						if (begyujtve) return;
						// Subtracts zf's position so the coin keeps its place on screen when it
						// becomes a child of zf.
						setPosition(getX() - jk.zf.getX(), getY() - jk.zf.getY());
						jk.zf.addActor(Erme.this);
						leszallt();
					}
				})));
	}

	/** A talajon vár, majd elhalványul. */
	protected void leszallt() {
		if (begyujtve) return;
		addAction(Actions.sequence(Actions.delay(VARAKOZAS), Actions.fadeOut(0.5f), Actions.removeActor()));
	}

	public void begyujt() {
		if (begyujtve) return;
		begyujtve = true;
		// Stops the waiting fade or the flight so that only the collect animation runs.
		clearActions();
		setTouchable(Touchable.disabled);
		b.hm.getHang(CPD_Eroforrasok.HANG_ERME_BEGYUJTES).lejatszas();
		jk.ermeNovelese(ertek);
		// The icon's position is converted into the coin's parent's coordinates when that parent
		// is not the screen, such as zf.
		float cx = jk.ermeIkon.getX() - (getParent() != null && getParent() != jk ? getParent().getX() : 0);
		float cy = jk.ermeIkon.getY() - (getParent() != null && getParent() != jk ? getParent().getY() : 0);
		addAction(Actions.sequence(Actions.parallel(Actions.moveTo(cx, cy, 0.5f, Interpolation.pow2In),
				Actions.sequence(Actions.delay(0.3f), Actions.fadeOut(0.2f))), Actions.removeActor()));
	}

	/** Nagyobb érintési terület, hogy a kis érme könnyen felszedhető legyen. */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) return null;
		float m = 60 * b.kt.vzoom;
		// Adds a 60-unit margin on every side. A collected coin is disabled and returns null for
		// touch hits.
		return x >= -m && x < getWidth() + m && y >= -m && y < getHeight() + m ? this : null;
	}
}
