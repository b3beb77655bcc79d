/*
 * Holds an agent's real-name verification data: identity and bank card numbers, two photo
 * references, a verification flag and a rejection reason. The fields are public and are also
 * exposed through getters and setters. These read and write the fields directly, with no checks or
 * conversion, so both routes see the same value.
 */
package com.evravex.insurance.bean;

/**
 * 获取代理商实名信息
 * 
 * 
 * 
 */
public class CMYAgentInfo extends BaseBean{

	/**
	 * 真实姓名
	 */
	public String TrueName;
	/**
	 * 身份证
	 */
	public String Identification;
	/**
	 * 银行卡
	 */
	public String BankCard;
	/**
	 * 本人手持身份证照片
	 */
	public String ManImg;
	/**
	 * 身份证正面照片
	 */
	public String BackImg;
	/**
	 * 是否是实名
	 */
	public int IsTrue;
	
	/**
	 * 不通过原因
	 */
	public String NoPass;
	
	
	public String getTrueName() {
		return TrueName;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	
	public String getIdentification() {
		return Identification;
	}
	public void setIdentification(String identification) {
		Identification = identification;
	}
	public String getBankCard() {
		return BankCard;
	}
	public void setBankCard(String bankCard) {
		BankCard = bankCard;
	}
	public String getManImg() {
		return ManImg;
	}
	public void setManImg(String manImg) {
		ManImg = manImg;
	}
	public String getBackImg() {
		return BackImg;
	}
	public void setBackImg(String backImg) {
		BackImg = backImg;
	}
	
	/**
	 * IsTrue is a plain int, and no range is enforced here.
	 */
	public int getIsTrue() {
		return IsTrue;
	}
	public void setIsTrue(int isTrue) {
		IsTrue = isTrue;
	}
	public String getNoPass() {
		return NoPass;
	}
	public void setNoPass(String noPass) {
		NoPass = noPass;
	}
	
	
}
