/*
 * Adds a hint label above the coin in its parent when leszallt runs, and makes the coin pulse
 * between scale 1.3 and 1 forever. begyujt removes that label before the base collection runs.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Az L03 pálya érméje: leszállás után felirat kéri, hogy érintsük meg, és nem halványul el.
 */
public class ErmeTutorial extends Erme {
	Label tipp;

	public ErmeTutorial(CPD_JatekKepernyo jk, int ertek, int osszehuzottElemekSzama, float x, float y) {
		super(jk, ertek, osszehuzottElemekSzama, x, y);
	}

	@Override
	protected void leszallt() {
		if (begyujtve || getParent() == null) return;
		tipp = new Label(b.nyelv.getSzoveg("JK_erme_tutorial"), new Label.LabelStyle(b.bm.getBetu("mvb_feher").betu, null));
		tipp.setAlignment(Align.center);
		tipp.setTouchable(Touchable.disabled);
		float x = getX() + getWidth() / 2 - tipp.getPrefWidth() / 2;
		// Only the left edge is clamped, so a label wider than the space to the coin's right can
		// still run past the right side.
		if (x < 0) x = 0;
		tipp.setPosition(x, getY() + getHeight() + 40 * b.kt.vzoom);
		getParent().addActor(tipp);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.scaleTo(1f, 1f, 0.3f))));
	}

	@Override
	public void begyujt() {
		if (tipp != null) tipp.remove();
		super.begyujt();
	}
}
