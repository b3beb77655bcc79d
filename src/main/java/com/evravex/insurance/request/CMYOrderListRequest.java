/*
 * Paged order-list request filtered by OrderStatus.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.LXPerPageRequest;

public class CMYOrderListRequest extends LXPerPageRequest{
   public String OrderStatus;
   
   public CMYOrderListRequest(LXPerPageRequest page,String OrderStatus){
	   // Copies Page and Limit from the given object, which must not be null.
	   super(page.Page,page.Limit);
	   this.OrderStatus=OrderStatus;
   }
}
