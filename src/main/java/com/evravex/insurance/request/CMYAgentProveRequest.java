/*
 * Request body holding a true name, identification number, bank card number and two image values.
 * All five are public Strings with getters and setters, and each stays null until set.
 */
package com.evravex.insurance.request;

public class CMYAgentProveRequest extends CMYRequest {

	public String TrueName;

	public String Identification;

	public String BankCard;

	/**
	 * Both image fields are plain Strings; this class does no check on their content.
	 */
	public String ManImg;

	public String BackImg;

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

}
