/*
 * Request body with one CityStationID, set by the constructor.
 */
package com.evravex.insurance.request;

public class CMYCityChangeRequest extends CMYRequest {
	public String CityStationID;
	
	public CMYCityChangeRequest(String cityStationID) {
		this.CityStationID=cityStationID;
	}
}
