package com.evravex.insurance.bean;

/**
 * 一次拉取下线的信息
 * 
 * 
 * 
 */
public class CMYFriendInviteRecord extends BaseBean{
	
	/**
	 * 会员ID
	 */
	public String MemberID;
	/**
	 * 上线ID
	 */
	public String ParentAgentID;
	/**
	 * 拉取下线时间
	 */
	public String Instime;
	/**
	 * 下线姓名
	 */
	public String MemberName;
	
	/**
	 * @return the memberID
	 */
	public String getMemberID() {
		// These accessors pass the public fields through without checks. Instime stays a raw
		// string and is never parsed or validated here.
		return MemberID;
	}
	/**
	 * @param memberID the memberID to set
	 */
	public void setMemberID(String memberID) {
		MemberID = memberID;
	}
	/**
	 * @return the parentAgentID
	 */
	public String getParentAgentID() {
		return ParentAgentID;
	}
	/**
	 * @param parentAgentID the parentAgentID to set
	 */
	public void setParentAgentID(String parentAgentID) {
		ParentAgentID = parentAgentID;
	}
	/**
	 * @return the instime
	 */
	public String getInstime() {
		return Instime;
	}
	/**
	 * @param instime the instime to set
	 */
	public void setInstime(String instime) {
		Instime = instime;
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
	
	
	
}
