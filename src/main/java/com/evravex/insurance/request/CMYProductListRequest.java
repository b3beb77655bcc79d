/*
 * Paged product-list request filtered by category, rebate percent and type, and tagged with the
 * city station saved in preferences.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.LXPerPageRequest;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.request.goods.PerPageGoodsRequest;

public class CMYProductListRequest extends PerPageGoodsRequest{
	public String Type;
    public String CategoryID;
    public String RebatePercent;
    public String CityStationID;
    
	public CMYProductListRequest(LXPerPageRequest page,String CategoryID,String RebatePercent,String Type){
	    super(page.Page,page.Limit);
	    this.CategoryID = CategoryID ;
	    this.RebatePercent = RebatePercent ;
	    this.Type = Type ;
	    // Read from preferences at construction, so a later change of station needs a new request;
	    // "1" is used when nothing is saved.
	    this.CityStationID = CMYApplication.getInstance().getPreferences().getString("select_city_stationID", "1");
	}
}
