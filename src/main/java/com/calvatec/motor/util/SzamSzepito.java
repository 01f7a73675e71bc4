/*
 * A pure static formatter; the sign is handled apart, so the grouping sees only digits.
 */
package com.calvatec.motor.util;

/** Groups the digits by thousands with spaces: 12500 gives "12 500". */
public class SzamSzepito{
	public static String szepit(int szam){
		// Widened to long first, so Math.abs of Integer.MIN_VALUE stays positive.
		String s=Long.toString(Math.abs((long)szam));
		StringBuilder sb=new StringBuilder();
		for (int i=0;i<s.length();i++){
			// A space goes before each digit whose remaining count is a multiple of three: for
			// "12500" (length 5) only i 2 qualifies, giving "12 500"; -1234567 gives "-1 234 567".
			if (i>0&&(s.length()-i)%3==0) sb.append(' ');
			sb.append(s.charAt(i));
		}
		return (szam<0?"-":"")+sb;
	}
}
