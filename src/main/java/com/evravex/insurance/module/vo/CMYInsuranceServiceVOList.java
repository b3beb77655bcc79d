/*
 * Holds two lists of CMYInsuranceInfoVO, InsuranceInfo and antInsurance, with no accessors.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.util.List;

/**
 * 保险服务详情
 *
 */
public class CMYInsuranceServiceVOList extends BaseBean{
	
	public List<CMYInsuranceInfoVO> InsuranceInfo;
	public List<CMYInsuranceInfoVO> antInsurance;

}
