package com.evravex.insurance.bean;

public class CMYShareInfo extends BaseBean {

	public String title;
	
	public String content;
	
	public String link;
	
	public String img;
	
	public CMYShareInfo() {}
}
