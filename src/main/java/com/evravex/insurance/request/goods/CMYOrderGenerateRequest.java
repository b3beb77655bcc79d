/*
 * Request body for generating an order from a product id, a property id and a city, each copied
 * unchanged from the constructor arguments.
 */
package com.evravex.insurance.request.goods;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :生成订单请求
 */
public class CMYOrderGenerateRequest extends CMYRequest {

    public String ProductID;
    public String PropertyID;
    public String City;

    public CMYOrderGenerateRequest(String ProductID, String PropertyID, String City) {
        this.ProductID = ProductID;
        this.PropertyID = PropertyID;
        this.City = City;
    }
}
