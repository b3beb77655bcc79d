/*
 * Request body for a mail address. Every field is a public String that can be set directly or
 * through the paired getters and setters, and there is no constructor, so unset fields stay null.
 */
package com.evravex.insurance.request;

public class CMYAddMailAddress extends CMYRequest {

	public String Mobile;
	public String Addr;
	public String Receiver;
	/**
	 * Default is a String, not a boolean; its setter's parameter is named default1 because default
	 * is a Java keyword.
	 */
	public String Default;
	public String Area;
	/**
	 * AddrID stays null unless setAddrID is called or the field is assigned.
	 */
	public String AddrID;

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String addr) {
		Addr = addr;
	}

	public String getReceiver() {
		return Receiver;
	}

	public void setReceiver(String receiver) {
		Receiver = receiver;
	}

	public String getDefault() {
		return Default;
	}

	public void setDefault(String default1) {
		Default = default1;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getAddrID() {
		return AddrID;
	}

	public void setAddrID(String addrID) {
		AddrID = addrID;
	}

}
