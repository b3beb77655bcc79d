/*
 * Payment request that adds a bonus ID, a client comment, a UseRechargeMoney value and a type to
 * the UnitePayID stored by its parent constructor.
 */
package com.evravex.insurance.request.pay;

import com.evravex.insurance.request.order.CMYOrderPayDetailRequest;

public class CMYOrderPayRequest extends CMYOrderPayDetailRequest {
	public String BonusID;
	public String ClientComment;
	public String UseRechargeMoney;
	public String Type;
	
	public CMYOrderPayRequest(String UnitePayID,String BonusID,String ClientComment,String UseRechargeMoney,String Type){
		super(UnitePayID);
		this.BonusID = BonusID;
		this.ClientComment = ClientComment;
		this.UseRechargeMoney = UseRechargeMoney;
		this.Type = Type;
	}
}
