/*
 * Holds a disclosure title, best-price text, the saved amount as an int, and a list of CMYAntGroup
 * packages.
 */
package com.evravex.insurance.bean;

import com.evravex.insurance.CMYAntGroup;

import java.util.ArrayList;

public class CMYAntShow extends BaseBean{
	/**
	 * 披露标题
	 */
	public String Title;
	/**
	 * 最优价格
	 */
	public String Price;
	
	/**
	 * 节省金额
	 */
	public int CutMoney;
	/**
	 * 套餐
	 */
	public ArrayList<CMYAntGroup> AntGroup;
}
