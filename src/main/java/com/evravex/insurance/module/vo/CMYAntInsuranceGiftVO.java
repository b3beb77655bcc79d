/*
 * Serializable holder for one gift entry: a product ID string, a gift name and a BigDecimal price,
 * reachable both as public fields and through getters and setters.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CMYAntInsuranceGiftVO extends BaseBean implements Serializable{
	/**
	 * 蚂蚁见面礼
	 */
	private static final long serialVersionUID = 8564315722497266420L;
	

	public String ProductID;
	public String GiftName;
	/**
	 * BigDecimal keeps the price as an exact decimal amount.
	 */
	public BigDecimal Price;
	public String getProductID() {
		return ProductID;
	}
	public void setProductID(String productID) {
		ProductID = productID;
	}
	public String getGiftName() {
		return GiftName;
	}
	public void setGiftName(String giftName) {
		GiftName = giftName;
	}
	public BigDecimal getPrice() {
		return Price;
	}
	public void setPrice(BigDecimal price) {
		Price = price;
	}
	

}
