/*
 * Holds one score record's member and order identifiers, score strings, time, place names and
 * price, plus a detail list of per-insurance score lines of the inner type InsuanceItem.
 */
package com.evravex.insurance.bean;

import java.util.List;

public class CMYProfit extends BaseBean {

	/**
	 * The explicit no-arg constructor leaves every field null.
	 */
	public CMYProfit() {
	}

	public String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getScoreID() {
		return ScoreID;
	}

	public void setScoreID(String scoreID) {
		ScoreID = scoreID;
	}

	public String getMemberID() {
		return MemberID;
	}

	public void setMemberID(String memberID) {
		MemberID = memberID;
	}

	public String getSourceMemberID() {
		return SourceMemberID;
	}

	public void setSourceMemberID(String sourceMemberID) {
		SourceMemberID = sourceMemberID;
	}

	public String getSafeOrderID() {
		return SafeOrderID;
	}

	public void setSafeOrderID(String safeOrderID) {
		SafeOrderID = safeOrderID;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}

	public String getSourceScore() {
		return SourceScore;
	}

	public void setSourceScore(String sourceScore) {
		SourceScore = sourceScore;
	}

	public String getInstime() {
		return Instime;
	}

	public void setInstime(String instime) {
		Instime = instime;
	}

	public String getMemberName() {
		return MemberName;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public String getInsuranceCity() {
		return InsuranceCity;
	}

	public void setInsuranceCity(String insuranceCity) {
		InsuranceCity = insuranceCity;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setRegionName(String regionName) {
		RegionName = regionName;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public List<InsuanceItem> getDetail() {
		return detail;
	}

	public void setDetail(List<InsuanceItem> detail) {
		this.detail = detail;
	}

	/**
	 * MemberID and SourceMemberID are two distinct member identifiers held side by side; nothing
	 * here checks that they differ or are set.
	 */
	public String ScoreID;
	public String MemberID;
	public String SourceMemberID;
	public String SafeOrderID;
	/**
	 * Score and SourceScore are Strings, so totalling them requires parsing each value and
	 * handling empty or non-numeric text.
	 */
	public String Score;
	public String SourceScore;
	public String Instime;
	public String MemberName;
	public String InsuranceCity;
	public String RegionName;
	public String Price;
	/**
	 * getDetail and setDetail hand over the list reference itself, so edits made through either
	 * side change this bean's list.
	 */
	public List<InsuanceItem> detail;

	/**
	 * InsuanceItem is a non-static inner class, so creating one needs an existing CMYProfit, as
	 * profit.new InsuanceItem(), and each item holds a hidden reference to that enclosing object.
	 */
	public class InsuanceItem extends BaseBean {

		public String getInsurance() {
			return Insurance;
		}

		public void setInsurance(String insurance) {
			Insurance = insurance;
		}

		public String getScore() {
			return Score;
		}

		public void setScore(String score) {
			Score = score;
		}

		public String Insurance;
		public String Score;

		public InsuanceItem() {
		}

	}

}
