/*
 * Request body for creating an insurance order: applicant, car owner and insured person details,
 * the chosen company, car, address, city and price, plus the list of insurance items. There is no
 * constructor, so callers fill the public fields directly, and unset ones stay null, or 0 for
 * IsTransfer.
 */
package com.evravex.insurance.request.order;

import com.evravex.insurance.module.vo.CMYInsuranceVO;
import com.evravex.insurance.request.CMYRequest;

import java.util.List;

/**
 * 功能 :创建订单
 */
public class CMYCreateOrderRequest extends CMYRequest {

    public String ApplicantName;//申请人姓名
    public String ApplicantIdCard;//     申请人身份证号
    public String ApplicantMobile; //    申请人手机号
    public String CarOwnerName;   //      车主姓名
    public String CarOwnerIdCard;  //     车主身份证号
    public String CarOwnerMobile; //      车主手机号
    public String InsurancerName;  //     被保险人姓名
    public String InsurancerIdCard; //    被保险人身份证号
    public String InsurancerMobile;//      被保险人手机号
    public int IsTransfer=0;

    public String InsuranceCompanyID;
    public String SafeCarID;
    public String AddrID;
    public String City;
    public String Price;
    public List<CMYInsuranceVO>Insurances;  //保险项目列表

}
