/*
 * Holds one score record's identifier, score strings, time, price and name, plus a list of named
 * score lines of the inner type InsuanceProfit.
 */
package com.evravex.insurance.bean;

import java.util.List;

public class CMYMonthOrderProfit extends BaseBean {

	public String ScoreID;

	public String getScoreID() {
		return ScoreID;
	}

	public void setScoreID(String scoreID) {
		ScoreID = scoreID;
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

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Score and SourceScore are text, not numbers; callers that sum or compare them must parse
	 * each value.
	 */
	public String Score;
	public String SourceScore;
	public String Instime;
	public String Price;
	public String Name;

	public List<InsuanceProfit> getScoreDetail() {
		return ScoreDetail;
	}

	public void setScoreDetail(
			List<InsuanceProfit> scoreDetail) {
		ScoreDetail = scoreDetail;
	}

	public List<InsuanceProfit> ScoreDetail;

	/**
	 * InsuanceProfit is a non-static inner class, so each instance needs an enclosing
	 * CMYMonthOrderProfit, created as outer.new InsuanceProfit(), and keeps a hidden reference to
	 * it.
	 */
	public class InsuanceProfit extends BaseBean {

		public String Name;

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getScore() {
			return Score;
		}

		public void setScore(String score) {
			Score = score;
		}

		public String Score;

		public InsuanceProfit() {
		}

	}

}
