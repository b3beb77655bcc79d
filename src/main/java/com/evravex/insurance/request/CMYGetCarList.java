/*
 * Paged car list query. Page and Limit are copied from another LXPerPageRequest, and the filter
 * fields come from the remaining arguments.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.LXPerPageRequest;

public class CMYGetCarList extends LXPerPageRequest {

	public String VinCode;//:车架号,
	public String CarPlate;//:车牌号,
	public String CarBrand;//:品牌型号 

	/**
	 * tmp must not be null, since its Page and Limit are read; this form leaves CarPlate null.
	 */
	public CMYGetCarList(LXPerPageRequest tmp, String vinCode, String carBrand) {
		super(tmp.Page,tmp.Limit);
		VinCode = vinCode;
		CarBrand = carBrand;
	}
	
	public CMYGetCarList(LXPerPageRequest tmp, String vinCode, String carBrand,String carPlate) {
		super(tmp.Page,tmp.Limit);
		VinCode = vinCode;
		CarBrand = carBrand;
		CarPlate=carPlate;
	}
	
}
