/*
 * Serializable gift record with a name, price text and product ID. Only the name and price have
 * accessors.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;

/**
 * <礼品>
 * 
 * 
 */
public class CMYGift extends BaseBean implements Serializable{

	/**
	 * A fixed ID keeps serialized gifts readable for as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 4195159461371548102L;
	
	/**
	 * 礼品名称
	 */
	public String GiftName;
	/**
	 * 价格
	 */
	public String Price;
	/**
	 * 产品ID
	 */
	public String ProductID;
	
	public String getGiftName() {
		return GiftName;
	}
	public void setGiftName(String giftName) {
		GiftName = giftName;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	
}
