/*
 * Holds the detail of one insurance order: the insured person's and car's data, prices as text, a
 * mailing address, gift and product lists, and prize and share extras. It is Serializable, so the
 * object graph it references can be written with Java serialization.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CMYOrderInsuranceDetail extends BaseBean implements Serializable {

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getInsuranceCity() {
		return InsuranceCity;
	}

	public void setInsuranceCity(String insuranceCity) {
		InsuranceCity = insuranceCity;
	}

	public CMYInsuranceMailAddress getAddress() {
		return Address;
	}

	public void setAddress(CMYInsuranceMailAddress address) {
		Address = address;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getInsurancePrice() {
		return InsurancePrice;
	}

	public void setInsurancePrice(String insurancePrice) {
		InsurancePrice = insurancePrice;
	}

	public String getCarPlate() {
		return CarPlate;
	}

	public void setCarPlate(String carPlate) {
		CarPlate = carPlate;
	}

	public String getInsurancerName() {
		return InsurancerName;
	}

	public void setInsurancerName(String insurancerName) {
		InsurancerName = insurancerName;
	}

	public String getInsurancerMobile() {
		return InsurancerMobile;
	}

	public void setInsurancerMobile(String insurancerMobile) {
		InsurancerMobile = insurancerMobile;
	}

	public String getInsurancerIdCard() {
		return InsurancerIdCard;
	}

	public void setInsurancerIdCard(String insurancerIdCard) {
		InsurancerIdCard = insurancerIdCard;
	}

	public String getBussinessStartTime() {
		return BussinessStartTime;
	}

	public void setBussinessStartTime(String bussinessStartTime) {
		BussinessStartTime = bussinessStartTime;
	}

	public String getSaliStartTime() {
		return SaliStartTime;
	}

	public void setSaliStartTime(String saliStartTime) {
		SaliStartTime = saliStartTime;
	}

	public ArrayList<CMYGift> getGift() {
		return Gift;
	}

	public void setGift(ArrayList<CMYGift> gift) {
		Gift = gift;
	}

	public ArrayList<CMYGiftProduct> getProductList() {
		return ProductList;
	}

	public void setProductList(ArrayList<CMYGiftProduct> productList) {
		ProductList = productList;
	}

	public String getAntCompany() {
		return AntCompany;
	}

	public void setAntCompany(String antCompany) {
		AntCompany = antCompany;
	}

	public String getAntPrice() {
		return AntPrice;
	}

	public void setAntPrice(String antPrice) {
		AntPrice = antPrice;
	}

	public String getInsuranceCompany() {
		return InsuranceCompany;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		InsuranceCompany = insuranceCompany;
	}

	public String getUnitePayID() {
		return UnitePayID;
	}

	public void setUnitePayID(String unitePayID) {
		UnitePayID = unitePayID;
	}

	public String InsuranceCity;

	public int Status;
	/**
	 * Java serialization of this bean succeeds only if the object in each reference field is
	 * serializable at runtime; ArrayList and CMYPrize declare Serializable, and each element in
	 * Gift and ProductList must be serializable as well.
	 */
	public CMYInsuranceMailAddress Address;
	/**
	 * Price, InsurancePrice and AntPrice are Strings, so comparisons or sums need parsing;
	 * BussinessStartTime and SaliStartTime are also raw text with no format enforced here.
	 */
	public String Price;
	public String InsurancePrice;
	public String CarPlate;
	public String InsurancerName;
	public String InsurancerMobile;
	public String InsurancerIdCard;
	public String BussinessStartTime;
	public String SaliStartTime;
	public ArrayList<CMYGift> Gift;
	public ArrayList<CMYGiftProduct> ProductList;
	public String AntCompany;
	public String AntPrice;
	public String InsuranceCompany;
	public String UnitePayID;
	/**
	 * JoinStatus, IsPrize, ShowActivity and CutMoney are ints that read 0 until set, and none of
	 * the instance fields from JoinStatus on has a getter or setter.
	 */
	public int JoinStatus;
	public CMYPrize Prize;
	public int IsPrize;
	/**
	 * The fixed serialVersionUID lets streams written before a compatible field change still
	 * deserialize; changing it makes older serialized copies unreadable.
	 */
	private static final long serialVersionUID = -2763629145644068711L;
	public int ShowActivity;
	public String ActivityText;
	public String ActivityUrl;
	public CMYShareInfo SharePrize;
	public int CutMoney;
}
