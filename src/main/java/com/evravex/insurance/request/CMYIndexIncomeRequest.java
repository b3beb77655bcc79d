/*
 * Paged request with a Cate filter.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.LXPerPageRequest;

public class CMYIndexIncomeRequest extends LXPerPageRequest {
	
	public String Cate ;

	/**
	 * Copies Page and Limit from tmp, which must not be null.
	 */
	public CMYIndexIncomeRequest(LXPerPageRequest tmp,String cate) {
		super(tmp.Page,tmp.Limit);
		Cate = cate ;
	}
	
	/**
	 * Takes page and limit directly and leaves Cate null.
	 */
	public CMYIndexIncomeRequest(String page,String limit) {
		super(page,limit);	
	}

}
