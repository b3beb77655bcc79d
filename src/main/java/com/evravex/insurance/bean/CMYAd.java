package com.evravex.insurance.bean;

/**
 * Sort is a string, so ordering by it compares text; for example, "10" sorts before "9".
 */
public class CMYAd extends BaseBean {
	/**
	 * 顺序
	 */
	public String Sort;
	/**
	 * 广告位置
	 */
	public String Position;
	/**
	 * 建站ID
	 */
	public String CityStationID;
	/**
	 * 广告图片
	 */
	public String Img;
	/**
	 * 广告图片宽度
	 */
	public int ImgWidth;
	/**
	 * 广告图片高度
	 */
	public int ImgHeight;
	/**
	 * 创建时间
	 */
	public String Instime;
	/**
	 * 链接地址
	 */
	public String RedirectUrl;
	/**
	 * 备注
	 */
	public String Remark;
	
	
}
