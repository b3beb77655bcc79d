/*
 * Request body for adding a car, holding model, mileage, last maintenance, purchase time and plate
 * number, all as strings.
 */
package com.evravex.insurance.request.car;

import com.evravex.common.request.BaseRequest;

public class CMYCarAddRequest extends BaseRequest {
    /**车型*/
    public String CarModel;
    /**里程*/
    public String CarMileage;
    
    /**上保养公里数*/
    public String LastMaintainMileage;
    /**上保养时间*/
    public String LastMaintainTime;
    
    /**购车时间*/
    public String CarBuyTime;
    
    /**车牌号*/
    public String PlateNumber;
    
    /**
     * Arguments are stored in order; all six are strings, so swapping the mileage or time
     * arguments still compiles without error.
     */
    public CMYCarAddRequest(String CarModel,String CarMileage,String LastMaintainMileage,String LastMaintainTime,String CarBuyTime,String PlateNumber){
    	super();
    	this.CarModel = CarModel ;
    	this.CarMileage = CarMileage ;
    	this.LastMaintainMileage = LastMaintainMileage ;
    	this.LastMaintainTime = LastMaintainTime ;
    	this.CarBuyTime = CarBuyTime ;
    	this.PlateNumber = PlateNumber ;
    }
}
