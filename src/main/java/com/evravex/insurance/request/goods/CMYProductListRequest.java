/*
 * Paged request body for the insurance product list, filtered by category, rebate percent, type
 * and comment. Both constructors stamp the selected city station id from preferences, falling back
 * to "1" when none is stored. The first copies page and limit from an existing paging request.
 */
package com.evravex.insurance.request.goods;

import com.evravex.common.request.LXPerPageRequest;
import com.evravex.insurance.application.CMYApplication;

/**
 * 功能 :保险产品列表请求
 */
public class CMYProductListRequest extends PerPageGoodsRequest{
    public String CategoryID;
    public String RebatePercent;
    public String Type;
    public String CityStationID;
    public String Comment;

    public CMYProductListRequest(LXPerPageRequest per,String CategoryID,String RebatePercent,String Type,String comment) {
        super(per.Page, per.Limit);
        this.CategoryID=CategoryID;
        this.RebatePercent=RebatePercent;
        this.Type=Type;
        this.Comment=comment;
        CMYApplication application = CMYApplication.getInstance();
        CityStationID=application.getPreferences().getString("select_city_stationID", "1");
    }
    public CMYProductListRequest(String CategoryID,String RebatePercent,String Type,String comment) {
        // Without a paging request, page and limit are sent as empty strings rather than null.
        super("","");
        this.CategoryID=CategoryID;
        this.RebatePercent=RebatePercent;
        this.Type=Type;
        this.Comment=comment;
        CMYApplication application = CMYApplication.getInstance();
        CityStationID=application.getPreferences().getString("select_city_stationID", "1");
    }
}
