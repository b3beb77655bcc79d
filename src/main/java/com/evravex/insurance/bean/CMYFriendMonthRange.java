package com.evravex.insurance.bean;

/***
 * 获取好友上月分数范围	
 * 
 * 
 */
public class CMYFriendMonthRange extends BaseBean{

	/**
	 * 分数
	 */
	public String Score;
	
	/**
	 * 会员姓名
	 */
	public String MemberName;
	/**
	 * 头像
	 */
	public String Avatar;
	/**
	 * 排名
	 */
	public String RankNo;
	
	/**
	 * This is the only field starting in lowercase; its getter and setter follow that name as it
	 * stands. Score and RankNo are strings, so sorting by them compares text ("10" before "9").
	 */
	public String  sourceMemberID;
	
	/**
	 * @return the score
	 */
	public String getScore() {
		return Score;
	}
	/**
	 * @param score the score to set
	 */
	public void setScore(String score) {
		Score = score;
	}
	/** 
	 * @return the sourceMemberID 
	 */
	public String getSourceMemberID() {
		return sourceMemberID;
	}
	/**
	 * @param sourceMemberID the sourceMemberID to set
	 */
	public void setSourceMemberID(String sourceMemberID) {
		this.sourceMemberID = sourceMemberID;
	}

	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return MemberName;
	}
	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		MemberName = memberName;
	}
	/**
	 * @return the avatar
	 */
	public String getAvatar() {
		return Avatar;
	}
	/**
	 * @param avatar the avatar to set
	 */
	public void setAvatar(String avatar) {
		Avatar = avatar;
	}
	/**
	 * @return the rankNo
	 */
	public String getRankNo() {
		return RankNo;
	}
	/**
	 * @param rankNo the rankNo to set
	 */
	public void setRankNo(String rankNo) {
		RankNo = rankNo;
	}
	
	
	
}
