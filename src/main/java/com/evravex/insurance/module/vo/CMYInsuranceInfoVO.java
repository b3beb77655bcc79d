/*
 * Holder for one insurance info entry: an integer ID, company name, title and service text.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

/**
 * 保险详情子VO
 *
 */
public class CMYInsuranceInfoVO extends BaseBean{
	public int InsuranceID;
	public String InsuranceCompany;
	public String Title;
	public String Service;
	
}
