/*
 * Request carrying feedback text in Content, set once through the constructor.
 */
package com.evravex.insurance.request.car;

import com.evravex.common.request.BaseRequest;

public class CMYFeedbackRequest extends BaseRequest {
    public String Content;
    
    public CMYFeedbackRequest(String Content){
    	super();
    	this.Content = Content ;
    }
}
