/*
 * Builds the goals screen: a centred header and caption, a full-width title, the goal list and a
 * bottom board. A back button sits off-screen to the left, slides in after the screen appears and
 * slides out before it hides. inicializal lays everything out from the inherited settings object,
 * scaling offsets by vzoom. The show and hide hooks call the base class first, then move the
 * button.
 */
package com.calvatec.cpd.kepernyok;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.celok.CelElemUIStilus;
import com.calvatec.motor.celok.Celok;
import com.calvatec.motor.celok.CelokKepernyo;
import com.calvatec.motor.celok.CelokUI;
import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.ui.Gomb;

public class CPD_CelokKepernyo extends CelokKepernyo {
    Gomb gVissza;

    public CPD_CelokKepernyo(FizikaiKepernyo teljesKepernyo, Celok celok, CelElemUIStilus celElemUIStilus, Label.LabelStyle cimStilus) {
        // Uses "CPD_CelElemUI" as the goal item UI name when none is given.
        super(teljesKepernyo, celok, celElemUIStilus, cimStilus, "CPD_CelElemUI");
    }

    public CPD_CelokKepernyo(FizikaiKepernyo teljesKepernyo, Celok celok, CelElemUIStilus celElemUIStilus, Label.LabelStyle cimStilus, String celElemUINev) {
        super(teljesKepernyo, celok, celElemUIStilus, cimStilus, celElemUINev);
    }

    @Override
    public void inicializal() {

        Image hatter = new Image(b.tm.getTexturaRegio("storeHeader"));
        hatter.setX((getWidth()-hatter.getWidth()) / 2f);
        hatter.setY(getHeight() - 750f*b.kt.vzoom);
        addActor(hatter);

        // Added after the header, so it draws over it, placed 100*vzoom higher.
        Image hatter2 = new Image(b.tm.getTexturaRegio("popupMenuCaption"));
        hatter2.setX((getWidth()-hatter2.getWidth()) / 2f);
        hatter2.setY(getHeight() - 650f*b.kt.vzoom);
        addActor(hatter2);


        cim = new Label(b.nyelv.getSzoveg("A_CELOK_cim"), cimStilus);
        cim.setAlignment(Align.center);
        cim.setWidth(b.kt.KEPERNYOSZELESSEGE);
        cim.setX(0f);
        // Title spans the full screen width with centred text, 170*vzoom below the top of the UI
        // camera.
        cim.setY(b.fk.kameraUI.TOP - cim.getHeight() - 170f*b.kt.vzoom);
        addActor(cim);

        //Alsó tábla
        Image alsoTabla = new Image(b.tm.getTexturaRegio("gamescreenBottomBoard"));
        alsoTabla.setX(0f);
        alsoTabla.setY(0f);


        // Height and y are chosen so the list's top lands exactly on the header's y and its bottom
        // reaches 200*vzoom down into the bottom board, since y + height equals hatter.getY().
        celokUI = new CelokUI(celok, celElemUIStilus, getWidth(), hatter.getY()-alsoTabla.getHeight()+b.kt.vzoom*200f, uiObjektumNev);
        celokUI.setY(alsoTabla.getHeight() - b.kt.vzoom*200f);
        addActor(celokUI);

        //Eltüntetett vissza gomb
        gVissza = new Gomb(b.eroforrasok.gs.get("vissza"));
        // Starts one button width left of x 0, fully off-screen, at the top edge.
        gVissza.setPosition(0f-gVissza.getWidth(), b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight());

        addActor(gVissza);

        //kezelő
        gVissza.addListener(new InputListener() { //Kilépés
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Delegates to the inherited HWVisszaGomb; returning true claims the touch for
                // this listener.
                HWVisszaGomb();
                return true;
            }
        });

        // Added last so the board draws on top of the list's lower 200*vzoom strip.
        addActor(alsoTabla);
    }

    public void elrejtVisszaGomb(){
        // Both slides take 0.3 s with swing easing and keep the top-edge y; only x changes.
        gVissza.addAction(Actions.moveTo(0f-gVissza.getWidth(), b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing));
    }

    public void megjelenitVisszaGomb(){
        gVissza.addAction(Actions.moveTo(0f, b.kt.KEPERNYOMAGASSAGA - gVissza.getHeight(), 0.3f, Interpolation.swing));
    }

    @Override
    public void megjelenitesUtan() {
        super.megjelenitesUtan();
        megjelenitVisszaGomb();

    }

    @Override
    public void elrejtesElott() {
        super.elrejtesElott();
        elrejtVisszaGomb();
    }
}
