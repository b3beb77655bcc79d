/*
 * Serializable product bean in which price, deposit and rebate percent are Strings, not numbers,
 * and Tags is a String array that stays null until set.
 */
package com.evravex.insurance.bean.goods;

import com.evravex.insurance.bean.BaseBean;

import java.io.Serializable;

/**
 * 商品实体类
 */
public class CMYGoods extends BaseBean implements Serializable{

	private static final long serialVersionUID = -184872811688409213L;
	/** 商品ID */
	public String ProductID;
	public String Name;
	public String Category;
	/** 商品价格 */
	public String Price;
	public String Deposit;
	/** 返现比例 */
	public String RebatePercent;
	/** 标签 */
	public String[] Tags;
	/** 商品图标 */
	public String ListImg;
	/** 大图 */
	public String DetailImg;
	/** 商品描述 */
	public String ProductDetail; 
}
