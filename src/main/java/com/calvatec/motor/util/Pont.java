/*
 * A mutable point of two public float coordinates, with no behaviour of its own.
 */
package com.calvatec.motor.util;

public class Pont{
	public float x,y;
	public Pont(float x,float y){
		this.x=x;
		this.y=y;
	}
}
