/*
 * Paged order list request: copies page and limit from an existing paging request and adds the
 * order status filter.
 */
package com.evravex.insurance.request.order;

import com.evravex.common.request.LXPerPageRequest;

/**
 * 功能 :订单列表
 */
public class CMYOrderListRequest extends LXPerPageRequest {

    public String OrderStatus;

    public CMYOrderListRequest(LXPerPageRequest pre,String orderStatus) {
        super(pre.Page,pre.Limit);
        this.OrderStatus = orderStatus;
    }
}
