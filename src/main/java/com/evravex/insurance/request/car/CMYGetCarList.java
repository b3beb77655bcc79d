/*
 * Paged car-list request filtered by VIN, brand and plate.
 */
package com.evravex.insurance.request.car;

import com.evravex.common.request.LXPerPageRequest;

public class CMYGetCarList extends LXPerPageRequest {
	/**车架号*/
	public String VinCode;
	/**车型*/
	public String CarBrand;
	/**车牌*/
	public String CarPlate;
	
	public CMYGetCarList(LXPerPageRequest page,String VinCode,String CarBrand,String CarPlate){
		super(page.Page,page.Limit);
		this.VinCode = VinCode;
		this.CarBrand = CarBrand ;
		this.CarPlate = CarPlate;
	}
	
	/**
	 * Omits the plate, leaving CarPlate null; both constructors copy Page and Limit from a page
	 * that must not be null.
	 */
	public CMYGetCarList(LXPerPageRequest page,String VinCode,String CarBrand){
		super(page.Page,page.Limit);
		this.VinCode = VinCode;
		this.CarBrand = CarBrand ;
	}
}
