package com.evravex.insurance.bean;

/**
 * 建站信息
 * 
 * 
 * 
 */
public class CMYCityStation extends BaseBean{

    /**
     * 建站ID
     */
    public String CityStationID;
    /**
     * 城市ID
     */
    public String CityID;
    /**
     * 建站名称
     */
    public String CityStationName;
    /**
     * 城市名称
     */
    public String CityName;
    /**
     * 是否为默认
     */
    public String IsDefault;
    /**
     * 经度
     */
    public String Locationx;
    /**
     * 纬度
     */
    public String Locationy;

}
