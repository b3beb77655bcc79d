/*
 * Request body asking for one insurance product's detail by its product id.
 */
package com.evravex.insurance.request.goods;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :请求某保险详情Key
 */
public class CMYProductDetailRequest extends CMYRequest {

    public String ProductID;

    public CMYProductDetailRequest(String proid) {
        this.ProductID = proid;
    }
}
