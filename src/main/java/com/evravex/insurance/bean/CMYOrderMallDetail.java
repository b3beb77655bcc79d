/*
 * Extends CMYGoods with order fields such as status, city, prices as text, a product, a gift
 * product list and a pay ID, and marks the result Serializable.
 */
package com.evravex.insurance.bean;

import com.evravex.insurance.bean.goods.CMYGoods;
import com.evravex.insurance.bean.goods.CMYProduct;

import java.io.Serializable;
import java.util.List;

public class CMYOrderMallDetail extends CMYGoods implements Serializable {

	/**
	 * This version ID is public, unlike the private ones in the other Serializable beans here; it
	 * still governs serialization compatibility for this class only.
	 */
	public static final long serialVersionUID = 9071244064987025820L;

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

	public String getAntPrice() {
		return AntPrice;
	}

	public void setAntPrice(String antPrice) {
		AntPrice = antPrice;
	}

	public CMYProduct getAntProduct() {
		return AntProduct;
	}

	public void setAntProduct(CMYProduct antProduct) {
		AntProduct = antProduct;
	}

	public List<CMYGiftProduct> getProductList() {
		return ProductList;
	}

	public void setProductList(List<CMYGiftProduct> productList) {
		ProductList = productList;
	}

	public String getUnitePayID() {
		return UnitePayID;
	}

	public void setUnitePayID(String unitePayID) {
		UnitePayID = unitePayID;
	}

	/**
	 * Instime and SafeOrderID have no accessors and are reached only through the public fields.
	 */
	public String Instime;
	public String SafeOrderID;
	public String InsuranceCity;
	public int Status;
	public String AntPrice;
	public CMYProduct AntProduct;
	public List<CMYGiftProduct> ProductList;
	public String UnitePayID;

}
