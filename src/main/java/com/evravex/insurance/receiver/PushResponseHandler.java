/*
 * Handles replies to the statistic post. A 200 reply whose "flag" is zero or more is handed back
 * to the owning receiver's sendAdStatistic. Failures only run the base class handling.
 */
package com.evravex.insurance.receiver;

import com.evravex.common.json.JsonObject;
import com.evravex.common.http.JsonResponseHandler;

import org.apache.http.Header;

final class PushResponseHandler extends JsonResponseHandler {
	
	/**
	 * The receiver whose sendAdStatistic gets each qualifying reply; set once by the constructor.
	 */
	final CMYBaiduReceiver receiver;
	
	PushResponseHandler(final CMYBaiduReceiver receiver)
	{
		this.receiver = receiver;
	}
	
	@Override
    public final void onSuccess(int statusCode, Header[] headers, JsonObject response) {
		super.onSuccess(statusCode, headers, response);
		if(statusCode == 200){
			int flag = response.optInt("flag");
			
			if( flag >= 0 ){
				receiver.sendAdStatistic(response);
			}
		}
	}
	
	@Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonObject response) {
		super.onFailure(statusCode, headers, throwable, response);
	}

}
