/*
 * Plain order-summary record: public fields, most with getter and setter pairs, and no logic of
 * its own.
 */
package com.evravex.insurance.bean;

import java.util.ArrayList;

public class CMYOrderInfo extends BaseBean {

	public String getSafeOrderID() {
		return SafeOrderID;
	}

	public void setSafeOrderID(String safeOrderID) {
		SafeOrderID = safeOrderID;
	}

	public String getBusinessID() {
		return BusinessID;
	}

	public void setBusinessID(String businessID) {
		BusinessID = businessID;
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

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getInstime() {
		return Instime;
	}

	public void setInstime(String instime) {
		Instime = instime;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getRebatePercent() {
		return RebatePercent;
	}

	public void setRebatePercent(String rebatePercent) {
		RebatePercent = rebatePercent;
	}

	public String getListImg() {
		return ListImg;
	}

	public void setListImg(String listImg) {
		ListImg = listImg;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPropertyName() {
		return PropertyName;
	}

	public void setPropertyName(String propertyName) {
		PropertyName = propertyName;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String SafeOrderID;
	public String BusinessID;
	public String CarOwnerName;
	public String CarPlate;
	public String Price;
	public String Instime;
	/**
	 * Status and Type are ints, so an unset value reads 0; Price and RebatePercent are Strings and
	 * need parsing before any arithmetic.
	 */
	public int Status;
	public int Type;
	public String RebatePercent;
	public String ListImg;
	public String Name;
	public String PropertyName;
	public String Title;
	/**
	 * ActivityPrcie, Crossed, Activity, IsActivity and TagText have no accessors, so callers read
	 * and write them through the public fields.
	 */
	public String ActivityPrcie;
	public int Crossed;

	/**
	 * Activity stays null and IsActivity stays 0 until something assigns them.
	 */
	public CMYActivityBean Activity;
	public int IsActivity;
	/**
	 * TagText is declared as ArrayList rather than List, so any value assigned to it must be an
	 * ArrayList or a subclass of it.
	 */
	public ArrayList<CMYTagText> TagText;
}
