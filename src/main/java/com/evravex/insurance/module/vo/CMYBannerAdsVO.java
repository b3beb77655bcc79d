/*
 * Holder for one banner ad: image, redirect URL and ad ID, all strings.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

public class CMYBannerAdsVO extends BaseBean{
	
	public String Img;
	public String RedirectUrl;
	public String AdID;
	
}
