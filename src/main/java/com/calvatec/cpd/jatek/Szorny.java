/*
 * Builds one game-board piece as a scene2d group: a plain coloured monster, a coloured line bomb
 * (H, V or X variant) or a powerup, picked by a type ID. Textures, glint frames and the number
 * label style live in static fields that the first construction loads and every later instance
 * reuses. Each piece stacks a fire background, its icon, a selection frame and a glint animation.
 * Selecting and deselecting toggle endless pulse actions. Collecting a piece floats a "+n" label
 * on the game screen, fades the icon and plays the glint, and bekapcsolTuzHatter shakes the fire
 * background.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.akciok.HangLejatszasAkcio;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.ui.AnimaltSprite;

public class Szorny extends Group
{
	/**
	 * Static, so all pieces share one screen reference, and every constructor call overwrites it
	 * with the screen it was given.
	 */
	public static CPD_JatekKepernyo jk;
	
	/**
	 * Settings singleton, fetched on the first construction and reused by all later instances.
	 */
	public static Beallitasok b = null;
	
	
	/**
	 * Szörny típusok
	 * 1-4: egyszínű szörnyek, 100 felett: bombák és kiegészítők
	 */
	public static int ZOLD_SZORNY=1,KEK_SZORNY=2,NARANCS_SZORNY=3,LILA_SZORNY=4;
	/**
	 * Line bomb IDs put the colour in the hundreds digit (green 1xx, blue 2xx, orange 3xx, purple
	 * 4xx, matching the plain IDs 1 to 4) and the variant in the last digit (0 H, 1 V, 2 X); 500
	 * and up are powerups.
	 */
	public static int ZOLD_H=100,ZOLD_V=101,ZOLD_X=102,KEK_H=200,KEK_V=201,KEK_X=202,
		LILA_H=400,LILA_V=401,LILA_X=402,NARANCS_H=300,NARANCS_V=301,NARANCS_X=302,BOMBA=500,LASSITO=501,PAJZS=502,FAGYASZTO=503;
	
	/**
	 * 0 - alap állapot 1 - választott, 2 - felrobbant, törölt
	 */
	public static int STATUSZ_ALAP=0,STATUSZ_KIJELOLT=1,STATUSZ_FELROBBANT=2;
	
	
	/**
	 * Each region is loaded on the first construction behind a null check, so later pieces reuse
	 * the same regions.
	 */
	public static TextureRegion texturaZoldSzorny=null,
		texturaNarancsSzorny=null,
		texturaKekSzorny=null,
		texturaLilaSzorny=null,
		texturaKijeloles=null,
		
		texturaZoldH=null,
		texturaZoldV=null,
		texturaZoldX=null,
		texturaKekH=null,
		texturaKekV=null,
		texturaKekX=null,
		texturaLilaH=null,
		texturaLilaV=null,
		texturaLilaX=null,
		texturaNarancsH=null,
		texturaNarancsV=null,
		texturaNarancsX=null,
		texturaBomba=null,
		texturaPajzs=null,
		texturaLassito=null,
		texturaFagyaszto=null,
		textureTuzHatter=null;
	
	/**
	 * A villogó effekt animációs képkockái
	 */
	public static TextureRegion[] csillogasAnimKepkockak=null;
	
	/**
	 * Style shared by every floating number label; it is created once from the yellow game-number
	 * font.
	 */
	public static Label.LabelStyle lsSzam=null;
	
	/**
	 * A szörny típusa (szín)
	 */
	public int tipusID=0;

	/**
	 * A kijelölt állapotának tárolása
	 */
	boolean kijelolt=false;
	
	
	/**
	 * ALAP - alap állapot
	 * KIJELOLT - kijelölt - választott
	 * FELROBBANT - felrobbant
	 */
	public int statusz=0;
	/**
	 * A sor és oszlop index
	 */
	public int sor=0,oszlop=0;
	
	/**
	 * Plays only after felpukkant makes it visible and starts it.
	 */
	public AnimaltSprite csillogasAnim;
	
	/**
	 * Added as the first child, so it is drawn beneath the icon.
	 */
	Image tuzHatter;
	Label szam;
	Group szamGroup;
	
	Image kijeloltIkon,ikon;


	
	public Szorny(int tipus,CPD_JatekKepernyo jk){
		this.jk=jk;
		if(b==null){
			b=Beallitasok.getInstance();
		}
		
		tipusID=tipus;
		if(texturaZoldSzorny==null){
			texturaZoldSzorny=b.tm.getTexturaRegio("lineMonsterGreen");
		}
		if(texturaNarancsSzorny==null){
			texturaNarancsSzorny=b.tm.getTexturaRegio("lineMonsterOrange");
		}
		if(texturaKekSzorny==null){
			texturaKekSzorny=b.tm.getTexturaRegio("lineMonsterBlue");
		}
		if(texturaLilaSzorny==null){
			texturaLilaSzorny=b.tm.getTexturaRegio("lineMonsterPurple");
		}
		if(texturaKijeloles==null){
			texturaKijeloles=b.tm.getTexturaRegio("lineItemSelected");
		}
		if(texturaZoldH==null){
			texturaZoldH=b.tm.getTexturaRegio("lineBombGreenHoriz");
		}
		if(texturaZoldV==null){
			texturaZoldV=b.tm.getTexturaRegio("lineBombGreenVert");
		}
		if(texturaZoldX==null){
			texturaZoldX=b.tm.getTexturaRegio("lineBombGreenCross");
		}
		if(texturaKekH==null){
			texturaKekH=b.tm.getTexturaRegio("lineBombBlueHoriz");
		}
		if(texturaKekV==null){
			texturaKekV=b.tm.getTexturaRegio("lineBombBlueVert");
		}
		if(texturaKekX==null){
			texturaKekX=b.tm.getTexturaRegio("lineBombBlueCross");
		}
		if(texturaLilaH==null){
			texturaLilaH=b.tm.getTexturaRegio("lineBombPurpleHoriz");
		}
		if(texturaLilaV==null){
			texturaLilaV=b.tm.getTexturaRegio("lineBombPurpleVert");
		}
		if(texturaLilaX==null){
			texturaLilaX=b.tm.getTexturaRegio("lineBombPurpleCross");
		}
		if(texturaNarancsH==null){
			texturaNarancsH=b.tm.getTexturaRegio("lineBombOrngeHoriz");
		}
		if(texturaNarancsV==null){
			texturaNarancsV=b.tm.getTexturaRegio("lineBombOrngeVert");
		}	
		if(texturaNarancsX==null){
			texturaNarancsX=b.tm.getTexturaRegio("lineBombOrngeCross");
		}
		if(textureTuzHatter==null){
			textureTuzHatter=b.tm.getTexturaRegio("lineMonsterFlashBgH");
		}
		
		//Kiegészítők - Powerupok
		if(texturaBomba==null){
			texturaBomba=b.tm.getTexturaRegio("linePowerupBomb");
		}
		
		if(texturaPajzs==null){
			texturaPajzs=b.tm.getTexturaRegio("linePowerupShield");
		}
		
		if(texturaLassito==null){
			texturaLassito=b.tm.getTexturaRegio("linePowerupDynamite");
		}
		
		if(texturaFagyaszto==null){
			texturaFagyaszto=b.tm.getTexturaRegio("linePowerupFreezer");
		}

		// The seven-frame array is built once and shared; each piece still wraps it in its own
		// AnimaltSprite, so their playback is independent.
		if(csillogasAnimKepkockak==null){
			csillogasAnimKepkockak=new TextureRegion[7];
			csillogasAnimKepkockak[0]=b.tm.getTexturaRegio("wormHeadGlinting01");
			csillogasAnimKepkockak[1]=b.tm.getTexturaRegio("wormHeadGlinting02");
			csillogasAnimKepkockak[2]=b.tm.getTexturaRegio("wormHeadGlinting03");
			csillogasAnimKepkockak[3]=b.tm.getTexturaRegio("wormHeadGlinting04");
			csillogasAnimKepkockak[4]=b.tm.getTexturaRegio("wormHeadGlinting05");
			csillogasAnimKepkockak[5]=b.tm.getTexturaRegio("wormHeadGlinting06");
			csillogasAnimKepkockak[6]=b.tm.getTexturaRegio("wormHeadGlinting07");
			
		}
		csillogasAnim=new AnimaltSprite();
		csillogasAnim.inicializalas(csillogasAnimKepkockak, 0.07f);
		
		tuzHatter=new Image(textureTuzHatter);
		tuzHatter.setVisible(false);
		addActor(tuzHatter);
		
		// The group takes the selection frame's size, so every piece gets the same bounds whatever
		// its icon.
		kijeloltIkon=new Image(texturaKijeloles);
		setWidth(kijeloltIkon.getWidth());
		setHeight(kijeloltIkon.getHeight());
		
		if(lsSzam==null){
			lsSzam=new Label.LabelStyle(b.bm.getBetu("sg_sarga_jatek_szamok").betu,null);
			
		}
		
		
		// These are independent ifs rather than else-if; for each declared type ID exactly one of
		// them matches.
		if(tipusID==KEK_SZORNY){
			ikon=new Image(texturaKekSzorny);
		}
		if(tipusID==NARANCS_SZORNY){
			ikon=new Image(texturaNarancsSzorny);
		}
		if(tipusID==ZOLD_SZORNY){
			ikon=new Image(texturaZoldSzorny);
		}
		if(tipusID==LILA_SZORNY){
			ikon=new Image(texturaLilaSzorny);
		}
		if(tipusID==ZOLD_H){
			ikon=new Image(texturaZoldH);
		}
		if(tipusID==ZOLD_V){
			ikon=new Image(texturaZoldV);
		}
		if(tipusID==ZOLD_X){
			ikon=new Image(texturaZoldX);
		}
		if(tipusID==KEK_H){
			ikon=new Image(texturaKekH);
		}
		if(tipusID==KEK_V){
			ikon=new Image(texturaKekV);
		}
		if(tipusID==KEK_X){
			ikon=new Image(texturaKekX);
		}
		if(tipusID==NARANCS_H){
			ikon=new Image(texturaNarancsH);
		}
		if(tipusID==NARANCS_V){
			ikon=new Image(texturaNarancsV);
		}
		if(tipusID==NARANCS_X){
			ikon=new Image(texturaNarancsX);
		}
		if(tipusID==LILA_H){
			ikon=new Image(texturaLilaH);
		}
		if(tipusID==LILA_V){
			ikon=new Image(texturaLilaV);
		}
		if(tipusID==LILA_X){
			ikon=new Image(texturaLilaX);
		}
		
		if(tipusID==FAGYASZTO){
			ikon=new Image(texturaFagyaszto);
		}
		if(tipusID==BOMBA){
			ikon=new Image(texturaBomba);
		}
		if(tipusID==LASSITO){
			ikon=new Image(texturaLassito);
		}
		if(tipusID==PAJZS){
			ikon=new Image(texturaPajzs);
		}
		
		// The order of adding sets the draw order: fire, then icon, then selection frame, with the
		// glint on top.
		addActor(ikon);
		addActor(kijeloltIkon);
		kijeloltIkon.setOrigin(kijeloltIkon.getWidth()/2, kijeloltIkon.getHeight()/2);
		kijeloltIkon.setVisible(false);
		csillogasAnim.setVisible(false);
		addActor(csillogasAnim);
		
		if(tipusID>=100){
			// Bombák és kiegészítők: véletlen késleltetéssel induló folyamatos "lüktetés"
	    	setOrigin(getWidth()/2, getHeight()/2);
	    	// Each pulse cycle lasts 0.8 s: 1.1x0.9 over 0.2 s, 0.9x1.1 over 0.4 s, then back to 1
	    	// over 0.2 s; the random start delay in [0,1) s keeps special pieces out of step.
	    	addAction(Actions.sequence(Actions.delay((float)Math.random()),Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 0.9f,0.2f),Actions.scaleTo(0.9f, 1.1f,0.4f),Actions.scaleTo(1f, 1f,0.2f)))));
			
		}

	}
	
	/**
	 * Felfelé szálló szám effekt
	 * @param szamErtek
	 */
	public void startSzam(int szamErtek){
		// With touch disabled a collected piece no longer receives input, and toFront draws it
		// over its siblings.
		this.setTouchable(Touchable.disabled);
		this.toFront();
		szam=new Label("+"+szamErtek,lsSzam);
		szam.setWidth(getWidth());
		szam.setX(0);
		szam.setY(0);
		szam.setAlignment(Align.center);

		szamGroup=new Group();
		szamGroup.setWidth(getWidth());

		szamGroup.setHeight(szam.getHeight());
		// The label is added to the screen actor, not to this piece, so its position is this
		// piece's position offset by jk.jt's position; it starts at the piece's vertical middle,
		// lowered by 50 units scaled by vzoom.
		szamGroup.setX(jk.jt.getX()+this.getX());
		szamGroup.setY(jk.jt.getY()+this.getY()+(this.getHeight()/2f)-50*b.kt.vzoom);

		szamGroup.addActor(szam);
		
		szamGroup.setVisible(false);
		
		
		szamGroup.setOrigin(szamGroup.getWidth()/2, szamGroup.getHeight()/2);
		jk.addActor(szamGroup);
		
		// Timeline: after a random 0 to 0.1 s delay the label appears and rises 300*vzoom over 0.5
		// s; the other branch starts a 0.2 s fade at 0.4 s; once both finish (about 0.6 s) the
		// label removes itself from the screen.
		szamGroup.addAction(Actions.sequence(
				Actions.parallel(
						Actions.sequence(Actions.delay((float)(Math.random()*0.1f)),Actions.visible(true),Actions.moveBy(0,300*b.kt.vzoom,0.5f))
						,Actions.sequence(Actions.delay(0.4f),Actions.fadeOut(0.2f)))
						,Actions.removeActor()
										));
	}
	    
	    /**
	     * Új példányt hoz létre ugyanazzal a típussal
	     * A helyzet és a kijelölés nem másolódik
	     * @return
	     */
	    public Szorny klonoz(){
	    	
			  // Runs the full constructor again, but the textures are already cached; status, row
			  // and column start at their defaults.
			  return new Szorny(tipusID,jk);
	    }
	
	    /**
	     * Beállítja a koordináta szerinti pozícióját
	     * @param x
	     * @param y
	     */
	public void setKoordinataPozicio(float x,float y)
	{
		setX(x);
		setY(y);

		// Centres the origins so the scale pulses from kijelol grow around the middle rather than
		// a corner.
		ikon.setOrigin(ikon.getWidth()/2,ikon.getHeight()/2);
		kijeloltIkon.setOrigin(kijeloltIkon.getWidth()/2, kijeloltIkon.getHeight()/2);
		
	}
	
	public void kijelol(){
		// The flag guard stops repeated calls from stacking extra endless pulses; each pulse is
		// 0.3 s (1.1, 0.9, then 1.0, 0.1 s each).
		if(kijelolt==false){
			kijelolt=true;
			kijeloltIkon.setVisible(true);
			kijeloltIkon.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.1f),Actions.scaleTo(0.9f, 0.9f,0.1f),Actions.scaleTo(1f, 1f,0.1f))));
			ikon.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.1f),Actions.scaleTo(0.9f, 0.9f,0.1f),Actions.scaleTo(1f, 1f,0.1f))));
			}
		
	}
	
	public void kijelolestMegszuntet(){
		// Clearing may stop the pulse mid-scale, so the icon is set straight back to scale 1.
		if(kijelolt){
			kijelolt=false;
			kijeloltIkon.setVisible(false);
			kijeloltIkon.clearActions();
			ikon.clearActions();
			ikon.addAction(Actions.scaleTo(1f, 1f));
		}
	}
	
	/**
	 * Beállítja a szörny tábla pozícióját
	 * @param sor
	 * @param oszlop
	 */
	public void setPozicio(int sor,int oszlop){
		// Stores only the board indices; pixel placement is done by setKoordinataPozicio.
		this.sor=sor;
		this.oszlop=oszlop;
	}
	
	/**
	 * Ez lesz a gyűjtés animáció
	 * Felszálló szám, az ikon elhalványul és eltűnik (opcionálisan hanggal),
	 * közben lejátssza a csillogás animációt
	 * 
	 * @param szamErtek
	 */
	public void felpukkant(int szamErtek,boolean hangSzol){
		startSzam(szamErtek);
		// Gives each collected piece its own start offset in [0, 0.2) s so pieces collected
		// together fade in a staggered way.
		float random=(float)Math.random()*0.2f;
		kijeloltIkon.setVisible(false);
		if(hangSzol){
			// The icon drops straight to 10% alpha, waits the random offset, plays the sound,
			// fades out over 0.1 s and is removed from this group after a further 1 s; the group
			// itself stays on the board.
			ikon.addAction(Actions.sequence(Actions.alpha(0.1f),Actions.delay(random),new HangLejatszasAkcio(CPD_Eroforrasok.HANG_CSILLAGBEERKEZES),Actions.fadeOut(0.1f),Actions.delay(1f),Actions.removeActor()));
		}
		else{
			ikon.addAction(Actions.sequence(Actions.alpha(0.1f),Actions.delay(random),Actions.fadeOut(0.1f),Actions.delay(1f),Actions.removeActor()));
			
		}
		// The glint is still hidden up to here; it is only made visible and started once
		// collection begins.
		csillogasAnim.setVisible(true);
		csillogasAnim.lejatszas();
		
	}
	
	public void felpukkant(int szamErtek){
		felpukkant(szamErtek,true);
	}
	/**
	 * Felgyűlik a szörny
	 * + effekt is működik
	 * Hang nélkül
	 * @param szamErtek
	 */
	public void felpukkantHangNelkul(int szamErtek){
		felpukkant(szamErtek,false);
	}
	
	public void mozgat(){
		
	}
	
	/**
	 * Bekapcsolja a tűzháttéret a szörnyek mögött
	 * Akciót ad hozzá: rezgést, majd elhalványítást
	 * @param kesletetes
	 * @param horiz
	 */
	public void bekapcsolTuzHatter(final float kesletetes,final boolean horiz){

		// A vertical line rotates the background by 90 degrees and shakes it sideways; each shake
		// is +10, -20, +10 times vzoom over 0.08 s with no net shift, repeated 4 times (0.32 s),
		// then it fades over 0.1 s.
		if(!horiz){
			tuzHatter.setRotation(90);
			tuzHatter.setOrigin(tuzHatter.getWidth()/2, tuzHatter.getHeight()/2);
			tuzHatter.addAction(Actions.sequence(Actions.delay(kesletetes),Actions.visible(true),
    				
    				Actions.repeat(4, Actions.sequence( Actions.moveBy(b.kt.vzoom*10, 0,0.02f)
                          ,Actions.moveBy(b.kt.vzoom*(-20),0,0.04f),Actions.moveBy(b.kt.vzoom*(10), 0,0.02f)
                                  )),Actions.fadeOut(0.1f)));
					
		}
		
		else{

			// A horizontal line keeps the background unrotated and runs the same shake on the
			// vertical axis, again across the line.
			tuzHatter.setOrigin(tuzHatter.getWidth()/2, tuzHatter.getHeight()/2);
    		tuzHatter.addAction(Actions.sequence(Actions.delay(kesletetes),Actions.visible(true),
    				Actions.repeat(4, Actions.sequence( Actions.moveBy(0,b.kt.vzoom*10, 0.02f)
                          ,Actions.moveBy(0,b.kt.vzoom*(-20),0.04f),Actions.moveBy(0,b.kt.vzoom*(10), 0.02f)
                                  )),Actions.fadeOut(0.1f)));
		}

	}
	
}
