/*
 * Empty subclass of BaseRequest, used as the common parent of most request classes in this
 * package.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

public class CMYRequest extends BaseRequest {
}
