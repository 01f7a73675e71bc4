/*
 * Style values that Gomb and its subclasses read for their layout when they are constructed;
 * changing a style afterwards does not move existing buttons. The four constructors chain into
 * each other, each adding the next group of fields. Fields left out keep their Java defaults (null
 * or 0), except igazitas, which defaults to Align.center.
 */
package com.calvatec.motor.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.calvatec.motor.hang.Hang;

/**
 * Look of a button. All floats are world units (the callers pass design units times vzoom),
 * measured inside the button from its bottom-left corner:
 * <ul>
 * <li>szovegBal, szovegLent, szovegJobb, szovegFent: the text box is the button shrunk by these
 * insets (left, bottom, right, top; negative values reach outside); the text is aligned inside
 * that box by igazitas (a libGDX Align value such as Align.center or Align.left, vertically centred).</li>
 * <li>ikonX, ikonY: bottom-left corner of the icon of SzovegesGombIkonnal.</li>
 * <li>ikonMeret: when above 0, the icon is scaled (aspect kept) so its longer side is this long;
 * 0 keeps the region's size.</li>
 * </ul>
 * Example "szovegesIkonosKek": text starts 450 units from the left, 40 from the bottom, 20 from the
 * right and top; the icon sits at (60, 20).
 */
public class GombStilus{
	/**
	 * Sound played on each press; null means silent.
	 */
	public Hang hang;
	/**
	 * alap sets the button's size; a null lenyomott reuses alap for the pressed look.
	 */
	public TextureRegion alap,lenyomott;
	/**
	 * Needed by SzovegesGomb and its subclasses, which build their label from it.
	 */
	public BitmapFont betu;
	public int igazitas=Align.center;
	public float szovegBal,szovegLent,szovegJobb,szovegFent;
	public float ikonX,ikonY,ikonMeret;
	/**
	 * For image-only buttons: no font, zero insets and the icon at the origin.
	 */
	public GombStilus(Hang hang,TextureRegion alap,TextureRegion lenyomott){
		this.hang=hang;
		this.alap=alap;
		this.lenyomott=lenyomott;
	}
	/**
	 * For text buttons; the icon fields stay 0.
	 */
	public GombStilus(Hang hang,TextureRegion alap,TextureRegion lenyomott,BitmapFont betu,int igazitas,
			float szovegBal,float szovegLent,float szovegJobb,float szovegFent){
		this(hang,alap,lenyomott);
		this.betu=betu;
		this.igazitas=igazitas;
		this.szovegBal=szovegBal;
		this.szovegLent=szovegLent;
		this.szovegJobb=szovegJobb;
		this.szovegFent=szovegFent;
	}
	/**
	 * The icon is placed at (ikonX, ikonY) at the region's own size, since ikonMeret stays 0.
	 */
	public GombStilus(Hang hang,TextureRegion alap,TextureRegion lenyomott,BitmapFont betu,int igazitas,
			float szovegBal,float szovegLent,float szovegJobb,float szovegFent,float ikonX,float ikonY){
		this(hang,alap,lenyomott,betu,igazitas,szovegBal,szovegLent,szovegJobb,szovegFent);
		this.ikonX=ikonX;
		this.ikonY=ikonY;
	}
	/**
	 * Full form: with ikonMeret 120, a 240 x 60 icon is shown at 120 x 30.
	 */
	public GombStilus(Hang hang,TextureRegion alap,TextureRegion lenyomott,BitmapFont betu,int igazitas,
			float szovegBal,float szovegLent,float szovegJobb,float szovegFent,float ikonX,float ikonY,float ikonMeret){
		this(hang,alap,lenyomott,betu,igazitas,szovegBal,szovegLent,szovegJobb,szovegFent,ikonX,ikonY);
		this.ikonMeret=ikonMeret;
	}
}
