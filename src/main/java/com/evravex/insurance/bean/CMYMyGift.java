/*
 * Builds a gift record from a JsonObject by reading each key by name into public fields, which the
 * getter and setter pairs then expose; OrderID and ActivityID have no accessors and are read as
 * fields.
 */
package com.evravex.insurance.bean;

import com.evravex.common.json.JsonObject;

import java.math.BigDecimal;

public class CMYMyGift extends BaseBean {

	public String getGiftID() {
		return GiftID;
	}

	public void setGiftID(String giftID) {
		GiftID = giftID;
	}

	public String getProductID() {
		return ProductID;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public String getGiftTitle() {
		return GiftTitle;
	}

	public void setGiftTitle(String giftTitle) {
		GiftTitle = giftTitle;
	}

	public String getGiftDetail() {
		return GiftDetail;
	}

	public void setGiftDetail(String giftDetail) {
		GiftDetail = giftDetail;
	}

	public String getExchangeCode() {
		return ExchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		ExchangeCode = exchangeCode;
	}

	public String getExpireTime() {
		return ExpireTime;
	}

	public void setExpireTime(String expireTime) {
		ExpireTime = expireTime;
	}

	public String getSource() {
		return Source;
	}

	public void setSource(String source) {
		Source = source;
	}

	public BigDecimal getPrice() {
		return Price;
	}

	/**
	 * setPrice accepts null, the same state the constructor leaves when the payload's Price is
	 * empty.
	 */
	public void setPrice(BigDecimal price) {
		Price = price;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getCarOwnerName() {
		return CarOwnerName;
	}

	public void setCarOwnerName(String carOwnerName) {
		CarOwnerName = carOwnerName;
	}

	public String getCarPlate() {
		return CarPlate;
	}

	public void setCarPlate(String carPlate) {
		CarPlate = carPlate;
	}

	public String getGiftGuide() {
		return GiftGuide;
	}

	public void setGiftGuide(String giftGuide) {
		GiftGuide = giftGuide;
	}

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public String GiftID;
	public String ProductID;
	/**
	 * The constructor assigns ActivityID from optInt after this initializer runs, so the stored
	 * value is whatever optInt returns.
	 */
	public int ActivityID = 0;
	public String OrderID;

	public String GiftTitle;
	public String GiftDetail;
	public String ExchangeCode;
	public String ExpireTime;
	public String Source;
	/**
	 * Price is a BigDecimal while the other fields are Strings; compare prices with compareTo,
	 * because BigDecimal.equals also compares scale and treats 10.0 and 10.00 as unequal.
	 */
	public BigDecimal Price;
	public String Status;
	public String CarOwnerName;
	public String CarPlate;
	public String GiftGuide;
	public String Company;

	/**
	 * Declaring this constructor removes the implicit no-arg one, so every instance starts from a
	 * JsonObject; string keys are read with an explicit empty-string fallback, while ActivityID
	 * uses the one-argument optInt.
	 */
	public CMYMyGift(JsonObject jObj) {
		GiftID = jObj.optString("GiftID", "");
		OrderID = jObj.optString("OrderID", "");
		ProductID = jObj.optString("ProductID", "");
		GiftTitle = jObj.optString("GiftTitle", "");
		GiftDetail = jObj.optString("GiftDetail", "");
		ExchangeCode = jObj.optString("ExchangeCode", "");
		ExpireTime = jObj.optString("ExpireTime", "");
		// Price must be a numeric string when present; a missing or empty value leaves Price null.
		// new BigDecimal throws NumberFormatException for any other text, and the whole construction then fails.
		String price = jObj.optString("Price", "");
		this.Price = price.isEmpty() ? null : new BigDecimal(price);
		Status = jObj.optString("Status", "");
		Source = jObj.optString("Source", "");
		CarOwnerName = jObj.optString("CarOwnerName", "");
		CarPlate = jObj.optString("CarPlate", "");
		GiftGuide = jObj.optString("GiftGuide", "");
		Company = jObj.optString("Company", "");
		// ActivityID is read last and is the only field taken as an int rather than kept as text.
		ActivityID = jObj.optInt("ActivityID");
	}
}
