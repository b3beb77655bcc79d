package com.evravex.insurance.bean;

/**
 * One promotion shown by CMYPopActivitiesActivity: its image, and the web page a tap opens.
 */
public class ActivityItem extends BaseBean {
	public String ImageUrl;
	public String Title;
	public String Url;
	public String Content;

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getTitle() {
		return Title;
	}

	public String getUrl() {
		return Url;
	}

	public String getContent() {
		return Content;
	}
}
