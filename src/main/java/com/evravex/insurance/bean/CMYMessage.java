/*
 * Plain message record of public string fields; Type starts as "0" and every other field starts
 * null.
 */
package com.evravex.insurance.bean;

public class CMYMessage extends BaseBean {
	public String Content;
	public String CoreData;
	public String Instime;
	public String MemberID;
	public String MessageID;
	public String Status;
	public String Title;
	public String Type = "0";
}
