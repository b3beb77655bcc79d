/*
 * Request body with a single Content string; the constructor parameter shadows the field, hence
 * this.Content.
 */
package com.evravex.insurance.request;

public class CMYFeedbackRequest extends CMYRequest {

	public String Content;

	
	public CMYFeedbackRequest(String Content)
	{
		this.Content = Content;
	}	
}
