/*
 * An int held in memory and saved under "tae"+id. ertekNovelese changes only the memory value,
 * iras queues the write in the store, and mentRogtonIrassal also flushes it to disk.
 */
package com.calvatec.motor.adattarolas;

/** A persisted int, stored under "tae"+id in its Adattarolo. */
public class TarolandoErtek{
	public int id;
	public int ertek=0;
	public Adattarolo a;
	public TarolandoErtek(int id,Adattarolo a){
		this.id=id;
		this.a=a;
	}
	public void ertekNovelese(int mennyivel){
		ertek+=mennyivel;
	}
	void iras(){
		a.putInteger("tae"+id,ertek);
	}
	public void mentRogtonIrassal(){
		iras();
		a.flush();
	}
}
