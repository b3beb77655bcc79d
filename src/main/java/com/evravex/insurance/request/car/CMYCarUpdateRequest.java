/*
 * Car update request that adds editable car details to the RepoID inherited from
 * CMYCarActionRequest.
 */
package com.evravex.insurance.request.car;

public class CMYCarUpdateRequest extends CMYCarActionRequest {
    /**购车时间*/
    public String CarBuyTime;
    /**里程*/
    public String CarMileage;
    /**车牌号*/
    public String PlateNumber;
    
    /**上保养公里数*/
    public String LastMaintainMileage;
    /**上保养时间*/
    public String LastMaintainTime;
    
    public String VehicleNumber;
    
    /**
     * RepoID goes to the parent constructor first; the six strings after it come in a different
     * order from the add request's constructor, so check argument positions.
     */
    public CMYCarUpdateRequest(String RepoID,String CarBuyTime,String CarMileage,String PlateNumber,String LastMaintainMileage,String LastMaintainTime,String VehicleNumber){
    	super(RepoID);
    	this.CarBuyTime = CarBuyTime ;
    	this.CarMileage = CarMileage ;
    	this.PlateNumber = PlateNumber ;
    	this.LastMaintainMileage = LastMaintainMileage ;
    	this.LastMaintainTime = LastMaintainTime ;
    	this.VehicleNumber = VehicleNumber ;
    }
}
