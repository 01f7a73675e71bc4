/*
 * Draws a lightning bolt actor that stays hidden until a shot is fired. It then stretches from its
 * right-hand edge toward a target x, flickers through a shared looping four-frame animation and
 * fades out while a sound plays alongside. The frame array and animation are static, so the first
 * instance built fills them and later instances reuse them. act advances the frame clock and swaps
 * the drawable each tick before the queued scene2d actions run. loves and gyorsLoves queue those
 * actions and raise folyamatban until their final run step lowers it.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.akciok.HangLejatszasAkcioIdo;
import com.calvatec.motor.rendszer.Beallitasok;

public class Villam extends Image {
    /**
     * Total time fed to act, used to pick the current animation frame.
     */
    float stateTime = 0.0f;
    /**
     * Set true while a shot's actions run; the closing run step clears it.
     */
    boolean folyamatban = false;
    public static TextureRegion[] animationPictures;
    public static Beallitasok b;
    public static Animation<TextureRegion> gyorsAnimacio;
    TextureRegionDrawable trd;

    public Villam(){
        // Beallitasok and its texture manager must be ready before any Villam is built; the first
        // frame gives the actor its initial size.
        super(Beallitasok.getInstance().tm.getTexturaRegio("electricFlash01"));

        if(b == null) b = Beallitasok.getInstance();
        // Origin at the right edge, vertically centred, so scaling and rotation keep the bolt's
        // right end fixed.
        setOrigin(getWidth(), getHeight()/2f);
        if(animationPictures == null) {
            animationPictures = new TextureRegion[4];
            animationPictures[0] = Beallitasok.getInstance().tm.getTexturaRegio("electricFlash01");
            animationPictures[1] = Beallitasok.getInstance().tm.getTexturaRegio("electricFlash02");
            animationPictures[2] = Beallitasok.getInstance().tm.getTexturaRegio("electricFlash01");
            animationPictures[3] = Beallitasok.getInstance().tm.getTexturaRegio("electricFlash03");
        }
        if(gyorsAnimacio == null){
            // Frames 01, 02, 01, 03 at 0.08 s each make a 0.32 s looping cycle.
            gyorsAnimacio = new Animation(0.08f, animationPictures);
            gyorsAnimacio.setPlayMode(Animation.PlayMode.LOOP);
        }
        trd = new TextureRegionDrawable();

        setVisible(false);
        // Hidden and untouchable until a shot's visible(true) step.
        setTouchable(Touchable.disabled);
    }

    public void loves(float x, float y, float ido){
        folyamatban = true;
        // Length factor is the distance from the right edge to x in bolt widths, floored at 0.2:
        // with width 100 and getX 0, x 50 gives 0.5 and a 20 degree tilt, while x 95 gives 0.05,
        // clamped to 0.2, and a 50 degree tilt.
        float meret = (getX() + getWidth()-x)/getWidth(); if(meret < 0.2f) meret = 0.2f;
        float forgat = 10/meret;
        // The sound time 0.5+ido equals the visible span of 0.1 fade-in, 0.3 and ido delays, and
        // 0.1 fade-out; scaleTo stretches only horizontally.
        addAction(Actions.parallel(new HangLejatszasAkcioIdo(CPD_Eroforrasok.HANG_VILLAMHOSSZU, 0.5f+ido),
                Actions.sequence(Actions.scaleTo(meret, 1f), Actions.rotateTo(forgat), Actions.visible(true),
                                 Actions.fadeIn(0.1f), Actions.delay(0.3f), Actions.delay(ido),
                                 Actions.fadeOut(0.1f), Actions.visible(false),
                                 Actions.run(new Runnable() {
                                     @Override
                                     public void run() {
                                         folyamatban = false;
                                     }
                                 }))));
    }

    public void gyorsLoves(float x, float y){
        folyamatban = true;
        float meret = (getX() + getWidth()-x)/getWidth(); if(meret < 0.2f) meret = 0.2f;
        float forgat = 10/meret;
        // Same steps as loves with a fixed 0.2 s span of 0.05 + 0.1 + 0.05, matching the sound
        // time.
        addAction(Actions.parallel(new HangLejatszasAkcioIdo(CPD_Eroforrasok.HANG_VILLAMHOSSZU, 0.2f),
                Actions.sequence(Actions.scaleTo(meret, 1f), Actions.rotateTo(forgat), Actions.visible(true),
                        Actions.fadeIn(0.05f), Actions.delay(0.1f),
                        Actions.fadeOut(0.05f), Actions.visible(false),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                folyamatban = false;
                            }
                        }))));
    }


    @Override
    public void act(float ido) {
        stateTime += ido;
        // One drawable is reused and pointed at the current key frame each tick.
        if(gyorsAnimacio != null) trd.setRegion(gyorsAnimacio.getKeyFrame(stateTime));
        setDrawable(trd);
        super.act(ido);
    }
}
