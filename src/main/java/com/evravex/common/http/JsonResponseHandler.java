/*
 * Turns loopj's raw byte callbacks into typed ones. Both final byte-array overrides run the body
 * through parse and then call the JsonObject or ApiJsonArray overload, which subclasses override;
 * those overloads do nothing by default. A parse error on success becomes onFailure with a null
 * JsonObject. On failure, an unreadable body is passed on as null together with the original
 * throwable.
 */
package com.evravex.common.http;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.UnsupportedEncodingException;

/**
 * Parses the response body as JSON and hands it on as a JsonObject or an ApiJsonArray. An empty
 * body arrives as a null JsonObject; a body that is no JSON object or array is a failure.
 */
public class JsonResponseHandler extends BaseResponseHandler {

	public JsonResponseHandler() {
		super();
	}

	public void onSuccess(int statusCode, Header[] headers, JsonObject response) {
	}

	public void onSuccess(int statusCode, Header[] headers, ApiJsonArray response) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonObject errorResponse) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable throwable, ApiJsonArray errorResponse) {
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Object body;
		try {
			body = parse(responseBody);
		} catch (Exception e) {
			// The cast is needed because a bare null would match both onFailure overloads.
			onFailure(statusCode, headers, e, (JsonObject) null);
			return;
		}
		if (body instanceof ApiJsonArray)
			onSuccess(statusCode, headers, (ApiJsonArray) body);
		else
			onSuccess(statusCode, headers, (JsonObject) body);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		Object body;
		try {
			body = parse(responseBody);
		} catch (Exception e) {
			// The original throwable is kept, not replaced by the parse error.
			body = null;
		}
		if (body instanceof ApiJsonArray)
			onFailure(statusCode, headers, throwable, (ApiJsonArray) body);
		else
			onFailure(statusCode, headers, throwable, (JsonObject) body);
	}

	private Object parse(byte[] responseBody) throws JSONException, UnsupportedEncodingException {
		if (responseBody == null)
			return null;
		// The body is decoded with the handler's charset, and trimming lets a body of only
		// whitespace count as empty.
		String text = new String(responseBody, getCharset()).trim();
		if (text.length() == 0)
			return null;
		// nextValue can also return a string, number or boolean, for example for the body 42, and
		// these reach the exception below.
		Object value = new JSONTokener(text).nextValue();
		if (value instanceof JSONObject)
			return new JsonObject((JSONObject) value);
		if (value instanceof JSONArray)
			return new ApiJsonArray((JSONArray) value);
		throw new JSONException("Not a JSON object or array: " + text);
	}
}
