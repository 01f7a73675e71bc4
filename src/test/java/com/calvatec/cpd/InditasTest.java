/*
 * Checks what the program sets up on its first and second start through inditas(). It also checks
 * rules other tests build on: sound group switches, text parameters and how popups stack over
 * screens.
 */
package com.calvatec.cpd;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.calvatec.cpd.kepernyok.FomenuAblak;
import com.calvatec.cpd.kepernyok.StoryKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.effekt.PopupLentrolBeValtasEffekt;
import com.calvatec.motor.kepernyok.util.effekt.SimaValtasEffekt;

/** The program loads, the first start and a later start, and the rules they rest on. */
public class InditasTest extends TesztAlap {

	@Test
	public void elsoInditasTortenettelMajdFomenuvel() {
		inditas();
		// After inditas the loading state reads 10.
		assertEquals(10, b.betoltesAllapota);
		assertTrue(b.fk.aktualisKepernyo instanceof StoryKepernyo);
		// Item 2's count is already 3 during the first start, before the story ends.
		assertEquals(3, b.ta.tarolandoErtekLekerdezese(2));

		inditas();
		// The second start is recognised as not the first and goes straight to the main menu.
		assertTrue(b.nemElsoInditas);
		assertTrue(b.fk.aktualisKepernyo instanceof FomenuAblak);
		// the first start's gifts were saved
		assertEquals(3, b.ta.tarolandoErtekLekerdezese(1));
		assertEquals(3, b.ta.tarolandoErtekLekerdezese(6));
	}

	@Test
	public void hangcsoportKikapcsolasaMegmaradEsElhallgattat() {
		inditas();
		// Only group 4 is switched off; group 2 must stay on after the restart.
		b.hm.setHangcsoportBekapcsolva(4, false);
		inditas();
		assertFalse(b.hm.isHangcsoportBekapcsolva(4));
		assertTrue(b.hm.isHangcsoportBekapcsolva(2));
	}

	@Test
	public void szovegParameterekSorrendben() {
		inditas();
		String s = b.nyelv.getSzoveg("CEL_MONSTER_SZINES", new String[] { "12", "green" });
		// The first parameter must appear before the second in the text.
		assertTrue(s, s.indexOf("12") >= 0 && s.indexOf("12") < s.indexOf("green"));
		// An unknown key comes back as the key itself.
		assertEquals("nincs_ilyen_kulcs", b.nyelv.getSzoveg("nincs_ilyen_kulcs"));
	}

	@Test
	public void popupAKepernyoFolottNyilikEsOdaZarulVissza() {
		inditas();
		inditas();
		FomenuAblak menu = (FomenuAblak) b.fk.aktualisKepernyo;
		PopupAblak exit = (PopupAblak) kepernyo("exit");
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		lepes(1f);
		assertSame(exit, b.fk.aktualisKepernyo);
		// The popup keeps the menu as elozo, and the menu stays in the stage under it.
		assertSame(menu, exit.elozo);
		assertNotNull(menu.getParent());
		// The second Escape closes the popup at once, without a lepes.
		b.fk.bemenetek.keyDown(Keys.ESCAPE);
		assertSame(menu, b.fk.aktualisKepernyo);
		assertNull(exit.getParent());

		// a switch to another screen closes the open popups and remembers the screen left
		b.fk.kepernyoValtasa(kepernyo("opciok"), new PopupLentrolBeValtasEffekt(0.3f, true));
		// The switch to the shop is made while the options popup is open.
		b.fk.kepernyoValtasa(kepernyo("bolt"), new SimaValtasEffekt());
		lepes(1f);
		assertNull(kepernyo("opciok").getParent());
		// The screen remembered is the menu, not the popup that was open.
		assertSame(menu, b.fk.getElozoKepernyo());
	}
}
