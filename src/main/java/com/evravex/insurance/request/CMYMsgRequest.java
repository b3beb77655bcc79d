/*
 * Request naming one message by MessageID and a Type string, both set by the constructor.
 */
package com.evravex.insurance.request;

public class CMYMsgRequest extends CMYRequest{
	public String MessageID;
	public String Type;
	
	public CMYMsgRequest(String MessageID,String Type)
	{
		this.MessageID = MessageID;
		this.Type = Type;
	}
}
