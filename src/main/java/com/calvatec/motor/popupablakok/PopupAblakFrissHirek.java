/*
 * Adds nothing to PopupAblak; its content stays empty until FrissHirek.hirKirajzolasa is given its
 * tartalom group.
 */
package com.calvatec.motor.popupablakok;

import com.calvatec.motor.kepernyok.util.FizikaiKepernyo;
import com.calvatec.motor.kepernyok.util.PopupAblak;
import com.calvatec.motor.kepernyok.util.PopupAblakStilus;

/**
 * The server news popup: FrissHirek.hirKirajzolasa fills tartalom; the close button and the back
 * key close it.
 */
public class PopupAblakFrissHirek extends PopupAblak {
	public PopupAblakFrissHirek(FizikaiKepernyo fk, PopupAblakStilus s) {
		super(fk, s);
	}
}
