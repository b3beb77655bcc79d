/*
 * Member profile bean with seven capitalized public String fields, each with a plain getter and
 * setter, and all null until set. Gender, city, mobile and status stay as raw Strings, with no
 * parsing or checks here.
 */
package com.evravex.insurance.bean;

public class CMYUserInfo extends BaseBean{

	public String MemberID;
	/** 用户头像 */
	public String Avatar;
	/** 用户昵称 */
	public String MemberName;
	public String Gender;
	public String BaseCity;
	public String Mobile;
	public String Status;
	public String getMemberID() {
		return MemberID;
	}
	/**
	 * Setters assign the capitalized field directly; because the parameter name is lowercase, no
	 * "this." is needed.
	 */
	public void setMemberID(String memberID) {
		MemberID = memberID;
	}
	public String getAvatar() {
		return Avatar;
	}
	public void setAvatar(String avatar) {
		Avatar = avatar;
	}
	public String getMemberName() {
		return MemberName;
	}
	public void setMemberName(String memberName) {
		MemberName = memberName;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		Gender = gender;
	}
	public String getBaseCity() {
		return BaseCity;
	}
	public void setBaseCity(String baseCity) {
		BaseCity = baseCity;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	
}
