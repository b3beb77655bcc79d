/*
 * CMYGoods plus a model name and a deposit-product flag, both kept as Strings.
 */
package com.evravex.insurance.bean.goods;

import java.io.Serializable;

/**
 * 产品详细类
 */
public class CMYProduct extends CMYGoods implements Serializable{

	private static final long serialVersionUID = -4485893105164471645L;
	/** 商品型号 */
	public String PropertyName;
	/** 是否为定金商品 */
	public String IsDepositProduct;
}
