/*
 * Fills a goods cell with the same rules from two sources. bindGoods looks views up by id in
 * convertView and reads a CMYGoods, while bindGoodsList writes into the view fields held by
 * GoodsAdapter from a CMYProduct. Each one sets hot and new badges from the tags and loads the
 * list image from HttpApi's base url plus ListImg. Each also picks the price text by GoodsPrice,
 * caps description lines by GoodsDescribe, and fills the rebate, name and detail text.
 */
package com.evravex.insurance.activity.core.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.GoodsViewBinder;
import com.evravex.insurance.adapter.GoodsAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.goods.CMYGoods;
import com.evravex.insurance.bean.goods.CMYProduct;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.util.TextUtils2;

/**
 * 商品页面模板化管理
 */
public final class CMYGoodsManager implements GoodsViewBinder {

	// 价格显示样式
	public static enum GoodsPrice {
		/**
		 * DepositOnly and DepositQi print the same deposit text; PriceQi appends 元/年起, and
		 * PriceOnly appends 元 or 元/年 depending on the category.
		 */
		DepositOnly, DepositQi, PriceQi, PriceOnly
	};

	// 描述显示样式
	public static enum GoodsDescribe {
		/**
		 * DescribeDefault leaves the view's current max line count untouched.
		 */
		DescribeDefault, DescribeTwoLine, DescribeThreeLine
	};

	/**
	 * 渲染商铺页
	 * @param convertView
	 * @param goods
	 * @param goodsPrice
	 * @param goodsDescribe
	 */
    @Override
    public final void bindGoods(View convertView, CMYGoods goods, GoodsPrice goodsPrice, GoodsDescribe goodsDescribe)
    {
    	// 商品图标
    	ImageView goodsIcon = (ImageView) convertView.findViewById(R.id.goods_detail_icon);
    	ImageView goodsHot = (ImageView) convertView.findViewById(R.id.goods_detail_hot);
    	ImageView goodsNew = (ImageView) convertView.findViewById(R.id.goods_detail_new);

    	// 价格标签
    	TextView goodsPriceTxt = (TextView) convertView.findViewById(R.id.goods_detail_price);
    	TextView goodsName = (TextView) convertView.findViewById(R.id.goods_detail_name);
		TextView goodsDetail = (TextView) convertView.findViewById(R.id.goods_detail_detail);
		TextView goodsDetailRebate = (TextView) convertView.findViewById(R.id.goods_detail_rebate);

		// 商品标签
		goodsHot.setVisibility(View.GONE);
		goodsNew.setVisibility(View.GONE);
		if (goods.Tags != null && goods.Tags.length != 0) {
	        // Tags are read in order: 热 shows the hot badge, 新 the new badge, and any other
	        // non-empty tag hides both, so {"热","促"} ends with none shown while {"促","热"} shows
	        // hot.
	        for (String tag : goods.Tags) {
			    if (!StringUtils.isEmpty(tag)) {
			    	if ("热".equals(tag)) {
			    		goodsHot.setVisibility(View.VISIBLE);
			    	} else if ("新".equals(tag)) {
			    		goodsNew.setVisibility(View.VISIBLE);
			    	} else {
			    		goodsHot.setVisibility(View.GONE);
			    		goodsNew.setVisibility(View.GONE);
			    	}
			    }
	        }
		}

		// 加载图片
        CMYApplication.getInstance().getImageLoader().displayImage(HttpApi.getBaseUrl() + goods.ListImg, goodsIcon);
		switch (goodsPrice) {
		case DepositQi:
			goodsPriceTxt.setText("订金：" + goods.Deposit + "元");
			break;
		case DepositOnly:
			goodsPriceTxt.setText("订金：" + goods.Deposit + "元");
			break;
		case PriceQi:
			goodsPriceTxt.setText("价格：" + goods.Price + "元/年起");
			break;
		case PriceOnly:
			// 直接显示的商品价格的需要确认一下是否需要加上年份
    		if (goods.Category != null && !StringUtils.isEmpty(goods.Category) &&
    				"2".equals(goods.Category)) { // 直接显示的商品价格
    			goodsPriceTxt.setText("价格：" + goods.Price + "元");
    		} else {
    			goodsPriceTxt.setText("价格：" + goods.Price + "元/年");
    		}
			break;
		default:
			break;
		}

		switch (goodsDescribe) {
		case DescribeTwoLine:
			goodsDetail.setMaxLines(2);
			break;
		case DescribeThreeLine:
			goodsDetail.setMaxLines(3);
			break;
		default:
			break;
		}

        // 返积分加%
        if (!TextUtils2.isEmptyJsonArray(goods.RebatePercent)) {
        	goodsDetailRebate.setText("返积分:" + goods.RebatePercent + "%");
        } else {
        	goodsDetailRebate.setText("");
        }

        // 设置商品信息
		goodsName.setText(goods.Name);
		goodsDetail.setText(goods.ProductDetail);
    }

    /**
     * 渲染商铺列表页
     * @param goodsAdapter
     * @param object
     * @param goodsPrice
     * @param goodsDescribe
     */
    @Override
    public final void bindGoodsList(GoodsAdapter goodsAdapter, Object object, GoodsPrice goodsPrice, GoodsDescribe goodsDescribe)
    {
    	// Any other object type leaves the adapter views unchanged.
    	if (object instanceof CMYProduct) {
    		CMYProduct product = (CMYProduct)object;

    		// 保险图标
    		goodsAdapter.iconView.setTag(product.ListImg);
    		goodsAdapter.iconView.setImageResource(R.drawable.cart_default_icon);

    		if ((goodsAdapter.iconView.getTag() != null) && goodsAdapter.iconView.getTag().equals(product.ListImg)) {
                CMYApplication.getInstance().getImageLoader().displayImage(HttpApi.getBaseUrl() + product.ListImg, goodsAdapter.iconView);
    		}

			// The same badge rules as in bindGoods are applied to the adapter's hotView and
			// newView.
			goodsAdapter.hotView.setVisibility(View.GONE);
			goodsAdapter.newView.setVisibility(View.GONE);
			if (product.Tags != null && product.Tags.length != 0) {
		        for (String tag : product.Tags) {
				    if (!StringUtils.isEmpty(tag)) {
				    	if ("热".equals(tag)) {
				    		goodsAdapter.hotView.setVisibility(View.VISIBLE);
				    	} else if ("新".equals(tag)) {
				    		goodsAdapter.newView.setVisibility(View.VISIBLE);
				    	} else {
				    		goodsAdapter.hotView.setVisibility(View.GONE);
				    		goodsAdapter.newView.setVisibility(View.GONE);
				    	}
				    }
		        }
			}

			switch (goodsPrice) {
			case DepositQi:
				goodsAdapter.priceView.setText("订金：" + product.Deposit + "元");
				break;
			case DepositOnly:
				goodsAdapter.priceView.setText("订金：" + product.Deposit + "元");
				break;
			case PriceQi:
				goodsAdapter.priceView.setText("价格：" + product.Price + "元/年起");
				break;
			case PriceOnly:
    			// 直接显示的商品价格的需要确认一下是否需要加上年份
	    		if (product.Category != null && !StringUtils.isEmpty(product.Category) &&
	    				"2".equals(product.Category)) {
	    			goodsAdapter.priceView.setText("价格：" + product.Price + "元");
	    		} else {
	    			goodsAdapter.priceView.setText("价格：" + product.Price + "元/年");
	    		}
				break;
			default:
				break;
			}

			// With DescribeDefault, detailView keeps whatever max lines it had from a previous
			// bind.
			switch (goodsDescribe) {
			case DescribeTwoLine:
				goodsAdapter.detailView.setMaxLines(2);
				break;
			case DescribeThreeLine:
				goodsAdapter.detailView.setMaxLines(3);
				break;
			default:
				break;
			}

			if (!TextUtils2.isEmptyJsonArray(product.RebatePercent)) {
				goodsAdapter.rebateView.setText("返积分:" + product.RebatePercent + "%");
			} else {
				goodsAdapter.rebateView.setText("");
			}

			// 设置商品信息
			goodsAdapter.nameView.setText(product.Name);
			goodsAdapter.detailView.setText(product.ProductDetail);
    	}
    }
}
