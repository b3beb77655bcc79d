/*
 * Bean pairing a color string with a text string, both unset by default.
 */
package com.evravex.insurance.bean;

public class CMYTagText extends BaseBean{

	public String color;
	public String text;
}
