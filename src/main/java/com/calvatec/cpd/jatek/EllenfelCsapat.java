/*
 * Models an enemy monster as a scene2d Group of stacked images (body, eyes, optional hat, optional
 * fast background, health meter, ice cube, explosion) that walks right toward celKoordinata and
 * pops after taking db hits. The constructor loads shared static textures once, picks the colour
 * from tipusID and a reward tier from the hit count, and builds ping-pong animations whose frame
 * time depends on teljesIdo. start() plays an entry shake and then releases the pause, so act()
 * can move X at sebesseg per second, at half speed while slowed and not at all while frozen,
 * paused or popped. Hits arrive through novelDB or bombaBecsapodik, which update the meter and, at
 * full count, call one of the felpukkant variants that award points, coins and goal progress and
 * play the explosion. Reaching celKoordinata reports failure to the game screen.
 */
package com.calvatec.cpd.jatek;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.CPD_Eroforrasok;
import com.calvatec.motor.akciok.HangLejatszasAkcio;
import com.calvatec.motor.akciok.VegtelenitettHangLejatszasAkcio;
import com.calvatec.motor.rendszer.Beallitasok;

/**
 * Textures, the electroshock animation, sound ids, settings and the screen reference are static
 * and shared by every instance; hit counts, timers and child images are per instance.
 */
public class EllenfelCsapat extends Group{
	
	/**
	 * Settings singleton, set by the first constructor; tm supplies textures, hm sounds, bm fonts,
	 * and kt.vzoom multiplies every pixel offset in this class.
	 */
	public static Beallitasok b;
	/**
	 * The three movement sound ids, filled by the first constructor and then shared.
	 */
	static int[]hangok=null;
	/**
	 * Static, so each constructor overwrites it and every instance talks to the screen passed
	 * last.
	 */
	public static CPD_JatekKepernyo jk;
    /**
     * Score label style, built on the first startSzam call and then reused.
     */
    public static Label.LabelStyle lsSzam=null;          
    /**
     * Meter texture currently shown. It starts null, so the first dbNovelesUtaniTeendok call
     * always sets a drawable; later calls swap only when the colour band changes.
     */
    TextureRegion trAktualis;
    /**
     * Hits needed to pop, kept as passed to the constructor; the meter is full width at aktualisDb
     * 0 and empty at db.
     */
    public int db=0;
    /**
     * Hits taken so far; novelDB clamps it to db, bombaBecsapodik does not.
     */
    public int aktualisDb=0;
    /**
     * Seconds planned to travel from the start X to celKoordinata. A value of 6 or less makes a
     * fast monster, and it also sets the animation frame time.
     */
    float teljesIdo=0;
    /**
     * Lane 0, 1 or 2, chosen at random in the constructor and used by setY to lift the monster.
     */
    public int zIndex=0;
    /**
     * Remaining freeze seconds. While above zero the monster neither moves nor animates, and
     * during the last second it shakes inside the ice cube.
     */
    float fagyasztasIdo=0;
    /**
     * Remaining slow seconds; it only counts down on frames where the monster actually moves.
     */
    float lassitasiIdo=0;
    /**
     * Time summed by act and used to pick every animation keyframe.
     */
    float stateTime=0;
    boolean lassitasCiklus=false;
    float preVarakozas=0;
    /**
     * Set by the pop methods that fire a shot; stops movement and swaps the body for the
     * electroshock loop.
     */
    boolean raz=false;
    /**
     * Horizontal wobble offset of the body during the last second of a freeze, bouncing around ±3.
     */
    float jegkockaKilenges=0;
    /**
     * Pixels per second, computed in start.
     */
    float sebesseg=0;
    boolean jegkockaKilengesIranyBal=false;
    /**
     * Shared countdown that each instance's act reduces by its frame time and floors at 0.
     */
    public static float felpukkantHangSzamlalo=0;
    /**
     * Pause flag: while true act neither moves the monster nor advances its animations.
     */
    boolean megallitott=false;
    /**
     * When true, felpukkantUtaniDolgok spawns no coin.
     */
    boolean nincsErme=false;
    /**
     * Latest thought cloud; the pop methods hide it.
     */
    Image gondolatfelho=null;
    /**
     * Coin value handed to the coin spawned on pop, chosen by tier.
     */
    int coinPont=1;
    /**
     * Set once any pop has started.
     */
    boolean felpukkantFolyamatban=false;
    /**
     * Score awarded on pop, chosen by tier.
     */
    public int KAPHATOPONT=100;
    
    /** Az X koordináta, amelyet a szörny elérve a pálya elbukik.**/
    float celKoordinata;
    /**
     * Colour type, compared with the Szorny constants for textures and goal counting.
     */
    public int tipusID;
    
    /**
     * Loaded lazily by the first constructor that finds them null. The numbered regions 1 to 5 of
     * each set are the frames of that part's animation.
     */
    public static TextureRegion texturaRobbanas=null,
    		texturaZoldSzorny1=null,
    		texturaNarancsSzorny1=null,
    		texturaKekSzorny1=null,
    		texturaLilaSzorny1=null,
    		texturaZoldSzorny2=null,
    		texturaNarancsSzorny2=null,
    		texturaKekSzorny2=null,
    		texturaLilaSzorny2=null,
    		texturaZoldSzorny3=null,
    		texturaNarancsSzorny3=null,
    		texturaKekSzorny3=null,
    		texturaLilaSzorny3=null,
    		texturaZoldSzorny4=null,
    		texturaNarancsSzorny4=null,
    		texturaKekSzorny4=null,
    		texturaLilaSzorny4=null,
    		texturaZoldSzorny5=null,
    		texturaNarancsSzorny5=null,
    		texturaKekSzorny5=null,
    		texturaLilaSzorny5=null,
    		
    		texturaZoldSzorny1szem=null,
    		texturaNarancsSzorny1szem=null,
    		texturaKekSzorny1szem=null,
    		texturaLilaSzorny1szem=null,
    		texturaZoldSzorny2szem=null,
    		texturaNarancsSzorny2szem=null,
    		texturaKekSzorny2szem=null,
    		texturaLilaSzorny2szem=null,
    		texturaZoldSzorny3szem=null,
    		texturaNarancsSzorny3szem=null,
    		texturaKekSzorny3szem=null,
    		texturaLilaSzorny3szem=null,
    		texturaZoldSzorny4szem=null,
    		texturaNarancsSzorny4szem=null,
    		texturaKekSzorny4szem=null,
    		texturaLilaSzorny4szem=null,
    		texturaZoldSzorny5szem=null,
    		texturaNarancsSzorny5szem=null,
    		texturaKekSzorny5szem=null,
    		texturaLilaSzorny5szem=null,
    		
    		texturaSapkaSzakacs1=null,
    		texturaSapkaSzakacs2=null,
    		texturaSapkaSzakacs3=null,
    		texturaSapkaSzakacs4=null,
    		texturaSapkaSzakacs5=null,
    		
    		texturaSapkaKaloz1=null,
    		texturaSapkaKaloz2=null,
    		texturaSapkaKaloz3=null,
    		texturaSapkaKaloz4=null,
    		texturaSapkaKaloz5=null,
    		
    		texturaSapkaVikingA1=null,
    		texturaSapkaVikingA2=null,
    		texturaSapkaVikingA3=null,
    		texturaSapkaVikingA4=null,
    		texturaSapkaVikingA5=null,
    		
    		texturaSapkaVikingB1=null,
    		texturaSapkaVikingB2=null,
    		texturaSapkaVikingB3=null,
    		texturaSapkaVikingB4=null,
    		texturaSapkaVikingB5=null,
    		
    		texturaSapkaBoss1=null,
    		texturaSapkaBoss2=null,
    		texturaSapkaBoss3=null,
    		texturaSapkaBoss4=null,
    		texturaSapkaBoss5=null,
    		
    		texturaGyorsHatter1=null,
    		texturaGyorsHatter2=null,
    		texturaGyorsHatter3=null,
    		texturaGyorsHatter4=null,
    		texturaGyorsHatter5=null,
    		    		
    		texturaJegkocka=null,texturaKijelzoHatter=null,
    		texturaKijelzo=null,
    		texturaKijelzoZold=null,
    		texturaKijelzoPiros=null;
    
    /**
     * Child actors: ice cube, fast-monster background, health meter with its border, and the pop
     * explosion.
     */
    Image jegkocka, ikonGyorsHatter, kijelzo, kijelzoHatter, robbanas;
    /**
     * Drawables reused by act each frame; only their region changes.
     */
    TextureRegionDrawable kepDrawable, szemDrawable, sapkaDrawable, trdGyorshatter;
    /**
     * Body and eye images; both stay empty Images when tipusID matches none of the four colours.
     */
    Image ikon, ikonSzem;
   
    /**
     * Two-frame electroshock loop shared by all instances, built once.
     */
    public static Animation<TextureRegion> animationRaz;
    /**
     * animacioGyorsKukac exists only for fast monsters and animacioSapka only when a hat was
     * chosen; act checks both for null.
     */
    Animation<TextureRegion> animacioGyorsKukac,    animacio, animacioSzem, animacioSapka;    
    
    /**
     * Five frames each for body, eyes, hat and fast background, filled in the constructor.
     */
    TextureRegion[] animationPictures=null;
    TextureRegion[] animationPicturesSzem=null;
    TextureRegion[] animationPicturesSapka=null;
    public static TextureRegion[] animationPicturesRaz=null;
    TextureRegion[] animationPicturesGyorsKukac=null;
    /**
     * Child explosion actor used for hits and bomb pops.
     */
    Robbanas robbanasAnim;
    /**
     * Knockback distance per hit, 200*vzoom; hatrahokol uses twice this.
     */
    public float hatrahokolesMerteke;
    Image ikonSapka;    
	/**
	 * tipus picks the colour, db the hit count and tier, teljesIdo the travel time and fast mode,
	 * celKoordinata the X that ends the level.
	 */
	public EllenfelCsapat(int tipus, int db, float teljesIdo, float celKoordinata, CPD_JatekKepernyo jatek) {
		super();
		// Input goes through the monster to actors behind it.
		setTouchable(Touchable.disabled);
		this.db=db;
		jk=jatek;
		this.teljesIdo=teljesIdo;		
		this.celKoordinata=celKoordinata;
		// Each texture below is fetched only if its static field is still null, so later
		// constructors skip the lookups.
		if (b==null)b=Beallitasok.getInstance();
		tipusID=tipus;
		if (texturaJegkocka==null) texturaJegkocka=b.tm.getTexturaRegio("monsterIceCube");
		
		if (texturaZoldSzorny1==null) texturaZoldSzorny1=b.tm.getTexturaRegio("monsterGreen01");
		if (texturaZoldSzorny2==null) texturaZoldSzorny2=b.tm.getTexturaRegio("monsterGreen02");
		if (texturaZoldSzorny3==null) texturaZoldSzorny3=b.tm.getTexturaRegio("monsterGreen03");
		if (texturaZoldSzorny4==null) texturaZoldSzorny4=b.tm.getTexturaRegio("monsterGreen04");
		if (texturaZoldSzorny5==null) texturaZoldSzorny5=b.tm.getTexturaRegio("monsterGreen05");
		
		if (texturaNarancsSzorny1==null) texturaNarancsSzorny1=b.tm.getTexturaRegio("monsterOrange01");
		if (texturaNarancsSzorny2==null) texturaNarancsSzorny2=b.tm.getTexturaRegio("monsterOrange02");
		if (texturaNarancsSzorny3==null) texturaNarancsSzorny3=b.tm.getTexturaRegio("monsterOrange03");
		if (texturaNarancsSzorny4==null) texturaNarancsSzorny4=b.tm.getTexturaRegio("monsterOrange04");
		if (texturaNarancsSzorny5==null) texturaNarancsSzorny5=b.tm.getTexturaRegio("monsterOrange05");
		
		if (texturaKekSzorny1==null) texturaKekSzorny1=b.tm.getTexturaRegio("monsterBlue01");
		if (texturaKekSzorny2==null) texturaKekSzorny2=b.tm.getTexturaRegio("monsterBlue02");
		if (texturaKekSzorny3==null) texturaKekSzorny3=b.tm.getTexturaRegio("monsterBlue03");
		if (texturaKekSzorny4==null) texturaKekSzorny4=b.tm.getTexturaRegio("monsterBlue04");
		if (texturaKekSzorny5==null) texturaKekSzorny5=b.tm.getTexturaRegio("monsterBlue05");
		
		if (texturaLilaSzorny1==null) texturaLilaSzorny1=b.tm.getTexturaRegio("monsterPurple01");
		if (texturaLilaSzorny2==null) texturaLilaSzorny2=b.tm.getTexturaRegio("monsterPurple02");
		if (texturaLilaSzorny3==null) texturaLilaSzorny3=b.tm.getTexturaRegio("monsterPurple03");
		if (texturaLilaSzorny4==null) texturaLilaSzorny4=b.tm.getTexturaRegio("monsterPurple04");
		if (texturaLilaSzorny5==null) texturaLilaSzorny5=b.tm.getTexturaRegio("monsterPurple05");
		
		if (texturaZoldSzorny1szem==null) texturaZoldSzorny1szem=b.tm.getTexturaRegio("monsterGreen01Eye");
		if (texturaZoldSzorny2szem==null) texturaZoldSzorny2szem=b.tm.getTexturaRegio("monsterGreen02Eye");
		if (texturaZoldSzorny3szem==null) texturaZoldSzorny3szem=b.tm.getTexturaRegio("monsterGreen03Eye");
		if (texturaZoldSzorny4szem==null) texturaZoldSzorny4szem=b.tm.getTexturaRegio("monsterGreen04Eye");
		if (texturaZoldSzorny5szem==null) texturaZoldSzorny5szem=b.tm.getTexturaRegio("monsterGreen05Eye");
		
		if (texturaNarancsSzorny1szem==null) texturaNarancsSzorny1szem=b.tm.getTexturaRegio("monsterOrange01Eye");
		if (texturaNarancsSzorny2szem==null) texturaNarancsSzorny2szem=b.tm.getTexturaRegio("monsterOrange02Eye");
		if (texturaNarancsSzorny3szem==null) texturaNarancsSzorny3szem=b.tm.getTexturaRegio("monsterOrange03Eye");
		if (texturaNarancsSzorny4szem==null) texturaNarancsSzorny4szem=b.tm.getTexturaRegio("monsterOrange04Eye");
		if (texturaNarancsSzorny5szem==null) texturaNarancsSzorny5szem=b.tm.getTexturaRegio("monsterOrange05Eye");
		
		if (texturaKekSzorny1szem==null) texturaKekSzorny1szem=b.tm.getTexturaRegio("monsterBlue01Eye");
		if (texturaKekSzorny2szem==null) texturaKekSzorny2szem=b.tm.getTexturaRegio("monsterBlue02Eye");
		if (texturaKekSzorny3szem==null) texturaKekSzorny3szem=b.tm.getTexturaRegio("monsterBlue03Eye");
		if (texturaKekSzorny4szem==null) texturaKekSzorny4szem=b.tm.getTexturaRegio("monsterBlue04Eye");
		if (texturaKekSzorny5szem==null) texturaKekSzorny5szem=b.tm.getTexturaRegio("monsterBlue05Eye");
		
		if (texturaLilaSzorny1szem==null) texturaLilaSzorny1szem=b.tm.getTexturaRegio("monsterPurple01Eye");
		if (texturaLilaSzorny2szem==null) texturaLilaSzorny2szem=b.tm.getTexturaRegio("monsterPurple02Eye");
		if (texturaLilaSzorny3szem==null) texturaLilaSzorny3szem=b.tm.getTexturaRegio("monsterPurple03Eye");
		if (texturaLilaSzorny4szem==null) texturaLilaSzorny4szem=b.tm.getTexturaRegio("monsterPurple04Eye");
		if (texturaLilaSzorny5szem==null) texturaLilaSzorny5szem=b.tm.getTexturaRegio("monsterPurple05Eye");
		
		///Ezek sapkák:
		
		if (texturaSapkaSzakacs1==null) texturaSapkaSzakacs1=b.tm.getTexturaRegio("monsterHelmetChef01");
		if (texturaSapkaSzakacs2==null) texturaSapkaSzakacs2=b.tm.getTexturaRegio("monsterHelmetChef02");
		if (texturaSapkaSzakacs3==null) texturaSapkaSzakacs3=b.tm.getTexturaRegio("monsterHelmetChef03");
		if (texturaSapkaSzakacs4==null) texturaSapkaSzakacs4=b.tm.getTexturaRegio("monsterHelmetChef04");
		if (texturaSapkaSzakacs5==null) texturaSapkaSzakacs5=b.tm.getTexturaRegio("monsterHelmetChef05");
		
		if (texturaSapkaKaloz1==null) texturaSapkaKaloz1=b.tm.getTexturaRegio("monsterHelmetPirate01");
		if (texturaSapkaKaloz2==null) texturaSapkaKaloz2=b.tm.getTexturaRegio("monsterHelmetPirate02");
		if (texturaSapkaKaloz3==null) texturaSapkaKaloz3=b.tm.getTexturaRegio("monsterHelmetPirate03");
		if (texturaSapkaKaloz4==null) texturaSapkaKaloz4=b.tm.getTexturaRegio("monsterHelmetPirate04");
		if (texturaSapkaKaloz5==null) texturaSapkaKaloz5=b.tm.getTexturaRegio("monsterHelmetPirate05");
		
		if (texturaSapkaVikingA1==null) texturaSapkaVikingA1=b.tm.getTexturaRegio("monsterHelmetVikingA01");
		if (texturaSapkaVikingA2==null) texturaSapkaVikingA2=b.tm.getTexturaRegio("monsterHelmetVikingA02");
		if (texturaSapkaVikingA3==null) texturaSapkaVikingA3=b.tm.getTexturaRegio("monsterHelmetVikingA03");
		if (texturaSapkaVikingA4==null) texturaSapkaVikingA4=b.tm.getTexturaRegio("monsterHelmetVikingA04");
		if (texturaSapkaVikingA5==null) texturaSapkaVikingA5=b.tm.getTexturaRegio("monsterHelmetVikingA05");
		
		if (texturaSapkaVikingB1==null) texturaSapkaVikingB1=b.tm.getTexturaRegio("monsterHelmetVikingB01");
		if (texturaSapkaVikingB2==null) texturaSapkaVikingB2=b.tm.getTexturaRegio("monsterHelmetVikingB02");
		if (texturaSapkaVikingB3==null) texturaSapkaVikingB3=b.tm.getTexturaRegio("monsterHelmetVikingB03");
		if (texturaSapkaVikingB4==null) texturaSapkaVikingB4=b.tm.getTexturaRegio("monsterHelmetVikingB04");
		if (texturaSapkaVikingB5==null) texturaSapkaVikingB5=b.tm.getTexturaRegio("monsterHelmetVikingB05");
		
		if (texturaSapkaBoss1==null) texturaSapkaBoss1=b.tm.getTexturaRegio("monsterHelmetBoss01");
		if (texturaSapkaBoss2==null) texturaSapkaBoss2=b.tm.getTexturaRegio("monsterHelmetBoss02");
		if (texturaSapkaBoss3==null) texturaSapkaBoss3=b.tm.getTexturaRegio("monsterHelmetBoss03");
		if (texturaSapkaBoss4==null) texturaSapkaBoss4=b.tm.getTexturaRegio("monsterHelmetBoss04");
		if (texturaSapkaBoss5==null) texturaSapkaBoss5=b.tm.getTexturaRegio("monsterHelmetBoss05");
		
		if (texturaGyorsHatter1==null) texturaGyorsHatter1=b.tm.getTexturaRegio("monsterRapid01");
		if (texturaGyorsHatter2==null) texturaGyorsHatter2=b.tm.getTexturaRegio("monsterRapid02");
		if (texturaGyorsHatter3==null) texturaGyorsHatter3=b.tm.getTexturaRegio("monsterRapid03");
		if (texturaGyorsHatter4==null) texturaGyorsHatter4=b.tm.getTexturaRegio("monsterRapid04");
		if (texturaGyorsHatter5==null) texturaGyorsHatter5=b.tm.getTexturaRegio("monsterRapid05");
		
		if (texturaRobbanas==null) texturaRobbanas=b.tm.getTexturaRegio("explosion");
		
		// Per-instance frame arrays, since colour and hat differ between monsters.
		animationPictures=new TextureRegion[5];
		animationPicturesSzem=new TextureRegion[5];
		animationPicturesSapka=new TextureRegion[5];
		animationPicturesGyorsKukac=new TextureRegion[5];
		
		if (texturaKijelzoHatter==null) texturaKijelzoHatter=b.tm.getTexturaRegio("monsterLifePowerBorder");
		if (texturaKijelzo==null) texturaKijelzo=b.tm.getTexturaRegio("monsterLifePower");
		if (texturaKijelzoZold==null) texturaKijelzoZold=b.tm.getTexturaRegio("monsterLifePowerGreen");
		if (texturaKijelzoPiros==null) texturaKijelzoPiros=b.tm.getTexturaRegio("monsterLifePowerRed");
		        		
		jegkocka=new Image(texturaJegkocka);
	
		// Fast monsters (teljesIdo 6 or less) get the extra animated background.
		if (teljesIdo<=6){
			ikonGyorsHatter = new Image(texturaGyorsHatter1);
			animationPicturesGyorsKukac[0]=(texturaGyorsHatter1);
			animationPicturesGyorsKukac[1]=(texturaGyorsHatter2);
			animationPicturesGyorsKukac[2]=(texturaGyorsHatter3);
			animationPicturesGyorsKukac[3]=(texturaGyorsHatter4);
			animationPicturesGyorsKukac[4]=(texturaGyorsHatter5);
		}
				
		// The requested count picks the meter colour, coin value, score and hat. A db below 10
		// gets no hat, so ikonSapka and animacioSapka stay null.
		if      (db<10){
            // The adjusted count is written to the parameter, not the field: this.db keeps the
            // requested count, and the local value only drives the scale chosen at the end.
            // Example: db 30 falls in 26–36, so the local becomes 36, the meter uses
            // texturaKijelzo, the coin is worth 10, the score is 500, the hat is Viking A, the
            // scale is 1.3, and this.db stays 30.
            db=9;
            kijelzo=new Image(texturaKijelzoZold);
            coinPont=5;
            KAPHATOPONT=100;
        }else if (db>=10 && db<26){
            db=25;
            kijelzo=new Image(texturaKijelzoZold);
            coinPont=10;
            
            ikonSapka=new Image(texturaSapkaSzakacs1);
			animationPicturesSapka[0]=(texturaSapkaSzakacs1);
			animationPicturesSapka[1]=(texturaSapkaSzakacs2);
			animationPicturesSapka[2]=(texturaSapkaSzakacs3);
			animationPicturesSapka[3]=(texturaSapkaSzakacs4);
			animationPicturesSapka[4]=(texturaSapkaSzakacs5);
			KAPHATOPONT=200;
        }else if (db>=26 && db<37){
            db=36;
            kijelzo=new Image(texturaKijelzo);
            coinPont=10;
            
            ikonSapka=new Image(texturaSapkaVikingA1);
			animationPicturesSapka[0]=(texturaSapkaVikingA1);
			animationPicturesSapka[1]=(texturaSapkaVikingA2);
			animationPicturesSapka[2]=(texturaSapkaVikingA3);
			animationPicturesSapka[3]=(texturaSapkaVikingA4);
			animationPicturesSapka[4]=(texturaSapkaVikingA5);
			
			KAPHATOPONT=500;
        }else if (db>=37 && db<50){
            db=49;
            kijelzo=new Image(texturaKijelzo);
            coinPont=20;
            
            ikonSapka=new Image(texturaSapkaKaloz1);
			animationPicturesSapka[0]=(texturaSapkaKaloz1);
			animationPicturesSapka[1]=(texturaSapkaKaloz2);
			animationPicturesSapka[2]=(texturaSapkaKaloz3);
			animationPicturesSapka[3]=(texturaSapkaKaloz4);
			animationPicturesSapka[4]=(texturaSapkaKaloz5);
			
			KAPHATOPONT=700;
        }else if (db>=50 && db<82){
            db=81;
            kijelzo=new Image(texturaKijelzoPiros);
            coinPont=20;
            
            ikonSapka=new Image(texturaSapkaVikingB1);
			animationPicturesSapka[0]=(texturaSapkaVikingB1);
			animationPicturesSapka[1]=(texturaSapkaVikingB2);
			animationPicturesSapka[2]=(texturaSapkaVikingB3);
			animationPicturesSapka[3]=(texturaSapkaVikingB4);
			animationPicturesSapka[4]=(texturaSapkaVikingB5);
			
			KAPHATOPONT=900;
        }else if (db>=82){
            db=400;
            kijelzo=new Image(texturaKijelzoPiros);
            coinPont=30;
            KAPHATOPONT=2000;
            
            ikonSapka=new Image(texturaSapkaBoss1);
			animationPicturesSapka[0]=(texturaSapkaBoss1);
			animationPicturesSapka[1]=(texturaSapkaBoss2);
			animationPicturesSapka[2]=(texturaSapkaBoss3);
			animationPicturesSapka[3]=(texturaSapkaBoss4);
			animationPicturesSapka[4]=(texturaSapkaBoss5);
			
			
        }
		
		// The border is created for every tier and later placed over the meter.
		kijelzoHatter=new Image(texturaKijelzoHatter);
		
		// The explosion sits at (150, 100)*vzoom inside the group and stays hidden until a pop.
		robbanas=new Image(texturaRobbanas);
		robbanas.setX(150*b.kt.vzoom);
		robbanas.setY(100*b.kt.vzoom);
		
        // Drawables start empty; act fills them with keyframes.
        kepDrawable=new TextureRegionDrawable();
        szemDrawable=new TextureRegionDrawable();
        sapkaDrawable=new TextureRegionDrawable();
        trdGyorshatter=new TextureRegionDrawable();
        // Defaults for when tipusID matches none of the colour checks below.
        ikon=new Image();
        ikonSzem=new Image();		
        if (tipusID==Szorny.KEK_SZORNY){
        ikon=new Image(texturaKekSzorny1);
			animationPictures[0]=(texturaKekSzorny1);
			animationPictures[1]=(texturaKekSzorny2);
			animationPictures[2]=(texturaKekSzorny3);
			animationPictures[3]=(texturaKekSzorny4);
			animationPictures[4]=(texturaKekSzorny5);
			
        ikonSzem=new Image(texturaKekSzorny1szem);
        	animationPicturesSzem[0]=(texturaKekSzorny1szem);
			animationPicturesSzem[1]=(texturaKekSzorny2szem);
			animationPicturesSzem[2]=(texturaKekSzorny3szem);
			animationPicturesSzem[3]=(texturaKekSzorny4szem);
			animationPicturesSzem[4]=(texturaKekSzorny5szem);
        }
        if (tipusID==Szorny.NARANCS_SZORNY){
        	ikon=new Image(texturaNarancsSzorny1);
				animationPictures[0]=(texturaNarancsSzorny1);
				animationPictures[1]=(texturaNarancsSzorny2);
				animationPictures[2]=(texturaNarancsSzorny3);
				animationPictures[3]=(texturaNarancsSzorny4);
				animationPictures[4]=(texturaNarancsSzorny5);
				
        ikonSzem=new Image(texturaNarancsSzorny1szem);
        	animationPicturesSzem[0]=(texturaNarancsSzorny1szem);
			animationPicturesSzem[1]=(texturaNarancsSzorny2szem);
			animationPicturesSzem[2]=(texturaNarancsSzorny3szem);
			animationPicturesSzem[3]=(texturaNarancsSzorny4szem);
			animationPicturesSzem[4]=(texturaNarancsSzorny5szem);
        }
        if (tipusID==Szorny.ZOLD_SZORNY){
        	ikon=new Image(texturaZoldSzorny1);
			animationPictures[0]=(texturaZoldSzorny1);
			animationPictures[1]=(texturaZoldSzorny2);
			animationPictures[2]=(texturaZoldSzorny3);
			animationPictures[3]=(texturaZoldSzorny4);
			animationPictures[4]=(texturaZoldSzorny5);
			
        ikonSzem=new Image(texturaZoldSzorny1szem);
        	animationPicturesSzem[0]=(texturaZoldSzorny1szem);
			animationPicturesSzem[1]=(texturaZoldSzorny2szem);
			animationPicturesSzem[2]=(texturaZoldSzorny3szem);
			animationPicturesSzem[3]=(texturaZoldSzorny4szem);
			animationPicturesSzem[4]=(texturaZoldSzorny5szem);
        }
        if (tipusID==Szorny.LILA_SZORNY){
        	ikon=new Image(texturaLilaSzorny1);
			animationPictures[0]=(texturaLilaSzorny1);
			animationPictures[1]=(texturaLilaSzorny2);
			animationPictures[2]=(texturaLilaSzorny3);
			animationPictures[3]=(texturaLilaSzorny4);
			animationPictures[4]=(texturaLilaSzorny5);
			
        ikonSzem=new Image(texturaLilaSzorny1szem);
        	animationPicturesSzem[0]=(texturaLilaSzorny1szem);
			animationPicturesSzem[1]=(texturaLilaSzorny2szem);
			animationPicturesSzem[2]=(texturaLilaSzorny3szem);
			animationPicturesSzem[3]=(texturaLilaSzorny4szem);
			animationPicturesSzem[4]=(texturaLilaSzorny5szem);
        }
        
        
        //Gyors kukac
        
       
       float animIdo=0.4f*teljesIdo/100f;
       // Frame time is 0.4% of teljesIdo, capped at 0.12 s above 30 seconds, the same value the
       // formula gives at 30. Examples: teljesIdo 20 gives 0.08 s, 6 gives 0.024 s, 40 gives 0.12
       // s instead of 0.16 s.
       if (teljesIdo>30) animIdo=0.12f;
       
       // Only fast monsters filled this frame array.
       if (teljesIdo<=6){
	        animacioGyorsKukac=new Animation(animIdo, animationPicturesGyorsKukac);    	
	        animacioGyorsKukac.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
       }
        
        // Ping-pong plays frames 1 to 5 and back without a jump.
        animacio=new Animation(animIdo, animationPictures);    	
        animacio.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        
        animacioSzem=new Animation(animIdo, animationPicturesSzem);    	
        animacioSzem.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        
        // Without a hat there is no hat animation, and act skips it.
        if (ikonSapka!=null){
	        animacioSapka=new Animation(animIdo, animationPicturesSapka);    	
	        animacioSapka.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        }
        
        // The electroshock frames and animation are static, so only the first constructor builds
        // them; 0.05 s per frame, looping.
        if (animationPicturesRaz==null){
        	
        	animationPicturesRaz=new TextureRegion[2];
        	animationPicturesRaz[0]=(b.tm.getTexturaRegio("monsterElectroshock01"));
        	animationPicturesRaz[1]=(b.tm.getTexturaRegio("monsterElectroshock02"));
        	
    		if (animationRaz==null) {
    			animationRaz=new Animation(0.05f, animationPicturesRaz);    	
    			animationRaz.setPlayMode(Animation.PlayMode.LOOP);
    		}
        }
        
        // The extra 50*vzoom of height leaves room for the meter above the body.
        setWidth(ikon.getWidth());
        setHeight(ikon.getHeight()+50f*b.kt.vzoom);
		
        // Children draw in the order added, so the ice cube sits behind the 0.6-alpha body, and
        // the meter and its border draw over the body.
        addActor(jegkocka);
        jegkocka.setVisible(false);
        
        addActor(robbanas);
        robbanas.setVisible(false);
        
        if (teljesIdo<=6){
        	addActor(ikonGyorsHatter);
        }
        
        addActor(ikon);
        if (ikonSapka!=null) addActor(ikonSapka);
        addActor(ikonSzem);
        
        // The meter sits at the group's top edge, 80*vzoom in from the right.
        kijelzo.setX(getWidth()-kijelzo.getWidth()-80*b.kt.vzoom);
        kijelzo.setY(getHeight()-kijelzo.getHeight());
        addActor(kijelzo);
        
        // The border takes the meter's position and is added after it, so it frames the fill.
        kijelzoHatter.setX(kijelzo.getX());
        kijelzoHatter.setY(kijelzo.getY());
        addActor(kijelzoHatter);
        
        // Centre origins let the body and the explosion scale around their middles.
        ikon.setOrigin(ikon.getWidth()/2, ikon.getHeight()/2);
        robbanas.setOrigin(robbanas.getWidth()/2, robbanas.getHeight()/2);
        
        // Math.random()*3 truncated gives 0, 1 or 2.
        zIndex=(int) (Math.random()*3);
        
        //Mozgás közben felváltva lejátszott hangok azonosítói
        if (hangok==null){
        	hangok=new int[3];
        	hangok[0]=CPD_Eroforrasok.HANG_W1;
        	hangok[1]=CPD_Eroforrasok.HANG_W2;
        	hangok[2]=CPD_Eroforrasok.HANG_W3;
        }
        // Runs on every construction and sets a very low volume on the shared movement sounds.
        b.hm.getHang(hangok[0]).setHangero(0.01f);
        b.hm.getHang(hangok[1]).setHangero(0.01f);
        b.hm.getHang(hangok[2]).setHangero(0.01f);
        
        // Reads the adjusted local db, which only takes the values 9, 25, 36, 49, 81 or 400. So 9
        // gives 1.0, 25 gives 1.15, and every higher tier gives 1.3.
        if  (db<10) setScale (1);
        else if (db>=10 && db<30) setScale (1.15f);        
        else if (db>=30) setScale (1.3f);
        else setScale (1.0f);        
        
        //Robbanás animáció (bomba miatti) 
        robbanasAnim=new Robbanas();
        // The bomb explosion starts small and offset to the lower left; felpukkantBombaMiatt
        // raises it to full scale.
        robbanasAnim.setScale(0.3f);
        robbanasAnim.setY(-70f*b.kt.vzoom);
        robbanasAnim.setX(-200.0f*b.kt.vzoom);
        addActor(robbanasAnim);
        
       // Bottom-centre origin makes the group's scale grow upward from the monster's feet.
       setOrigin(getWidth()/2, 0);
       
       // Knockback distance scales with vzoom.
       hatrahokolesMerteke=200*b.kt.vzoom;
     }
	
	/**Pontszám animáció felpukkanáskor*/
	public void startSzam(int szamErtek){	
		// Built once and shared by every score label.
		if (lsSzam==null) lsSzam = new Label.LabelStyle(b.bm.getBetu("sg_sarga_jatek_szamok").betu, null);
		setTouchable(Touchable.disabled);
	        // The score text is centred across a label as wide as the monster.
	        Label szam=new Label(""+szamErtek,lsSzam);     
	                
	        szam.setWidth (getWidth());
	        szam.setX (0);
	        szam.setY (0);
	        szam.setAlignment(Align.center); //középre igazítás
	        
	        Group szamGroup=new Group();
		    szamGroup.setWidth(getWidth());
		    szamGroup.setHeight(szam.getHeight());

		    // The label is added to jk, not to this group, so its position adds jk.z0's position
		    // to the monster's, shifted 50*vzoom right and placed 50*vzoom below mid-height.
		    szamGroup.setX (jk.z0.getX()+getX()+50f*b.kt.vzoom);
		    szamGroup.setY (jk.z0.getY()+getY()+getHeight()/2-50f*b.kt.vzoom);		    
		    szamGroup.addActor(szam);		        
		    // Starts hidden at half scale. After a random delay of up to 0.1 s it appears and
		    // rises 300*vzoom over 0.5 s. A fade that starts at 0.4 s runs for 0.2 s, then the
		    // label removes itself.
		    szamGroup.setVisible (false);
		    szamGroup.setScale(0.5f);
		    szamGroup.setOrigin(szamGroup.getWidth()/2, szamGroup.getHeight()/2);
		    
		    jk.addActor (szamGroup);

		    szamGroup.addAction(Actions.sequence(
							Actions.parallel(
									Actions.sequence(Actions.delay ((float)(Math.random()*0.1f)), Actions.visible(true),Actions.moveBy(0,300*b.kt.vzoom,0.5f)),
									Actions.sequence(Actions.delay(0.4f),Actions.fadeOut(0.2f))
									),
									Actions.removeActor()));	
	}
	
	/**
	 * Used by start for the entry shake and by felpukkantBombaMiatt; act skips movement and frame
	 * updates while paused.
	 */
	public void megallit (){megallitott=true;}
	public void folytat (){megallitott=false;}
	
	/*Fagyasztáskor bekapcsolva megjelenik a jégkocka és a szörny áttetszővé válik*/
	public void setJegkockaBekapcsolStatusz(boolean be){
        // Alpha changes go through actions, so they take effect on the next act of each image.
        if (be){
            jegkocka.setVisible(true);
            ikon.addAction(Actions.alpha(0.6f));
            ikonSzem.addAction(Actions.alpha(0.6f));
            if (ikonSapka!=null)ikonSapka.addAction(Actions.alpha(0.6f));
        }else{
            jegkocka.setVisible(false); 
            ikon.addAction(Actions.alpha(1));
            ikonSzem.addAction(Actions.alpha(1));
            if (ikonSapka!=null)ikonSapka.addAction(Actions.alpha(1));
        }
	}
	
	/**
	 * A bármilyen felpukkanáskor elvégzendő teendők: hang, érme indítása és az aktuális cél növelése.
	 * @param ermeIndul induljon-e érme
	 * @param ellenfelNemSzamitBe ha igaz, a felpukkanás nem számít bele az aktuális célba
	 */
	public void felpukkantUtaniDolgok(boolean ermeIndul, boolean ellenfelNemSzamitBe){
		// Every pop variant goes through here, so the hero sound plays on each pop.
		jk.heroHangLejatszik();
		felpukkantFolyamatban=true;
		
		// A coin needs both the caller's flag and nincsErme false; a negative X is clamped to 0 so
		// the coin never starts left of the view.
		if (!nincsErme && ermeIndul){		
			float xkordinata=getX();
			if (xkordinata<0) xkordinata=0;
			
			// Level L03 spawns an ErmeTutorial and every other level an Erme, each added to jk.zf
			// and started at once.
			if (jk.p.p.azonosito.equals("L03")){
				ErmeTutorial erme=new ErmeTutorial(jk, coinPont, 0, 30*b.kt.vzoom+xkordinata, getY()+0*b.kt.vzoom);
		    	jk.zf.addActor(erme);
		    	erme.indit();	
			}else{
				Erme erme=new Erme(jk, coinPont, 0, 30*b.kt.vzoom+xkordinata, getY()+0*b.kt.vzoom);
		    	jk.zf.addActor(erme);
		    	erme.indit();	
			}    	
		}
		
		
		// Each monster has a single tipusID, so at most one check below can match and the goal
		// rises by 1 at most. Example: under FELPUKKASZTKEKSZORNY a blue monster adds 1 and a
		// green one adds nothing; under FELPUKKASZTBARMILYENSZORNY any of the four colours adds 1.
		if (!ellenfelNemSzamitBe){
			if (
					(
					jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTBARMILYENSZORNY ||
					jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTZOLDSZORNY
					) && tipusID==Szorny.ZOLD_SZORNY)jk.p.elerendoCelok.aktualisCel.novelErtek(1);
									
			if (
					(
					jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTBARMILYENSZORNY ||
					jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTKEKSZORNY
					) && tipusID==Szorny.KEK_SZORNY)jk.p.elerendoCelok.aktualisCel.novelErtek(1);
									
			if (
				(
				jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTBARMILYENSZORNY ||
				jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTNARANCSSZORNY
				) && tipusID==Szorny.NARANCS_SZORNY)jk.p.elerendoCelok.aktualisCel.novelErtek(1);
									
			if (
				(
				jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTBARMILYENSZORNY ||
				jk.p.elerendoCelok.aktualisCel.tipus==ElerendoCel.FELPUKKASZTLILASZORNY
				) && tipusID==Szorny.LILA_SZORNY)jk.p.elerendoCelok.aktualisCel.novelErtek(1);
				
		}
		
	}
	
	/**
	 * Pops at once with a coin and goal counting.
	 */
	public void felpukkant(){
		felpukkantIdo(0);
	}
	
	/**
	 * Pops after 1.5 s of extra delay, with no coin, without counting toward the goal, and stays
	 * in jk.ellenfelek.
	 */
	public void felpukkantLassan(){
		felpukkantIdoRemoveNelkul(1.5f, false, true);		
	}
	
	/**
	 * Removes the monster from the screen's enemy list before anything else, then runs the shared
	 * pop work with a coin and goal counting.
	 */
	public void felpukkantIdo(float ido){
		jk.ellenfelek.remove(this);
		if (gondolatfelho!=null)gondolatfelho.setVisible(false);
		felpukkantUtaniDolgok(true, false);
		
		// Clears the group's own actions, which stops any knockback or entry shake and the looping
		// movement sound from start; child actions stay.
		clearActions();
		
		// Asks the screen to shoot at a point 400*vzoom right of the monster's X, passing ido on.
		jk.loves(this.getX()+400f*b.kt.vzoom, this.getY(), ido);
		// From now on act keeps the group still and shows the electroshock loop on the body.
		raz=true;
        lassitasiIdo=0;
        fagyasztasIdo=0;
        
        // A random stagger of up to 0.3 s, shared by the fades and the explosion.
        float random=(float) Math.random()*0.3f;
        
        // The meter is hidden at once, before any fade.
        kijelzoHatter.setVisible(false);
        kijelzo.setVisible(false);
        
        // Body, eyes, hat and background fade after the same random delay plus ido. Only the body
        // plays HANG_BOOM.
        ikon.addAction(
        		Actions.sequence(
        				Actions.delay(random),
        				new HangLejatszasAkcio(CPD_Eroforrasok.HANG_BOOM),
        				Actions.delay(ido),
        				Actions.fadeOut(0.4f)));
        ikonSzem.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        if (ikonSapka!=null)ikonSapka.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        if (ikonGyorsHatter!=null)ikonGyorsHatter.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
               
        // Score label and points are given immediately, not after the delays.
        startSzam(KAPHATOPONT);
        jk.pontNovelese(KAPHATOPONT);
        
        // Unfreezing resets the ice cube and alphas. The explosion queued next waits ido+random,
        // pops from scale 0 to about 1.4 while fading in over 0.2 s, shrinks and fades out over
        // 0.2 s, then removes the whole group.
        setJegkockaBekapcsolStatusz(false);
        
        //A kabum
        robbanas.addAction(Actions.sequence( Actions.delay(ido+random), Actions.scaleTo(0, 0, 0), Actions.visible(true),
        		Actions.parallel(Actions.scaleTo(1.4f,1.4f,0.2f),
        				Actions.scaleTo(1,1,0.2f),
        				Actions.scaleTo(1.4f,1.4f,0.2f),
            Actions.fadeIn(0.2f)),       
        Actions.parallel(
        Actions.scaleTo(0, 0,0.2f),
        Actions.fadeOut(0.2f)
        		),
        	Actions.run(new Runnable() { public void run() { remove();}})
        	));
      
	}
	
/**
 * Same sequence as felpukkantIdo, but the caller chooses the coin and goal counting, no HANG_BOOM
 * plays, and the monster stays in jk.ellenfelek; the group still leaves the stage when the
 * explosion ends.
 */
public void felpukkantIdoRemoveNelkul(float ido, boolean ermeIndul, boolean ellenfelNemSzamitBe){
		if (gondolatfelho!=null)gondolatfelho.setVisible(false);
		felpukkantUtaniDolgok(ermeIndul, ellenfelNemSzamitBe);
		
		
		clearActions();
		
		jk.loves(this.getX()+400f*b.kt.vzoom, this.getY(), ido);
		raz=true;
        lassitasiIdo=0;
        fagyasztasIdo=0;             
        
        float random=(float) Math.random()*0.3f;
        
        kijelzoHatter.setVisible(false);
        kijelzo.setVisible(false);
        
        // No HANG_BOOM is queued in this variant.
        ikon.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        ikonSzem.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        if (ikonSapka!=null)ikonSapka.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        if (ikonGyorsHatter!=null)ikonGyorsHatter.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
               
        startSzam(KAPHATOPONT);
        jk.pontNovelese(KAPHATOPONT);
        setJegkockaBekapcsolStatusz(false);
               
        //A kabum
        robbanas.addAction(Actions.sequence( Actions.delay(ido+random), Actions.scaleTo(0, 0, 0), Actions.visible(true),
        		Actions.parallel(Actions.scaleTo(1.4f,1.4f,0.2f),
        				Actions.scaleTo(1,1,0.2f),
        				Actions.scaleTo(1.4f,1.4f,0.2f),
            Actions.fadeIn(0.2f)),       
        	Actions.parallel(
        	Actions.scaleTo(0, 0,0.2f),
        	Actions.fadeOut(0.2f)
        		),
        	Actions.run(new Runnable() { public void run() { remove();}})
        	));
      
	}


	/*Mint a felpukkantIdoRemoveNelkul, de az ellenfelek listájából is kiveszi a szörnyet*/
	public void felpukkantIdoRemovval(float ido, boolean ermeIndul, boolean ellenfelNemSzamitBe){
		if (gondolatfelho!=null)gondolatfelho.setVisible(false);
		felpukkantUtaniDolgok(ermeIndul, ellenfelNemSzamitBe);
				
		clearActions();
		
		// Here the shared pop work and the shot run while the monster is still in jk.ellenfelek.
		jk.loves(this.getX()+400f*b.kt.vzoom, this.getY(), ido);
		raz=true;
        lassitasiIdo=0;
        fagyasztasIdo=0;             
        
        float random=(float) Math.random()*0.3f;
        
        kijelzoHatter.setVisible(false);
        kijelzo.setVisible(false);
        
        ikon.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        ikonSzem.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        if (ikonSapka!=null)ikonSapka.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
        if (ikonGyorsHatter!=null)ikonGyorsHatter.addAction(Actions.sequence(Actions.delay(random),Actions.delay(ido),Actions.fadeOut(0.4f)));
               
        // Leaves the enemy list only after the fades are queued.
        jk.ellenfelek.remove(this);
        
        startSzam(KAPHATOPONT);
        jk.pontNovelese(KAPHATOPONT);
        setJegkockaBekapcsolStatusz(false);
               
        //A kabum
        robbanas.addAction(Actions.sequence( Actions.delay(ido+random), Actions.scaleTo(0, 0, 0), Actions.visible(true),
        		Actions.parallel(Actions.scaleTo(1.4f,1.4f,0.2f),
        				Actions.scaleTo(1,1,0.2f),
        				Actions.scaleTo(1.4f,1.4f,0.2f),
            Actions.fadeIn(0.2f)),       
        	Actions.parallel(
        	Actions.scaleTo(0, 0,0.2f),
        	Actions.fadeOut(0.2f)
        		),
        	Actions.run(new Runnable() { public void run() { remove();}})
        	));
      
	}

	/**Felpukkanás bomba miatt, egy helyben, érme nélkül.*/
	public void felpukkantBombaMiatt() {
		// No clearActions, no shot and raz stays false; the monster counts toward the goal but
		// drops no coin.
		jk.ellenfelek.remove(this);
		felpukkantUtaniDolgok(false, false);
				
        // Resetting both timers keeps act from moving the monster or restarting the freeze shake.
        lassitasiIdo=0;
        fagyasztasIdo=0;             
        
        float random=(float) Math.random()*0.3f;
        
        kijelzoHatter.setVisible(false);
        kijelzo.setVisible(false);
        
        ikon.addAction(Actions.sequence(Actions.delay(random),
        		new HangLejatszasAkcio(CPD_Eroforrasok.HANG_BOOM),        		
        		Actions.fadeOut(0.4f)));
        ikonSzem.addAction(Actions.sequence(Actions.delay(random),Actions.fadeOut(0.4f)));
        if (ikonSapka!=null)ikonSapka.addAction(Actions.sequence(Actions.delay(random),Actions.fadeOut(0.4f)));
        if (ikonGyorsHatter!=null)ikonGyorsHatter.addAction(Actions.sequence(Actions.delay(random), Actions.fadeOut(0.4f)));
               
        startSzam(KAPHATOPONT);
        jk.pontNovelese(KAPHATOPONT);
        setJegkockaBekapcsolStatusz(false);               
        
        //Robbanásanimáció lejátszása, majd eltávolítás a színpadról
        megallit();
        // Full scale replaces the 0.3 hit scale, so the bomb explosion is larger than a hit flash.
        robbanasAnim.setScale(1f);
        robbanasAnim.lejatszas();
        // The group removes itself 0.3 s after the pop starts, taking its children with it.
        addAction(Actions.sequence(Actions.delay(0.3f),Actions.removeActor()));
	}	

	/**Felpukkanás lövés, érme és eltávolítás nélkül.*/
	public void felpukkantCsicsaNelkul() {
		// Counts toward the goal with no coin, no shot and no removal from jk.ellenfelek; the
		// explosion's final Runnable is empty, so the group stays on stage.
		felpukkantUtaniDolgok(false, false);
				
        lassitasiIdo=0;
        fagyasztasIdo=0;             
        
        float random=(float) Math.random()*0.3f;
        
        kijelzoHatter.setVisible(false);
        kijelzo.setVisible(false);
        
        ikon.addAction(Actions.sequence(Actions.delay(random),
        		new HangLejatszasAkcio(CPD_Eroforrasok.HANG_BOOM),        		
        		Actions.fadeOut(0.4f)));
        ikonSzem.addAction(Actions.sequence(Actions.delay(random),Actions.fadeOut(0.4f)));
        if (ikonSapka!=null)ikonSapka.addAction(Actions.sequence(Actions.delay(random),Actions.fadeOut(0.4f)));
        if (ikonGyorsHatter!=null)ikonGyorsHatter.addAction(Actions.sequence(Actions.delay(random), Actions.fadeOut(0.4f)));
               
        startSzam(KAPHATOPONT);
        jk.pontNovelese(KAPHATOPONT);
        setJegkockaBekapcsolStatusz(false);
               
        //A kabum
        robbanas.addAction(Actions.sequence( Actions.delay(random), Actions.scaleTo(0, 0, 0), Actions.visible(true),
        		Actions.parallel(Actions.scaleTo(1.4f,1.4f,0.2f),
        				Actions.scaleTo(1,1,0.2f),
        				Actions.scaleTo(1.4f,1.4f,0.2f),
        				Actions.fadeIn(0.2f)),       
        		Actions.parallel(
        				Actions.scaleTo(0, 0,0.2f),
        				Actions.fadeOut(0.2f)
        				),
        				Actions.run(new Runnable() { public void run() {}})));
      
	}
	
	/**
	 * Az Y koordinátát a zIndex szerinti sávval eltolja.
	 */
	@Override
	public void setY(float y) {
		// Adds the lane offset 60*vzoom*(1+zIndex) to the given y. Example: vzoom 1 and zIndex 2
		// give y+180. Each call adds the offset again, so setY(getY()) lifts the monster once
		// more.
		super.setY(y+(60f*b.kt.vzoom+(zIndex*(60f*b.kt.vzoom))));		
	}
	
	public void dbNovelesUtaniTeendok(){
		// Colour follows the remaining hits r = db - aktualisDb: green below 10, the plain meter
		// from 10 to 29, red at 30 or more. The texture is swapped only when trAktualis differs.
		if (db - aktualisDb<10){
			if (trAktualis!=texturaKijelzoZold) {
				kijelzo.setDrawable(new TextureRegionDrawable(texturaKijelzoZold));
				trAktualis=texturaKijelzoZold;
			}
		}else if (db - aktualisDb >= 10 && db - aktualisDb<30){
			if (trAktualis!=texturaKijelzo) {
				kijelzo.setDrawable(new TextureRegionDrawable(texturaKijelzo));
				trAktualis=texturaKijelzo;
			}
		}else if (db - aktualisDb >= 30){
			if (trAktualis!=texturaKijelzoPiros) {
				kijelzo.setDrawable(new TextureRegionDrawable(texturaKijelzoPiros));
				trAktualis=texturaKijelzoPiros;
			}
		}else {
			if (trAktualis!=texturaKijelzoZold) {
				kijelzo.setDrawable(new TextureRegionDrawable(texturaKijelzoZold));
				trAktualis=texturaKijelzoZold;
			}
		}
		
		// Width is the border width times r/db. Example: db 30 and aktualisDb 12 give r 18 and a
		// meter 60% as wide as its border.
		kijelzo.setWidth(kijelzoHatter.getWidth()*(((db - aktualisDb))/(float)db));
		
		// Twelve moves of ±30*vzoom at 0.03 s each shake the body for 0.36 s and leave it where it
		// started.
		ikon.addAction(Actions.sequence(
				Actions.repeat(2,Actions.sequence(Actions.moveBy(30*b.kt.vzoom, 0, 0.03f), Actions.moveBy(-30*b.kt.vzoom, 0, 0.03f))),
				Actions.repeat(2,Actions.sequence(Actions.moveBy(30*b.kt.vzoom, 0, 0.03f), Actions.moveBy(-30*b.kt.vzoom, 0, 0.03f))),
				Actions.repeat(2,Actions.sequence(Actions.moveBy(30*b.kt.vzoom, 0, 0.03f), Actions.moveBy(-30*b.kt.vzoom, 0, 0.03f)))				
						));
	
		
	}
	
	/**
	 * Adds the screen's bomb value without clamping. Example: db 25, aktualisDb 20 and a bomb
	 * value of 10 give 30 ≥ 25, so the monster pops by bomb; below db it only flashes and updates
	 * the meter, with no knockback.
	 */
	public void bombaBecsapodik(){
		aktualisDb+=jk.bombaOdavagErtek;
		
		if (aktualisDb>=db){			
			felpukkantBombaMiatt();			
		}else{
			robbanasAnim.lejatszasIsmetelve(0.5f);
			dbNovelesUtaniTeendok();
		}
		
	}
	
		/**
		 * Returns true only if this call popped the monster. Example: db 9, aktualisDb 7 and
		 * novelDB(3) give 10, clamped to 9, so it pops and returns true; with novelDB(1) it
		 * reaches 8, takes a quick shot, flashes, is pushed back by hatrahokolesMerteke over 0.3 s
		 * and updates the meter.
		 */
		public boolean novelDB (int db){
		boolean felpukkant=false;
		aktualisDb+=db;
		
		if (aktualisDb>=this.db) {
			aktualisDb=this.db;			
			felpukkant();
			felpukkant=true;
		}else {			
			jk.gyorsLoves(this.getX()+400f*b.kt.vzoom, this.getY());
			
			robbanasAnim.lejatszasIsmetelve(0.5f);
			
			addAction(Actions.moveTo(this.getX()-hatrahokolesMerteke,this.getY(), 0.3f, Interpolation.sineOut));			
			
			dbNovelesUtaniTeendok();			
		}
		return felpukkant;
	}
	 
	
	public void start(){
		// Fast monsters (total time 6 or less) arrive with HANG_GYORSKUKACERKEZIK, the rest with
		// HANG_KUKAC_OLDALROL.
		if (teljesIdo<=6) b.hm.getHang(CPD_Eroforrasok.HANG_GYORSKUKACERKEZIK).lejatszas(); 
		else b.hm.getHang(CPD_Eroforrasok.HANG_KUKAC_OLDALROL).lejatszas(); 
				
		// Speed comes from the X at call time, so set X before start. Example: X -500,
		// celKoordinata 1500 and teljesIdo 20 give 100 px per second.
		sebesseg=(celKoordinata-getX())/teljesIdo;
		// Keeps act from moving the monster until the entry shake below finishes.
		megallit();
		
		// The movement sounds loop until one of the pop methods clears the group's actions.
		addAction(Actions.parallel(
				Actions.forever(new VegtelenitettHangLejatszasAkcio(hangok, 0.1f))
				));
		
		// Slides to -150*vzoom in 0.2 s, then two rounds of three shakes taking 0.6 s and 0.24 s,
		// all with zero net movement. After 1.04 s in total folytat releases the pause.
		addAction(Actions.sequence(
				
				Actions.moveTo(-150*b.kt.vzoom, this.getY(), 0.2f, Interpolation.sineOut),	
				
				Actions.repeat(3,Actions.sequence(Actions.moveBy(-20*b.kt.vzoom, 0, 0.05f), Actions.moveBy(40*b.kt.vzoom, 0, 0.1f),Actions.moveBy(-20*b.kt.vzoom, 0, 0.05f))),
				Actions.repeat(3,Actions.sequence(Actions.moveBy(-20*b.kt.vzoom, 0, 0.02f), Actions.moveBy(40*b.kt.vzoom, 0, 0.04f),Actions.moveBy(-20*b.kt.vzoom, 0, 0.02f))),
				Actions.run(new Runnable() { public void run() { folytat();}})
				));
	}
	
	/**
	 * Shows the ice cube at once; act counts fagyasztasIdo down and unfreezes at zero.
	 */
	public void fagyaszt(float ido){
		fagyasztasIdo=ido;
		setJegkockaBekapcsolStatusz(true);
		preVarakozas=0.1f;
		
	}

	/**
	 * Halves speed; since act only counts the timer down while the monster moves, a freeze or
	 * pause lengthens the slow in real time.
	 */
	public void lassit(float ido) {
		lassitasiIdo=ido;
		preVarakozas=0.1f;
	}

	/**
	 * Pushes back twice the per-hit distance over 0.3 s.
	 */
	public void hatrahokol() {
		addAction(Actions.moveTo(this.getX()-hatrahokolesMerteke*2.0f,this.getY(), 0.3f, Interpolation.sineOut));
	}
	
	/**
	 * Hides the meter and pops a thought cloud in after ido seconds, with HANG_HERO1. Each call adds
	 * a new cloud image, and the pop methods hide only the latest one.
	 */
	public void felhozGondolatfelhot(float ido){            
         // The cloud sits at (100, 550)*vzoom with a bottom-centre origin. After ido it grows from
         // 0 to full size with a swing overshoot over 0.4 s, then HANG_HERO1 plays.
         this.gondolatfelho=new Image(b.tm.getTexturaRegio("monsterWhatIsGoingOn"));   
         kijelzo.setVisible(false);
         kijelzoHatter.setVisible(false);
         gondolatfelho.setX(100f*b.kt.vzoom);
         gondolatfelho.setY(550f*b.kt.vzoom);
         gondolatfelho.setOrigin(gondolatfelho.getWidth()/2, 0);
         
         gondolatfelho.setVisible(false);
         gondolatfelho.addAction(Actions.sequence(Actions.delay(ido), Actions.scaleTo(0, 0, 0), Actions.visible(true),
        									Actions.scaleTo(1, 1, 0.4f, Interpolation.swing),
        									new HangLejatszasAkcio(CPD_Eroforrasok.HANG_HERO1)
        									));
         
         addActor(gondolatfelho);         
	}
	
    /**
     * Each frame: shared counter, queued actions, manual movement, the failure check, then
     * keyframe updates and the freeze countdown.
     */
    @Override
    public void act(float ido) {
    	// Every living monster decrements this shared value once per frame.
    	if (felpukkantHangSzamlalo>0) felpukkantHangSzamlalo-=ido;
    	else felpukkantHangSzamlalo=0;
    	// Actions such as knockback and the entry slide run before the manual step below.
    	super.act(ido);
                        // Movement needs no pause, no active freeze and no pop.
                        if (!megallitott && fagyasztasIdo<=0 && !raz){
                        	// Example: sebesseg 100 and a 0.016 s frame give 1.6 px, or 0.8 px
                        	// while slowed.
                        	if (lassitasiIdo>0){
                        		lassitasiIdo-=ido;
                        		setX(getX()+(sebesseg/2)*ido);
                        	}else setX(getX()+(sebesseg)*ido);
                        }
                        
                        // Checked every frame, whatever the freeze, pause or pop state.
                        if (getX()>celKoordinata){
                            jk.sikertelenTejesites("Ajajj...", "Most nem sikerult!\nNe add fel, meg osszejohet!");
                        }
		// stateTime keeps advancing while frozen or paused, so animations resume at a later frame,
		// not where they stopped.
		stateTime+=ido;                        
			
                       // Popped monsters show only the electroshock loop; eyes, hat and fast
                       // background are hidden every frame.
                       if(raz){          
                    	   kepDrawable.setRegion(animationRaz.getKeyFrame(stateTime));
                           ikon.setDrawable(kepDrawable);
                           ikonSzem.setVisible(false);
                           if (ikonSapka!=null)ikonSapka.setVisible(false);
                           if (ikonGyorsHatter!=null)ikonGyorsHatter.setVisible(false);
               		}
                     else  {
                    	 
                           // The exact ==0 test depends on the freeze ending by setting
                           // fagyasztasIdo back to 0; until then the last frame stays on screen.
                           if (animacio!=null && fagyasztasIdo==0 && !megallitott) {
                               kepDrawable.setRegion(animacio.getKeyFrame(stateTime));
                               ikon.setDrawable(kepDrawable);
                           }

                           if (animacioSzem!=null && fagyasztasIdo==0 && !megallitott) {
                               szemDrawable.setRegion(animacioSzem.getKeyFrame(stateTime));
                               ikonSzem.setDrawable(szemDrawable);
                           }
                           
                           if (animacioSapka!=null && fagyasztasIdo==0 && !megallitott) {
                               sapkaDrawable.setRegion(animacioSapka.getKeyFrame(stateTime));
                               ikonSapka.setDrawable(sapkaDrawable);
                           }
                           
                           if (animacioGyorsKukac!=null && fagyasztasIdo==0 && !megallitott) {
                               trdGyorshatter.setRegion(animacioGyorsKukac.getKeyFrame(stateTime));
                               ikonGyorsHatter.setDrawable(trdGyorshatter);
                           }
			
           
                // The freeze countdown runs only in the non-popped branch; the pop methods reset
                // it themselves.
                if (fagyasztasIdo>0){        
                                fagyasztasIdo-=ido; 
                                // In the last second the wobble moves 50 px per second. Example: a
                                // 0.016 s frame shifts it 0.8 px, reversing once it passes ±3.
                                if (fagyasztasIdo<=1){
                               
                                        //Lökdösődés
               
                                        if (jegkockaKilengesIranyBal) jegkockaKilenges-=ido*50f;
                                        else jegkockaKilenges+=ido*50f;

                                        
                                        // Direction flips only after passing a bound, so the
                                        // offset can overshoot 3 slightly.
                                        if (jegkockaKilenges>3) jegkockaKilengesIranyBal=true;
                                        if (jegkockaKilenges<-3) jegkockaKilengesIranyBal=false;
                                        
                                        // Body, eyes and hat take the ice cube's X plus the
                                        // wobble, so they shake inside the cube.
                                        ikon.setX(jegkocka.getX()+jegkockaKilenges);
                                        ikonSzem.setX(jegkocka.getX()+jegkockaKilenges);
                                        if (ikonSapka!=null)ikonSapka.setX(jegkocka.getX()+jegkockaKilenges);
                                }
								// Sets fagyasztasIdo back to exactly 0, which the ==0 animation
								// checks above need, and hides the cube.
								if (fagyasztasIdo<=0){
									jegkockaKilenges=0;
								        fagyasztasIdo=0;    
								        setJegkockaBekapcsolStatusz(false);   
								}               
                                
                        }
   
      }
    }
}
