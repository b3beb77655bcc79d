package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one goods row, kept in the row's tag. CMYGoodsManager.bindGoodsList fills them.
 */
public class GoodsAdapter {
	public ImageView iconView;
	public ImageView hotView;
	public ImageView newView;
	public TextView nameView;
	public TextView detailView;
	public TextView priceView;
	public TextView oldPriceView;
	public TextView rebateView;
}
