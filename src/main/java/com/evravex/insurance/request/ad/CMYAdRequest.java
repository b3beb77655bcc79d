/*
 * Request body for fetching an ad list by position, stamped with the currently selected city id.
 */
package com.evravex.insurance.request.ad;

import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :广告列表key
 */
public class CMYAdRequest extends CMYRequest {

    public  String Position;
    public String CityID;
    public CMYAdRequest(String position) {
        Position=position;
        CMYApplication application = CMYApplication.getInstance();
        // Read once here, so a later change of the selected city does not update this object.
        CityID=application.getPreferences().getString("select_city_id", "383");

    }
}
