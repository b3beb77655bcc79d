/*
 * Request identifying one car by RepoID; CMYCarUpdateRequest extends it with editable details.
 */
package com.evravex.insurance.request.car;

import com.evravex.common.request.BaseRequest;

public class CMYCarActionRequest extends BaseRequest {
    public String RepoID;
    
    public CMYCarActionRequest(String RepoID){
    	super();
    	this.RepoID = RepoID;
    }
}
