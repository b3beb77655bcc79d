/*
 * Paging request base for goods lists; passes page and limit straight to the parent.
 */
package com.evravex.insurance.request.goods;

import com.evravex.common.request.LXPerPageRequest;

/**
 * 功能 :分页请求key
 */
public class PerPageGoodsRequest extends LXPerPageRequest {

    public PerPageGoodsRequest(String page, String limit) {
        super(page, limit);
    }
}
