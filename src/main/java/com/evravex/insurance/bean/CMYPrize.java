/*
 * Plain prize record of public fields; Price is a BigDecimal, the rest are Strings, all null until
 * assigned.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 当前奖品信息
 */
public class CMYPrize extends BaseBean implements Serializable {
	public BigDecimal Price;
	public String Company;
	public String Status;
	public String GiftTitle;
	public String GiftDetail;
	public String GiftGuide;
	public String ExchangeCode;
	public String ExpireTime;
}
