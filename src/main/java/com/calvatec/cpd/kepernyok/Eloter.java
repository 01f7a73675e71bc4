/*
 * Builds the foreground layer of the main screen: a right-side column of options, goals and shop
 * buttons, plus a balance widget. The column and the widget can each slide on and off the right
 * edge. Each button's touchDown switches to a named screen through b.fk with a transition effect.
 * The goals button first primes fields on the goals popup. The shop button loops a
 * pulse-and-wobble animation.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.calvatec.cpd.kepernyok.kepernyoelemek.AktualisEgyenlegEsBoltGomb;
import com.calvatec.cpd.kepernyok.kepernyoelemek.Felho;
import com.calvatec.cpd.popupablakok.CPD_PopupAblakCelok;
import com.calvatec.motor.kepernyok.util.EloterKepernyo;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.effekt.BejovoTeglalaposValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.ui.Gomb;

import java.util.ArrayList;

public class Eloter extends EloterKepernyo {
    ArrayList<Felho> felhok;
    /**
     * Holds the buttons so they slide together; sized one button wide and five buttons tall.
     */
    Group menu = new Group();
    public Gomb gCelok;
    AktualisEgyenlegEsBoltGomb egyenleg;

    public Eloter(FizikaiKepernyo teljesKepernyo) {
        super(teljesKepernyo);

        Gomb gOpciok = new Gomb(b.eroforrasok.gs.get("opcio"));
        menu.setWidth(gOpciok.getWidth());
        menu.setHeight(gOpciok.getHeight()*5f);

        menu.setPosition(fk.kameraUI.RIGHT - gOpciok.getWidth(), fk.kameraUI.BOTTOM + 700f*b.kt.vzoom);
        gOpciok.setPosition(0,0);

        menu.addActor(gOpciok);
        gOpciok.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Shows the "settings" surface only when both rf and that surface exist, then
                // switches to options with a 0.6 s popup effect.
                if(b.rf != null) if(b.rf.getReklamFelulet("settings")!= null) b.rf.getReklamFelulet("settings").megjelenit();
                b.fk.kepernyoValtasa(b.fk.kepernyok.get("opciok"), new PopupLentrolBeValtasEffekt(0.6f, true));
                return true;
            }
        });

        gCelok = new Gomb(b.eroforrasok.gs.get("celok"));
        // Each button sits one button height above the previous one, less an 80*vzoom overlap.
        gCelok.setPosition(gOpciok.getX(), gOpciok.getY()+gOpciok.getHeight()-80f*b.kt.vzoom);
        menu.addActor(gCelok);
        gCelok.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((CPD_PopupAblakCelok)b.fk.getKepernyo("celok")).jatekbolJon = false; //eloterbol jon meghivasra
                ((CPD_PopupAblakCelok)b.fk.getKepernyo("celok")).aktualisCsillag = ((CPD_PopupAblakCelok)b.fk.getKepernyo("celok")).elozoCsillag = b.ad.getAdattarolo("kodolatlan").getInteger("osszescsillag", 0);
                b.fk.kepernyoValtasa(b.fk.kepernyok.get("celok"), new PopupLentrolBeValtasEffekt(0.5f, true));
                return true;
            }
        });

        //Bolt

        Gomb gBolt = new Gomb(b.eroforrasok.gs.get("bolt"));
        gBolt.setPosition(gCelok.getX(), gCelok.getY()+gCelok.getHeight()-80f*b.kt.vzoom);
        // Centred origin makes the pulse scale around the button's middle.
        gBolt.setOrigin(gBolt.getWidth()/2f, gBolt.getHeight()/2f);
        menu.addActor(gBolt);

        //Bolt animáció

        gBolt.addAction(Actions.forever(Actions.parallel(
        Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.1f),
                         Actions.scaleTo(1.0f,  1.0f, 0.1f)),
        Actions.sequence(
                Actions.moveBy(b.kt.vzoom*10f, 0f, 0.06f),
                Actions.moveBy(0f, b.kt.vzoom*10f, 0.06f),
                Actions.moveBy(b.kt.vzoom*-20f, 0f, 0.06f),
                Actions.moveBy(0f, b.kt.vzoom*-20f, 0.06f),
                Actions.moveBy(b.kt.vzoom*10f, 0f, 0.06f),
                Actions.moveBy(0f, b.kt.vzoom*10f, 0.06f)
                ))));



        gBolt.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Hands over two 0.7 s rectangular effects for the shop transition.
                b.fk.kepernyoValtasaVisszaugrasIdeEffektel(b.fk.kepernyok.get("bolt"), new BejovoTeglalaposValtasEffekt(0.7f), new BejovoTeglalaposValtasEffekt(0.7f));
                return true;
            }
        });

        // The layer itself takes no touches; only its children do.
        setTouchable(Touchable.childrenOnly);


        //MENU BEÁLLÍTÁS

        addActor(menu);
        egyenleg = new AktualisEgyenlegEsBoltGomb();
        egyenleg.setY(b.kt.KEPERNYOMAGASSAGA - 400f*b.kt.vzoom);
        // Starts at x equal to the screen width, just off the right edge, until megjelenitEgyenleg
        // slides it in.
        egyenleg.setX(b.kt.KEPERNYOSZELESSEGE);
        addActor(egyenleg);
        // Loads the current value once at construction.
        egyenleg.frissites();
    }

    public void elrejtMenu(){
        // Hiding moves the left edge to the screen width; showing moves it to the width minus the
        // menu's width, each over 0.3 s.
        menu.addAction(Actions.moveTo(b.kt.KEPERNYOSZELESSEGE, menu.getY(), 0.3f, Interpolation.swing));
    }

    public void megjelenitMenu(){
        menu.addAction(Actions.moveTo(b.kt.KEPERNYOSZELESSEGE - menu.getWidth(), menu.getY(), 0.3f, Interpolation.swing));
    }

    public void elrejtEgyenleg(){
        // Clearing first drops any unfinished slide so only the hide move runs.
        egyenleg.clearActions();
        egyenleg.addAction(Actions.moveTo(b.kt.KEPERNYOSZELESSEGE, egyenleg.getY(), 0.3f, Interpolation.swing));
    }

    public void megjelenitEgyenleg(){
        // Refreshes the value before the widget slides in over 0.7 s, ending flush with the right
        // edge.
        egyenleg.frissites();
        egyenleg.clearActions();
        egyenleg.addAction(Actions.moveTo(b.kt.KEPERNYOSZELESSEGE - egyenleg.getWidth(), egyenleg.getY(), 0.7f, Interpolation.swing));
    }
}
