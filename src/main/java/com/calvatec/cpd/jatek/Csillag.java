/*
 * Draws a star indicator as an empty star image with a filled star texture on top, whose visible
 * width follows the fill fraction szazalek. inicializalas sets the score range, frissit maps a
 * score to szazalek, and draw renders the cropped fill over the children.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvatec.motor.rendszer.Beallitasok;

public class Csillag extends Group{
	public static TextureRegion trTeli;
	public static Beallitasok b = null;
	int szuksegesPontATeljesCsillagig = 0;
	int pontIg;
	int pontTol;
	float szazalek = 0f;
	Image ures;
	Image teli;
	float x, y;
	public Csillag(float x, float y){
		if(b==null) b = Beallitasok.getInstance();
		this.setX(x);
		this.setY(y);
		ures = new Image(b.tm.getTexturaRegio("starBigEmpty"));
		ures.setScale(0.35f);
		ures.setX(0);
		ures.setY(0);
		addActor(ures);
		
		if (trTeli==null) trTeli = b.tm.getTexturaRegio("starBig");
	}
	
	/**
	 * The span pontIg minus pontTol is the divisor frissit uses for scores inside the range.
	 */
	public void inicializalas(int pontTol, int pontIg){
		this.pontTol = pontTol;
		this.pontIg = pontIg;
		szuksegesPontATeljesCsillagig = pontIg-pontTol;
	}
	
	/**
	 * Between the bounds the fraction is reduced by 0.1 once it is above 0.1. With range 100 to
	 * 300 and score 200, the fraction is 0.5 and is shown as 0.4.
	 */
	public void frissit(int pont){
		if (pont < pontTol){
			szazalek = 0;
		}else if (pont >= pontIg){
			szazalek = 1;
		}else{
			szazalek=(float)(pont-pontTol)/szuksegesPontATeljesCsillagig;
			if(szazalek>0.1) szazalek-=0.1f;
		}
	}

	
	@Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Texture texture =  trTeli.getTexture();
        float x = getX();
        float y =  getY();
        float xOffset = getWidth()/2;
        float yOffset = getHeight()/2;
        float scaleX = szazalek; 
        float rotation = 0;
        int srcX = trTeli.getRegionX();
        int srcY = trTeli.getRegionY();
        // Cropping the source width and scaling the destination width by the same fraction shows
        // the left part of the star undistorted, at the same 0.35 scale as the empty image.
        int srcWidth = (int) (trTeli.getRegionWidth()*szazalek);
        int srcHeight = trTeli.getRegionHeight();
        boolean flipX = false;
        boolean flipY = false;
        batch.draw(texture, x, y, xOffset, yOffset, scaleX*trTeli.getRegionWidth(), trTeli.getRegionHeight(), 0.35f, 0.35f, rotation, 
                srcX, srcY, srcWidth, srcHeight, flipX, flipY);
    }
	

}
