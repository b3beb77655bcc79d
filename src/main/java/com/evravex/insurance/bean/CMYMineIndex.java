/*
 * Carries a member's profile and score summary as public fields with getters and setters; nothing
 * is computed here, so each value is exactly what a setter or a direct field write stored.
 */
package com.evravex.insurance.bean;

import java.math.BigDecimal;

/***
 * 
 * 用户相关信息
 * 
 */
public class CMYMineIndex extends BaseBean {

	public String getMemberID() {
		return MemberID;
	}

	public void setMemberID(String memberID) {
		MemberID = memberID;
	}

	public String getMemberName() {
		return MemberName;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public String getAvatar() {
		return Avatar;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public String getProve() {
		return prove;
	}

	public void setProve(String prove) {
		this.prove = prove;
	}

	/**
	 * Returns the stored CMYLevelInfo reference itself, so changes made through it alter the
	 * object this bean holds.
	 */
	public CMYLevelInfo getLevelInfo() {
		return levelInfo;
	}

	public void setLevelInfo(CMYLevelInfo levelInfo) {
		this.levelInfo = levelInfo;
	}

	public BigDecimal getScoreTotal() {
		return scoreTotal;
	}

	public void setScoreTotal(BigDecimal scoreTotal) {
		this.scoreTotal = scoreTotal;
	}

	public BigDecimal getMy_scoreTotal() {
		return my_scoreTotal;
	}

	public void setMy_scoreTotal(BigDecimal my_scoreTotal) {
		this.my_scoreTotal = my_scoreTotal;
	}

	public BigDecimal getFriend_scoreTotal() {
		return friend_scoreTotal;
	}

	public void setFriend_scoreTotal(BigDecimal friend_scoreTotal) {
		this.friend_scoreTotal = friend_scoreTotal;
	}

	public int getInvitationStatus() {
		return InvitationStatus;
	}

	public void setInvitationStatus(int invitationStatus) {
		InvitationStatus = invitationStatus;
	}

	public int getDouleAllowStatus() {
		return douleAllowStatus;
	}

	public void setDouleAllowStatus(int douleAllowStatus) {
		this.douleAllowStatus = douleAllowStatus;
	}

	public String getDouleAllowStatusMsg() {
		return douleAllowStatusMsg;
	}

	public void setDouleAllowStatusMsg(String douleAllowStatusMsg) {
		this.douleAllowStatusMsg = douleAllowStatusMsg;
	}

	public String getTotal_score() {
		return total_score;
	}

	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}

	public String getInvitationCode() {
		return InvitationCode;
	}

	public void setInvitationCode(String invitationCode) {
		InvitationCode = invitationCode;
	}

	public String getOrder_count() {
		return order_count;
	}

	public void setOrder_count(String order_count) {
		this.order_count = order_count;
	}

	public String getScore_count() {
		return score_count;
	}

	public void setScore_count(String score_count) {
		this.score_count = score_count;
	}

	/**
	 * Boolean properties use the is-prefix getter, so bean introspection sees them as read-write
	 * properties named message_red_point and red_point.
	 */
	public boolean isMessage_red_point() {
		return message_red_point;
	}

	public void setMessage_red_point(boolean message_red_point) {
		this.message_red_point = message_red_point;
	}

	public boolean isRed_point() {
		return red_point;
	}

	public void setRed_point(boolean red_point) {
		this.red_point = red_point;
	}

	public String getCurrent_month_score() {
		return current_month_score;
	}

	public void setCurrent_month_score(String current_month_score) {
		this.current_month_score = current_month_score;
	}

	public String MemberID;
	public String MemberName;
	public String Avatar;
	public String prove;
	public CMYLevelInfo levelInfo;
	/**
	 * scoreTotal, my_scoreTotal and friend_scoreTotal are BigDecimal, while total_score,
	 * order_count, score_count and current_month_score are plain Strings, so code doing arithmetic
	 * on the latter must parse them first and handle empty or non-numeric text.
	 */
	public BigDecimal scoreTotal;
	public BigDecimal my_scoreTotal;
	public BigDecimal friend_scoreTotal;
	/**
	 * InvitationStatus and douleAllowStatus are primitive ints, so a bean that never had them set
	 * reads 0 rather than an absent value; douleAllowStatusMsg is a separate String that stays
	 * null until set.
	 */
	public int InvitationStatus;
	public int douleAllowStatus;
	public String douleAllowStatusMsg;
	public String total_score;
	public String InvitationCode;
	public String order_count;
	public String score_count;
	public String current_month_score;

	/**
	 * The explicit no-arg constructor leaves every reference field null and every int and boolean
	 * at its default of 0 or false.
	 */
	public CMYMineIndex() {
	}

	public boolean message_red_point;
	public boolean red_point;
}
