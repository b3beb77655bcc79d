/*
 * Quote request holding a city id, a price id, a category and a list of CMYInsuranQuotes entries.
 * The fields are public and also reachable through getters and setters.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

import java.util.List;

public class CMYInsuranQuotesStandardRequest extends BaseRequest {


	public int City;// 城市id,
	public String Price; // 车型报价id,
	public String Cate; // 控制车险种类
	/**
	 * The list is stored as given rather than copied, so later changes the caller makes to it show
	 * up in the request.
	 */
	public List<CMYInsuranQuotes> Insurances;
	
	public CMYInsuranQuotesStandardRequest(int city, String price, String cate,
			List<CMYInsuranQuotes> insurances) {
		super();
		City = city;
		Price = price;
		Cate = cate;
		Insurances = insurances;
	}

	/**
	 * The three-argument form leaves Insurances null until setInsurances is called.
	 */
	public CMYInsuranQuotesStandardRequest(int city, String price, String cate ) {
		super();
		City = city;
		Price = price;
		Cate = cate;
	}
	
	

	public int getCity() {
		return City;
	}

	public void setCity(int city) {
		this.City = city;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		this.Price = price;
	}

	public String getCate() {
		return Cate;
	}

	public void setCate(String cate) {
		this.Cate = cate;
	}

	public List<CMYInsuranQuotes> getInsurances() {
		return Insurances;
	}

	public void setInsurances(List<CMYInsuranQuotes> insurances) {
		this.Insurances = insurances;
	}


}
