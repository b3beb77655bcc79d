/*
 * Request carrying one InsuranceCompanyID, which the constructor sets through the public setter.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

public class CMYInsuranceServiceRequest extends BaseRequest {

	public CMYInsuranceServiceRequest(String insuranceCompanyID) {
		super();
		// The setter only assigns the field, so the constructor and setInsuranceCompanyID leave
		// the request in the same state.
		setInsuranceCompanyID(insuranceCompanyID);
	
	}

	public String InsuranceCompanyID;
	
	public String getInsuranceCompanyID() {
		return InsuranceCompanyID;
	}

	public void setInsuranceCompanyID(String insuranceCompanyID) {
		InsuranceCompanyID = insuranceCompanyID;
	}
}
