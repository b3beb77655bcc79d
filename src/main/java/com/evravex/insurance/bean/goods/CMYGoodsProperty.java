/*
 * Per-property entry of a product, tied to it by ProductID; price, default flag and sort order are
 * all Strings.
 */
package com.evravex.insurance.bean.goods;

import com.evravex.insurance.bean.BaseBean;

public class CMYGoodsProperty extends BaseBean {

	public String PropertyID;
	
	public String ProductID;
	public String PropertyName;
	public String Price;
	public String IsDefault;
	public String Sort;
}
