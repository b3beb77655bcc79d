package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;
import com.evravex.insurance.module.vo.CMYInsuranceVO;

import java.util.List;

/**
 * There is no constructor, so every field starts null (IsTransfer starts at 0) and the caller must
 * fill them.
 */
public class CMYCreateOrderRequest extends BaseRequest {
	public String SafeCarID;//车的ID
	
	public String ApplicantName;//投保人姓名
	public String ApplicantIdCard;//投保人身份证件号
	public String ApplicantMobile;//投保人手机号
	
	public String CarOwnerName;//车主姓名
	public String CarOwnerIdCard;//车主身份证号
	public String CarOwnerMobile;//车主手机号
	
	public String InsurancerName;//被保人姓名
	public String InsurancerIdCard;//被保人身份证号
	public String InsurancerMobile;//被保人手机号
	
	/**
	 * Only 0 and 1 have meaning. Any other int is still sent as is.
	 */
	public int IsTransfer=0;//0否1是
	public String City;//城市
	
	public List<CMYInsuranceVO> Insurances;//保险项集合
	
	/**
	 * The price is kept as text and is not checked as a number here.
	 */
	public String Price;//保单价格
	public String InsuranceCompanyID;//保险公司ID
	public String AddrID;//配送地址ID
}
