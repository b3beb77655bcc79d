/*
 * Request with no constructor; ActivityID starts as the string "1" unless it is reassigned.
 */
package com.evravex.insurance.request;

public class CMYGuessGiftReuqest extends CMYRequest {
	
	public String ActivityID = "1";

}
