/*
 * Request for ads at one position, scoped to the city saved in the app preferences.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;
import com.evravex.insurance.application.CMYApplication;

public class CMYAdRequest extends BaseRequest {
	public String CityID;
    public String Position;
    
	public CMYAdRequest(String Position){
	    this.Position = Position ;
	    // Read once here; falls back to "383" if no city is saved.
	    this.CityID = CMYApplication.getInstance().getPreferences().getString("select_city_id", "383");
	}
}
