/*
 * Serializable share payload of four public Strings (title, content, link, img), all null until
 * assigned.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;

public class CMYShareInfo extends BaseBean implements Serializable {

	public String title;
	
	public String content;
	
	public String link;
	
	public String img;
	
	public CMYShareInfo() {}
}
