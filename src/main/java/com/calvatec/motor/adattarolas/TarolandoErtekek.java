/*
 * Registry of persisted values keyed by id, kept in insertion order. Values are loaded one at a
 * time: the stored int is read, or 0 when none is stored. mentes writes every registered value and
 * then flushes each distinct store once.
 */
package com.calvatec.motor.adattarolas;

import java.util.HashSet;
import java.util.LinkedHashMap;

/** The registered persisted values by id (a later value with the same id replaces the earlier). */
public class TarolandoErtekek{
	LinkedHashMap<Integer,TarolandoErtek> ertekek=new LinkedHashMap<Integer,TarolandoErtek>();
	public void tarolandoErtekHozzaadasa(TarolandoErtek te){
		ertekek.put(te.id,te);
	}
	public void tarolandoErtekInicializalasaAdattarolobol(TarolandoErtek te){
		// Works on any value, whether registered or not, and does not register it.
		te.ertek=te.a.getInteger("tae"+te.id,0);
	}
	/** The value of id, 0 when no value has that id. */
	public int tarolandoErtekLekerdezese(int id){
		TarolandoErtek te=ertekek.get(id);
		return te==null?0:te.ertek;
	}
	public void mentes(){
		// A set, so a store shared by many values is flushed only once.
		HashSet<Adattarolo> tarolok=new HashSet<Adattarolo>();
		for (TarolandoErtek te:ertekek.values()){
			te.iras();
			tarolok.add(te.a);
		}
		for (Adattarolo a:tarolok) a.flush();
	}
}
