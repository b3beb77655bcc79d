/*
 * Holder for one company quote: company ID and name, market, original and final prices as
 * BigDecimal, rebate and flag strings, Perporty1 to Perporty3, a ratio string, an int star count
 * and CMYInsuranPriceDetailVO price parts.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 车险公司报价
 */
public class CMYInsuranceCompanyQuotesVO extends BaseBean {

	public String InsuranceCompanyID;
	public String InsuranceCompany;
	public BigDecimal MarketPrice;
	public String RebatePercent;
	public String IsDiscount;
	public BigDecimal OriginPrice;
	public String IsRebate;
	public String IsGift;
	public String Perporty1;
	public String Perporty2;
	public String Perporty3;
	public List<CMYInsuranPriceDetailVO> PriceDetail;
	public BigDecimal Price;
	public String Ratio;
	public int Star;

}
