/*
 * Request carrying a push user id, a push channel id and a source string; CMYMemberUpdateRequest
 * extends it to add profile fields.
 */
package com.evravex.insurance.request;

/**
 * 推送唯一标识
 * 
 * 
 */
public class CMYPushRequest extends CMYRequest {
	public String PushUserID ;
	
	public String PushChannelID ;
	
	public String Source ;
	
	public CMYPushRequest(String pushUserID , String pushChannelID , String source)
	{
		this.PushUserID = pushUserID ;
		this.PushChannelID = pushChannelID ;
		this.Source = source ;
	}
	
}
