package com.calvatec.cpd.jatek;

import com.calvatec.motor.rendszer.Beallitasok;

public class CPD_SikeresEltuntetesEsemeny extends SikeresEltuntetesEsemeny {
	public static Beallitasok b = null;
	public static CPD_JatekKepernyo jk;
	/**
	 * jk is static, so the most recently constructed instance decides the screen that every
	 * instance reports to.
	 */
	public CPD_SikeresEltuntetesEsemeny(CPD_JatekKepernyo jk){
		this.jk = jk;
		if (b==null)b= Beallitasok.getInstance();
	}
	
	@Override
	public void eltuntet(int tipus, int db, int osszehuzottElemekSzama) {
		// Caption bands are 5-7, 8-12, 13-17 and above 17. Fewer than 5 merged elements give no
		// caption and no coin.
		if (osszehuzottElemekSzama>=5 && osszehuzottElemekSzama<=7){
			jk.startFelirat(b.nyelv.getSzoveg("zf_o57"));
		}
		if (osszehuzottElemekSzama>=8 && osszehuzottElemekSzama<=12){
			jk.startFelirat(b.nyelv.getSzoveg("zf_o812"));
		}
		if (osszehuzottElemekSzama>=13 && osszehuzottElemekSzama<=17){
			jk.startFelirat(b.nyelv.getSzoveg("zf_o1317"));
		}
		if (osszehuzottElemekSzama>17){
			jk.startFelirat(b.nyelv.getSzoveg("zf_o17"));
		}
		
		Erme er = null; 
		if (osszehuzottElemekSzama>=5){
			er = new Erme(jk, 0, osszehuzottElemekSzama, (jk.jt.getX()+jk.jt.getWidth()/2), (jk.jt.getY() + jk.jt.getHeight()/2), (float) (jk.zf.getWidth()/6 + jk.zf.getWidth()/2.5f * Math.random()), jk.zf.getY() + 50*b.kt.vzoom);
		}
		if (er!=null){
			jk.addActor(er);
			er.inditPoziciobol();
		}
		
		//Az azonos típusú csapatok közül a legnagyobb X pozíciójú keresése
		EllenfelCsapat e = null;
		// Picks the matching team with the largest X. On a tie the earlier team in the list is
		// kept.
		for (int i=0; i<jk.ellenfelek.size(); i++){
			if (jk.ellenfelek.get(i).tipusID==tipus){
				if (e==null) e= jk.ellenfelek.get(i);
				else{
					if (e.getX() < jk.ellenfelek.get(i).getX()) e= jk.ellenfelek.get(i);
				}
			}
		}
		// The leftover passed on below (0 merged elements) was already scored here.
		if (osszehuzottElemekSzama>0) jk.pontNovelese(db * 10);
		if (e!=null){
			// Fills the team up to its db and passes the leftover on with 0 merged elements, so no
			// second caption, coin or score appears. Example: db=5, e.db=10, aktualisDb=8 adds 2 and
			// recurses with 3.
			if (e.aktualisDb+db>e.db){
				int maradek = db - (e.db-e.aktualisDb);
				e.novelDB(e.db - e.aktualisDb);
				
				eltuntet(tipus, maradek, 0);
			}else{
				e.novelDB(db);
			}
		}
	}
}
