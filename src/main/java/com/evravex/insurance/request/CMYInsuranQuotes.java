/*
 * One coverage entry in a quote request: int InsuranceID and NoEven, and String Range and
 * Category, each filled field by field.
 */
package com.evravex.insurance.request;

import java.io.Serializable;

public class CMYInsuranQuotes extends CMYRequest  implements Serializable {

	private static final long serialVersionUID = -8579923899125088867L;
	public int InsuranceID;// 险种id,
	public String Range;// 投保范围,
	public int NoEven;// 是否不计免赔
	public String Category;// 车险种类

}
