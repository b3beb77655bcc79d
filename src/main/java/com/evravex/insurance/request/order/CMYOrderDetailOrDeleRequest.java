/*
 * Request body that names one insurance order by its id, stored exactly as given.
 */
package com.evravex.insurance.request.order;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :订单详情请求
 */
public class CMYOrderDetailOrDeleRequest extends CMYRequest{

    public String SafeOrderID; //保险订单的id

    public CMYOrderDetailOrDeleRequest(String ordID) {
       this.SafeOrderID=ordID;
    }
}
