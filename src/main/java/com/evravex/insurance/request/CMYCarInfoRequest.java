/*
 * Car and insurance-start details for a request. Unlike most requests in this package it extends
 * BaseRequest directly, and being Serializable it can be put into an Intent or Bundle as a
 * Serializable extra.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

import java.io.Serializable;

public class CMYCarInfoRequest extends BaseRequest  implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 5620879456637024812L;
	
	
	public String InsureCity;
	public String SaliStartTime;
	public String BussinessStartTime;
	public String CarPlate;
	public String Name;
	public String CarBrand;
	public String VinCode;
	public String EngineCode;
	public String BuyTime;
	public String CarInfo;
	/**
	 * The no-argument constructor leaves every field null for callers that fill the public fields
	 * afterwards.
	 */
	public CMYCarInfoRequest(){}
	/**
	 * The short form sets six fields; CarBrand, VinCode, EngineCode and BuyTime stay null.
	 */
	public CMYCarInfoRequest(String insureCity, String saliStartTime,
			String bussinessStartTime, String carPlate, String name,
			String carInfo) {
		super();
		InsureCity = insureCity;
		SaliStartTime = saliStartTime;
		BussinessStartTime = bussinessStartTime;
		CarPlate = carPlate;
		Name = name;
		CarInfo = carInfo;
	}


	/**
	 * The full form sets all ten fields, taking its arguments in the same order the fields are
	 * declared.
	 */
	public CMYCarInfoRequest(String insureCity, String saliStartTime,
			String bussinessStartTime, String carPlate, String name,
			String carBrand, String vinCode, String engineCode, String buyTime,
			String carInfo) {
		super();
		InsureCity = insureCity;
		SaliStartTime = saliStartTime;
		BussinessStartTime = bussinessStartTime;
		CarPlate = carPlate;
		Name = name;
		CarBrand = carBrand;
		VinCode = vinCode;
		EngineCode = engineCode;
		BuyTime = buyTime;
		CarInfo = carInfo;
	}

	
	
}
