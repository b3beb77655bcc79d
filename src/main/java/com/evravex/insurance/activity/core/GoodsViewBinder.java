package com.evravex.insurance.activity.core;

import android.view.View;

import com.evravex.insurance.activity.core.impl.CMYGoodsManager.GoodsDescribe;
import com.evravex.insurance.activity.core.impl.CMYGoodsManager.GoodsPrice;
import com.evravex.insurance.adapter.GoodsAdapter;
import com.evravex.insurance.bean.goods.CMYGoods;

/**
 * Both methods take the same price and description selectors, so a list and a single view bind
 * goods consistently.
 */
public interface GoodsViewBinder {
	/**
	 * Implemented to bind goods data to view
	 * 
	 * @param adapter		The adapter
	 * @param obj Object	The object class of goods data
	 * @param priceType 	The price-type when get price-info.
	 */
	void bindGoodsList(GoodsAdapter adapter, Object obj, GoodsPrice priceType, GoodsDescribe describeType);
	
	/**
	 * Implemented to bind goods data to view
	 * 
	 * @param goods 		The goods data class
	 */
	void bindGoods(View rootView, CMYGoods goods, GoodsPrice priceType, GoodsDescribe describeType);
}
