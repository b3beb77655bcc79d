/*
 * Request with member name, sex and home province, city and area ids, all Strings set directly or
 * through setters. Unlike CMYMemberUpdateRequest it has no push fields and no constructor
 * arguments.
 */
package com.evravex.insurance.request;

public class CMYSaveUserInfoRequest extends CMYRequest {
	public String MemberName;
	public String Sex;
	public String HomeProvinceID;
	public String HomeCityID;
	public String HomeAreaID;

	public String getMemberName() {
		return MemberName;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getHomeProvinceID() {
		return HomeProvinceID;
	}

	public void setHomeProvinceID(String homeProvinceID) {
		HomeProvinceID = homeProvinceID;
	}

	public String getHomeCityID() {
		return HomeCityID;
	}

	public void setHomeCityID(String homeCityID) {
		HomeCityID = homeCityID;
	}

	public String getHomeAreaID() {
		return HomeAreaID;
	}

	public void setHomeAreaID(String homeAreaID) {
		HomeAreaID = homeAreaID;
	}

}
