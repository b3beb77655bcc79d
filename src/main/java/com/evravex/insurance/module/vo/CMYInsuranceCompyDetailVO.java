/*
 * Holder for one insurance company's detail: company name and ID, a BigDecimal total price, market
 * price and ratio, a rebate percent string, a topic string and a list of gift strings. Every field
 * is public and also has a getter and setter that read or write it directly.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class CMYInsuranceCompyDetailVO extends BaseBean{

	public String InsuranceCompany;
	public BigDecimal TotalPrice;
	/**
	 * The getter returns this list itself, so a caller that changes it changes this object.
	 */
	public List<String> Gift;
	/**
	 * Ratio is a BigDecimal here, while CMYInsuranceCompanyQuotesVO keeps its Ratio as a String.
	 */
	public BigDecimal Ratio;
	public String InsuranceCompanyID;
	public String RebatePercent;
	public BigDecimal MarketPrice;
	public String Topic;

	
	public String getTopic() {
		return Topic;
	}
	public void setTopic(String topic) {
		Topic = topic;
	}
	public String getInsuranceCompanyID() {
		return InsuranceCompanyID;
	}
	public void setInsuranceCompanyID(String insuranceCompanyID) {
		InsuranceCompanyID = insuranceCompanyID;
	}
	public String getRebatePercent() {
		return RebatePercent;
	}
	public void setRebatePercent(String rebatePercent) {
		RebatePercent = rebatePercent;
	}
	public BigDecimal getMarketPrice() {
		return MarketPrice;
	}
	public void setMarketPrice(BigDecimal marketPrice) {
		MarketPrice = marketPrice;
	}
	public void setGift(List<String> gift) {
		Gift = gift;
	}
	public List<String> getGift() {
		return Gift;
	}
	public void setInsuranceCompany(String insuranceCompany) {
		InsuranceCompany = insuranceCompany;
	}
	public String getInsuranceCompany() {
		return InsuranceCompany;
	}
	public BigDecimal getTotalPrice() {
		return TotalPrice;
	}
	public BigDecimal getRatio() {
		return Ratio;
	}
	public void setRatio(BigDecimal ratio) {
		Ratio = ratio;
	}
	public void setTotalPrice(BigDecimal totalPrice) {
		TotalPrice = totalPrice;
	}
	
}
