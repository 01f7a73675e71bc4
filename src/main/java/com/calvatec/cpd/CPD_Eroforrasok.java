/*
 * Extends Eroforrasok and prepares the game's resources in two steps that share the Beallitasok
 * singleton. betoltesInditasa queues asynchronous loads of fonts, atlases, sounds and music, each
 * under a name or numeric id. betoltesVege then initializes those loads and reads them back by the
 * same names and ids. It uses them to build the named button styles, then creates the network
 * handler, the parameter update check and two popup surfaces. A font key, atlas name or sound id
 * used in betoltesVege therefore has to match one queued in betoltesInditasa. The HANG_, BOLT_ and
 * CEL_ constants are plain int ids.
 */
package com.calvatec.cpd;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.calvatec.cpd.keprnyostilusok.CPD_FejlecesPopupAblakStilus;
import com.calvatec.motor.halozat.HTTPEgyszeruHalozatKezelo;
import com.calvatec.motor.reklam.BoltAjanloReklamFelulet;
import com.calvatec.motor.reklam.RateReklamFelulet;
import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.rendszer.Eroforrasok;
import com.calvatec.motor.rendszer.ParameterFrissitesek;
import com.calvatec.motor.ui.GombStilus;

public class CPD_Eroforrasok extends Eroforrasok {

	/**
	 * Each HANG_ value is the id of a sound loaded in betoltesInditasa. The values are not in
	 * declaration order. Id 2 (click1.ogg, the click sound every button style uses) has no
	 * constant.
	 */
	public final static int HANG_CSILINGELES = 1;
	/**
	 * The game music and menu music (ids 3 and 4) are loaded through zeneBetolteseAsync, not
	 * hangBetolteseAsync.
	 */
	public final static int HANG_JATEKZENE = 3;
	public final static int HANG_MENUZENE = 4;
	public final static int HANG_BOOM = 5;
	public final static int HANG_VILLAM = 6;
	public final static int HANG_VILLAMHOSSZU = 8;
	public final static int HANG_KIJELOL = 7;
	public final static int HANG_CSATT = 9;
	public final static int HANG_BECSUSZAS = 22;
	public final static int HANG_GYOZELEM = 23;
	public final static int HANG_SZAMOLAS = 18;
	public final static int HANG_W1 = 10;
	public final static int HANG_W2 = 11;
	public final static int HANG_W3 = 12;
	public final static int HANG_FREEZE = 15;
	public final static int HANG_PAJZS = 16;
	public final static int HANG_KUKAC_LEGYAK1 = 24;
	public final static int HANG_KUKAC_LEGYAK2 = 25;
	public final static int HANG_KUKAC_LEGYAK3 = 26;
	public final static int HANG_KUKAC_OLDALROL = 27;
	public final static int HANG_DINAMIT = 28;
	public final static int HANG_POWERUP = 29;
	public final static int HANG_OMLAS1 = 13;
	public final static int HANG_OMLAS2 = 14;
	public final static int HANG_ERME_BEGYUJTES = 17;
	public final static int HANG_RANK_ELER = 30;
	public final static int HANG_OSSZEHUZASVEGE = 21;
	public final static int HANG_HERO1 = 31;
	public final static int HANG_HERO2 = 32;
	public final static int HANG_HERO3 = 33;
	public final static int HANG_HERO4 = 34;
	public final static int HANG_HERO5 = 35;
	public final static int HANG_HERO6 = 36;
	public final static int HANG_HERO7 = 37;
	public final static int HANG_HERO8 = 38;
	public final static int HANG_HERO9 = 39;
	public final static int HANG_HERO10 = 40;
	public final static int HANG_HERO11 = 41;
	public final static int HANG_HERO12 = 42;
	public final static int HANG_HERO13 = 43;
	public final static int HANG_ACHIEVEMENT = 44;
	public final static int HANG_GYORSKUKACERKEZIK = 45;
	public final static int HANG_CSILLAGBEERKEZES = 19;
	/**
	 * Counting id 2 for the click sound, every value from 1 to 45 appears exactly once, so no two
	 * constants share an id.
	 */
	public final static int HANG_RIADO = 20;

	/**
	 * The BOLT_ ids run from 1 to 23 without gaps or repeats.
	 */
	public final static int BOLT_HATRAVET = 1;
	public final static int BOLT_BEESO_BOMBA = 2;
	public final static int BOLT_LASSITO_5MP = 3;
	public final static int BOLT_CSAPATOK_FELPUKKASZTASA = 4;
	public final static int BOLT_PAJZS = 5;
	public final static int BOLT_FAGYASZTO5MP = 6;
	public final static int BOLT_HAZUPDATE = 7;
	public final static int BOLT_FAGYASZTO_UPDATE = 8;
	public final static int BOLT_PAJZS_UPDATE = 9;
	public final static int BOLT_CMP = 10;
	public final static int BOLT_CSP = 11;
	public final static int BOLT_CUP = 12;
	public final static int BOLT_DA = 13;
	public final static int BOLT_BS = 14;
	public final static int BOLT_MS = 15;
	public final static int BOLT_HS = 16;
	public final static int BOLT_LD = 17;
	public final static int BOLT_LP = 18;
	public final static int BOLT_UL = 19;
	public final static int BOLT_LMJ = 20;
	public final static int BOLT_LRM1 = 21;
	/**
	 * These take the last two values, 22 and 23, although by name they pair with BOLT_HAZUPDATE
	 * (7) and BOLT_BEESO_BOMBA (2).
	 */
	public final static int BOLT_HAZUPDATE2 = 22;
	public final static int BOLT_BEESO_BOMBA_UPDATE = 23;

	/**
	 * The CEL_ ids run from 101 to 124 without gaps, so they never overlap the BOLT_ range of 1 to
	 * 23. The Z10, Z100 and Z500 names repeat for four suffixes, making twelve ids, followed by
	 * four ids each for OK, U and CC.
	 */
	public final static int CEL_Z10_Z = 101;
	public final static int CEL_Z100_Z = 102;
	public final static int CEL_Z500_Z = 103;
	public final static int CEL_Z10_K = 104;
	public final static int CEL_Z100_K = 105;
	public final static int CEL_Z500_K = 106;
	public final static int CEL_Z10_N = 107;
	public final static int CEL_Z100_N = 108;
	public final static int CEL_Z500_N = 109;
	public final static int CEL_Z10_L = 110;
	public final static int CEL_Z100_L = 111;
	public final static int CEL_Z500_L = 112;
	public final static int CEL_OK_5 = 113;
	public final static int CEL_OK_10 = 114;
	public final static int CEL_OK_15 = 115;
	public final static int CEL_OK_20 = 116;
	public final static int CEL_U_10D = 117;
	public final static int CEL_U_10B = 118;
	public final static int CEL_U_10S = 119;
	public final static int CEL_U_10F = 120;
	public final static int CEL_CC_100 = 121;
	public final static int CEL_CC_500 = 122;
	public final static int CEL_CC_1000 = 123;
	public final static int CEL_CC_5000 = 124;

	/**
	 * Only queues loads here. None of these resources can be read until betoltesVege has
	 * initialized them.
	 */
	@Override
	public void betoltesInditasa() {
		final Beallitasok b = Beallitasok.getInstance();
		b.l.setLogolasSzintje(90);
		// The first argument is the key that getBetu reads later, and the second is the .fnt file.
		// Of these ten keys, betoltesVege reads only "sg_feher_kozepes", "mvb_feher" and
		// "sg_sarga_kicsi".
		b.bm.betuBetolteseAsync("sg_feher_nagy", "sg_white_ansi_1.fnt");
		b.bm.betuBetolteseAsync("sg_feher_kozepes", "sg_white_ansi_2.fnt");
		b.bm.betuBetolteseAsync("sg_feher_kicsi", "sg_white_ansi_3.fnt");
		b.bm.betuBetolteseAsync("sg_feher_nkicsi", "sg_white_ansi_4.fnt");
		b.bm.betuBetolteseAsync("sg_sarga_kicsi", "sg_yellow_ansi_3.fnt");
		b.bm.betuBetolteseAsync("sg_sarga_nkicsi", "sg_yellow_ansi_4.fnt");
		b.bm.betuBetolteseAsync("ar_feher_kicsi", "ar_white_ansi_1.fnt");
		b.bm.betuBetolteseAsync("mvb_feher", "mvb_white_ansi.fnt");
		b.bm.betuBetolteseAsync("sg_sarga_jatek", "sg_gamescreen_big.fnt");
		b.bm.betuBetolteseAsync("sg_sarga_jatek_szamok", "sg_yellow_numbers_1.fnt");
		
		// betoltesVege initializes all eleven of these atlas names. There, "hatter" and
		// "palyavalaszto" come in swapped order.
		b.tm.atlaszBetolteseAsync("jatek");
		b.tm.atlaszBetolteseAsync("ui");
		b.tm.atlaszBetolteseAsync("fomenu");
		b.tm.atlaszBetolteseAsync("vekonyfelhok");
		b.tm.atlaszBetolteseAsync("bolt");
		b.tm.atlaszBetolteseAsync("palyakezdes");
		b.tm.atlaszBetolteseAsync("celok");
		b.tm.atlaszBetolteseAsync("help");
		b.tm.atlaszBetolteseAsync("hatter");
		b.tm.atlaszBetolteseAsync("palyavalaszto");
		b.tm.atlaszBetolteseAsync("reklam");

		
		// Id 2 is the sound that every GombStilus in betoltesVege fetches with getHang(2). These
		// first five calls pass true as their last argument, and every later call passes false.
		b.hm.hangBetolteseAsync(2, 1, "sound/click1.ogg",true);
		b.hm.zeneBetolteseAsync(HANG_MENUZENE,(byte)2, "sound/sound.ogg", true);
		b.hm.hangBetolteseAsync(HANG_BECSUSZAS, 1, "sound/slide.ogg",true);
		b.hm.hangBetolteseAsync(HANG_SZAMOLAS, 1, "sound/counter.ogg",true);
		b.hm.zeneBetolteseAsync(HANG_JATEKZENE,(byte)4, "sound/gamescreen.ogg", false);

		// From here on, every call passes 3 (as a byte for zeneBetolteseAsync) and false. Only the
		// loader method varies between entries.
		b.hm.hangBetolteseAsync(HANG_CSILINGELES,3, "sound/speeddown.ogg", false);
		b.hm.hangBetolteseAsync(HANG_BOOM,3, "sound/boom2.ogg", false);
		b.hm.hangBetolteseAsync(HANG_VILLAM,3, "sound/electric_zap.ogg", false);
		b.hm.hangBetolteseAsync(HANG_VILLAMHOSSZU,3, "sound/electric-zap2.ogg", false);
		b.hm.hangBetolteseAsync(HANG_KIJELOL,3, "sound/pukk.ogg", false);
		b.hm.hangBetolteseAsync(HANG_CSATT,3, "sound/smoke_start.ogg", false);
		b.hm.hangBetolteseAsync(HANG_CSILLAGBEERKEZES,3, "sound/collect_star.ogg", false);
		b.hm.hangBetolteseAsync(HANG_OSSZEHUZASVEGE,3, "sound/headsBlast2.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_GYOZELEM,(byte)3, "sound/victory.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_W1,(byte)3, "sound/worm_sound1.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_W2,(byte)3, "sound/worm_sound2.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_W3,(byte)3, "sound/worm_sound3.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_PAJZS,(byte)3, "sound/shield_new.ogg", false);
		b.hm.hangBetolteseAsync(HANG_FREEZE,3, "sound/freeze.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_KUKAC_LEGYAK1, (byte)3, "sound/star1.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_KUKAC_LEGYAK2, (byte)3, "sound/star2.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_KUKAC_LEGYAK3, (byte)3, "sound/star3.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_KUKAC_OLDALROL, (byte)3, "sound/slideMonster2.ogg", false);
		b.hm.hangBetolteseAsync(HANG_OMLAS1, 3, "sound/pumpkin_osszeomlas3.ogg", false);
		b.hm.hangBetolteseAsync(HANG_OMLAS2, 3, "sound/pumpkin_osszeomlas4.ogg", false);

		b.hm.hangBetolteseAsync(HANG_ERME_BEGYUJTES, 3, "sound/beep.ogg", false);
		b.hm.hangBetolteseAsync(HANG_RIADO, 3, "sound/alarm.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_POWERUP, (byte)3, "sound/powerupOk.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_RANK_ELER, (byte)3, "sound/end1.ogg", false);

		// The hero sounds follow one naming pattern: heroSndNN.ogg, with the number zero-padded to
		// two digits.
		b.hm.zeneBetolteseAsync(HANG_HERO1, (byte)3, "sound/heroSnd01.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO2, (byte)3, "sound/heroSnd02.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO4, (byte)3, "sound/heroSnd04.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO5, (byte)3, "sound/heroSnd05.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO6, (byte)3, "sound/heroSnd06.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO7, (byte)3, "sound/heroSnd07.ogg", false);

		b.hm.zeneBetolteseAsync(HANG_HERO8, (byte)3, "sound/heroSnd08.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO9, (byte)3, "sound/heroSnd09.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO10, (byte)3, "sound/heroSnd10.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO11, (byte)3, "sound/heroSnd11.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO12, (byte)3, "sound/heroSnd12.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_HERO13, (byte)3, "sound/heroSnd13.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_ACHIEVEMENT, (byte)3, "sound/achievement1.ogg", false);
		b.hm.zeneBetolteseAsync(HANG_GYORSKUKACERKEZIK, (byte)3, "sound/quickWormArrived.ogg", false);
	}

	/**
	 * Runs the second loading step. Every lookup below goes by the key or id that betoltesInditasa
	 * queued.
	 */
	@Override
	public void betoltesVege() {
		final Beallitasok b = Beallitasok.getInstance();
		// All eleven atlases are initialized before any getTexturaRegio call below.
		b.tm.betoltottAtlaszInicializalasa("jatek");
		b.tm.betoltottAtlaszInicializalasa("ui");
		b.tm.betoltottAtlaszInicializalasa("fomenu");
		b.tm.betoltottAtlaszInicializalasa("vekonyfelhok");
		b.tm.betoltottAtlaszInicializalasa("bolt");
		b.tm.betoltottAtlaszInicializalasa("palyakezdes");
		b.tm.betoltottAtlaszInicializalasa("celok");
		b.tm.betoltottAtlaszInicializalasa("help");
		b.tm.betoltottAtlaszInicializalasa("palyavalaszto");
		b.tm.betoltottAtlaszInicializalasa("hatter");
		b.tm.betoltottAtlaszInicializalasa("reklam");

		// The style constructors below call getHang, getBetu and getTexturaRegio, so sounds and
		// fonts are initialized here, ahead of the first style.
		b.hm.betoltottHangokInicializalasa();
		b.bm.betoltottBetukInicializalasa();

		b.ad.getAdattarolo("kodolatlan");

		// The longer GombStilus form takes a click sound, normal and pressed regions, a font, an
		// alignment, and then offsets. Each offset is multiplied by b.kt.vzoom, so with vzoom 1.5
		// the values 30 and 20 become 45 and 30. The arguments are identical to those of "popup".
		gs.put("sima",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnPopupBg"), b.tm
						.getTexturaRegio("btnPopupBgPressed"), b.bm.getBetu(
						"sg_feher_kozepes").betu,
						Align.center, 0, 30 * b.kt.vzoom, 20 * b.kt.vzoom,
						20 * b.kt.vzoom));

		// An eleven-argument form with left alignment. Its extra final pair is 800 and 90, scaled
		// in the same way.
		gs.put("simaSzoveges",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgOrange"), b.tm
						.getTexturaRegio("btnMenuBgOrangePressed"), b.bm
						.getBetu("mvb_feher").betu, Align.left,
						200 * b.kt.vzoom, 20 * b.kt.vzoom, 19 * b.kt.vzoom, 19
								* b.kt.vzoom, 800 * b.kt.vzoom, 90 * b.kt.vzoom));

		// "simaSzovegesKek", "simaSzovegesZold" and "simaSzovegesLila" share every numeric value
		// and differ only in their region pair. A 0 * vzoom term is always 0.
		gs.put("simaSzovegesKek",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgBlue"), b.tm
						.getTexturaRegio("btnMenuBgBluePressed"), b.bm.getBetu(
						"mvb_feher").betu, Align.center, 0, 20 * b.kt.vzoom,
						19 * b.kt.vzoom, 19 * b.kt.vzoom, 0 * b.kt.vzoom, 70
								* b.kt.vzoom));

		gs.put("simaSzovegesZold",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgGreen"), b.tm
						.getTexturaRegio("btnMenuBgGreenPressed"), b.bm.getBetu(
						"mvb_feher").betu, Align.center, 0, 20 * b.kt.vzoom,
						19 * b.kt.vzoom, 19 * b.kt.vzoom, 0 * b.kt.vzoom, 70
								* b.kt.vzoom));

		gs.put("simaSzovegesLila",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgPurple"), b.tm
						.getTexturaRegio("btnMenuBgPurplePressed"), b.bm
						.getBetu("mvb_feher").betu, Align.center, 0,
						20 * b.kt.vzoom, 19 * b.kt.vzoom, 19 * b.kt.vzoom, 0
								* b.kt.vzoom, 70 * b.kt.vzoom));

		// The three-argument form gives a style with no font, made only of the sound and two
		// regions.
		gs.put("opcio",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnOptions"), b.tm
						.getTexturaRegio("btnOptionsPressed")));

		gs.put("celok",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnAchievements"), b.tm
						.getTexturaRegio("btnAchievementsPressed")));
		// Passes the same region for both states, so pressing leaves the look unchanged. "vissza"
		// and "pause" do the same.
		gs.put("moregames",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("trukkosMoreGames"), b.tm
						.getTexturaRegio("trukkosMoreGames")));
		gs.put("vissza",
				new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnBack"), b.tm
						.getTexturaRegio("btnBack")));

		gs.put("pause",
				new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnPause"), b.tm
						.getTexturaRegio("btnPause")));

		gs.put("bolt",
				new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnStore2"), b.tm
						.getTexturaRegio("btnStore2Pressed")));

		// Built with the same arguments as "sima", as a separate GombStilus object.
		gs.put("popup",
				new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnPopupBg"), b.tm
						.getTexturaRegio("btnPopupBgPressed"), b.bm.getBetu(
						"sg_feher_kozepes").betu, Align.center, 0,
						30 * b.kt.vzoom, 20 * b.kt.vzoom, 20 * b.kt.vzoom));

		gs.put("szovegesIkonosKek",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgBlue"), b.tm
						.getTexturaRegio("btnMenuBgBluePressed"), b.bm.getBetu(
						"mvb_feher").betu, Align.left,
						450 * b.kt.vzoom, 40 * b.kt.vzoom, 20 * b.kt.vzoom, 20
								* b.kt.vzoom, 60 * b.kt.vzoom, 20 * b.kt.vzoom));

		gs.put("szovegesIkonosLila",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgPurple"), b.tm
						.getTexturaRegio("btnMenuBgPurplePressed"), b.bm
						.getBetu("mvb_feher").betu, Align.left,
						420 * b.kt.vzoom, 40 * b.kt.vzoom, 20 * b.kt.vzoom, 20
								* b.kt.vzoom, 60 * b.kt.vzoom, 20 * b.kt.vzoom));

		// Matches "szovegesIkonosLila" except for the last value, which is -10 * vzoom here
		// instead of 20 * vzoom.
		gs.put("szovegesIkonosZold",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgGreen"), b.tm
						.getTexturaRegio("btnMenuBgGreenPressed"), b.bm
						.getBetu("mvb_feher").betu, Align.left,
						420 * b.kt.vzoom, 40 * b.kt.vzoom, 20 * b.kt.vzoom, 20
								* b.kt.vzoom, 60 * b.kt.vzoom, -10
								* b.kt.vzoom));

		// This style and "szovegesLilaKicsi" differ only in their regions. Both use a negative
		// first offset of -20 * vzoom.
		gs.put("szovegesNarancsKicsi",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgOrangeSmall"), b.tm
						.getTexturaRegio("btnMenuBgOrangeSmallPressed"), b.bm
						.getBetu("mvb_feher").betu, Align.center,
						-20 * b.kt.vzoom, 30 * b.kt.vzoom, 25 * b.kt.vzoom,
						20 * b.kt.vzoom));

		gs.put("szovegesLilaKicsi",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgPurpleSmall"), b.tm
						.getTexturaRegio("btnMenuBgPurpleSmallPressed"), b.bm
						.getBetu("mvb_feher").betu, Align.center,
						-20 * b.kt.vzoom, 30 * b.kt.vzoom, 25 * b.kt.vzoom,
						20 * b.kt.vzoom));

		// The three small icon styles, blue, purple and orange, share the offsets 300, 25, 20, 20,
		// 150 and 65, each times vzoom.
		gs.put("szovegesIkonosKekKicsi",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgBlueSmall"), b.tm
						.getTexturaRegio("btnMenuBgBlueSmallPressed"), b.bm
						.getBetu("mvb_feher").betu, Align.left,
						300 * b.kt.vzoom, 25 * b.kt.vzoom, 20 * b.kt.vzoom, 20
								* b.kt.vzoom, 150 * b.kt.vzoom, 65 * b.kt.vzoom));

		gs.put("szovegesIkonosLilaKicsi",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgPurpleSmall"), b.tm
						.getTexturaRegio("btnMenuBgPurpleSmallPressed"), b.bm
						.getBetu("mvb_feher").betu, Align.left,
						300 * b.kt.vzoom, 25 * b.kt.vzoom, 20 * b.kt.vzoom, 20
								* b.kt.vzoom, 150 * b.kt.vzoom, 65 * b.kt.vzoom));

		gs.put("szovegesIkonosNarancsKicsi",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnMenuBgOrangeSmall"), b.tm
						.getTexturaRegio("btnMenuBgOrangeSmallPressed"), b.bm
						.getBetu("mvb_feher").betu, Align.left,
						300 * b.kt.vzoom, 25 * b.kt.vzoom, 20 * b.kt.vzoom, 20
								* b.kt.vzoom, 150 * b.kt.vzoom, 65 * b.kt.vzoom));

		// The only style using the "sg_sarga_kicsi" font. It mixes an unscaled literal 0 with 0 *
		// vzoom, and both evaluate to 0.
		gs.put("szovegesIkonosPowerups",
				new GombStilus(b.hm.getHang(2), b.tm
						.getTexturaRegio("btnGameScreenPowerUp"), b.tm
						.getTexturaRegio("btnGameScreenPowerUpPressed"), b.bm
						.getBetu("sg_sarga_kicsi").betu, Align.center, 0,
						(-230) * b.kt.vzoom, 570 * b.kt.vzoom, 0, 0 * b.kt.vzoom,
						40 * b.kt.vzoom, 145 * b.kt.vzoom));

		b.halozat = new HTTPEgyszeruHalozatKezelo("http://api.example/");
		b.halozat.jpegmegnyito = b.jpegmegnyito;

		b.parameterFrissitesek = new ParameterFrissitesek(b.halozat);
		// Runs the check right away, once all styles have been registered.
		b.parameterFrissitesek.ellenoriz();


		// One popup style and one label style, built on the "mvb_feher" font with a null second
		// argument, are shared by both surfaces below.
		CPD_FejlecesPopupAblakStilus fpas = new CPD_FejlecesPopupAblakStilus();
		Label.LabelStyle ls_mvb_feher = new Label.LabelStyle(b.bm.getBetu(
				"mvb_feher").betu, null);

		// Adds the two surfaces in this order, "ratepopup" first and then "shopajanlopopup".
		b.rf.reklamFeluletek.add(new RateReklamFelulet("ratepopup", fpas, ls_mvb_feher));
		b.rf.reklamFeluletek.add(new BoltAjanloReklamFelulet("shopajanlopopup", fpas, ls_mvb_feher));

		// b.fb may be null. Only when it is present is inicializalas called and jovairas set to
		// 100.
		if(b.fb!=null)
		{
			b.fb.inicializalas();
			b.fb.jovairas = 100;
		}
		
	}

}
