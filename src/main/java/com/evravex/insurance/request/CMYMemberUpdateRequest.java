/*
 * Member profile update built on CMYPushRequest. Each update carries the push user id, channel id
 * and source alongside the profile fields.
 */
package com.evravex.insurance.request;

/**
 * 更新个人信息
 */
public class CMYMemberUpdateRequest  extends CMYPushRequest{
	
	public String MemberName;
	public String RealName;
	public String Sex;
	public String DriveExperience;
	public String Birthday;
	public String HomeProvinceID;
	public String HomeCityID;
	public String HomeAreaID;
	public String HometownProvinceID;
	public String HometownCityID;
	public String HometownAreaID;
	
	/**
	 * Fourteen positional String arguments: three push values, then member name, real name, sex,
	 * driving experience, birthday, three home region ids and three hometown region ids. Two
	 * swapped arguments still compile.
	 */
	public CMYMemberUpdateRequest(
			String push_user_id, 
			String push_chanel_id, 
			String source,
			String membername, 
			String realname,
			String sex,
			String driveexperience,
			String birthday,
			String homeprovinceid, 
			String homecityid,
			String homeareaid,
			String hometownprovinceid,
			String hometowncityid,
			String hometownareaid			
			) {
		// Push values go to the parent constructor; the profile fields are assigned after it
		// returns.
		super(push_user_id, push_chanel_id, source);
		MemberName = membername;
		
		RealName = realname;
		Sex = sex;
		DriveExperience = driveexperience;
		Birthday = birthday;
		HomeProvinceID = homeprovinceid;
		HomeCityID = homecityid;
		HomeAreaID = homeareaid;
		HometownProvinceID = hometownprovinceid;
		HometownCityID = hometowncityid;
		HometownAreaID = hometownareaid;
	}

}
