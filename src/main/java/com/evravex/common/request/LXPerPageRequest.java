package com.evravex.common.request;

/**
 * A request for one page of a list: the page number and the page size.
 */
public class LXPerPageRequest extends BaseRequest {
	public String Page;
	public String Limit;

	public LXPerPageRequest(String page, String limit) {
		this.Page = page;
		this.Limit = limit;
	}
}
