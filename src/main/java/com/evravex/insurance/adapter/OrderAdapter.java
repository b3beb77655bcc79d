/*
 * Binds orders from its own list into rows of two forms. Orders whose type equals listType show
 * the shop layout with image, name, property, price and rebate. All other orders show the sale
 * layout with contact, rebate, tags, activity details, title and price. Both forms then set the
 * time and a status text and color. It keeps its own inflater and context, and getCount, getItem
 * and getItemId all read orderList.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYOrderInfo;
import com.evravex.insurance.bean.CMYTagText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderAdapter extends BaseItemAdapter<CMYOrderInfo> {
	private LayoutInflater rowInflater;

	private List<CMYOrderInfo> orderList;

	/**
	 * Order type that selects the shop layout in getView; any other type uses the sale layout.
	 */
	private int listType = 2;

	private Context resourceContext;

	/**
	 * The list reference is kept as given, so changes to it show after notifyDataSetChanged.
	 */
	public OrderAdapter(Context context, List<CMYOrderInfo> list) {
		this.orderList = list;
		resourceContext = context;
		rowInflater = LayoutInflater.from(context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount() {
		// A null list counts as empty, and getItem likewise returns null instead of indexing.
		return orderList == null ? 0 : orderList.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Object getItem(int position) {
		return orderList == null ? null : orderList.get(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder item = null;
		if (convertView == null) {
			convertView = rowInflater.inflate(R.layout.order_item, null);
			item = new OrderViewHolder();
			item.businessIdText = (TextView) convertView.findViewById(R.id.order_id);
			item.typeText = (TextView) convertView.findViewById(R.id.order_type);
			item.contactText = (TextView) convertView.findViewById(R.id.order_contacts); // 联系人
			item.rebateText = (TextView) convertView.findViewById(R.id.order_integral);
			item.titleText = (TextView) convertView.findViewById(R.id.order_title); // 标题
			item.priceText = (TextView) convertView.findViewById(R.id.order_money); // 价格
			item.timeText = (TextView) convertView.findViewById(R.id.order_tv_create_time); // 下单时间
			item.statusText = (TextView) convertView.findViewById(R.id.order_status); // 订单状态
			item.supportLayout = (LinearLayout) convertView.findViewById(R.id.order_support);
			item.tagsLayout = (LinearLayout) convertView.findViewById(R.id.order_tags_layout);
			item.activityLayout = (LinearLayout) convertView.findViewById(R.id.order_activity_promotion_layout);
			item.activityTitleText = (TextView) convertView.findViewById(R.id.order_activity_promotion_title);
			item.activityPriceText = (TextView) convertView.findViewById(R.id.order_activity_promotion_price);
			item.saleLayout = (LinearLayout) convertView.findViewById(R.id.order_list_sale);
			item.shopLayout = (LinearLayout) convertView.findViewById(R.id.order_list_shop);
			item.shopImage = (ImageView) convertView.findViewById(R.id.order_list_shop_item_image); // 商城项产品图片
			item.shopTitleText = (TextView) convertView.findViewById(R.id.order_list_shop_item_title);
			item.shopPropertyText = (TextView) convertView.findViewById(R.id.order_list_shop_item_price_sometimes);
			item.shopPriceText = (TextView) convertView.findViewById(R.id.order_list_shop_item_price);
			item.shopRebateText = (TextView) convertView.findViewById(R.id.order_list_shop_item_rebate);
			item.mainLayout = (RelativeLayout) convertView.findViewById(R.id.order_main_layout); // 主体布局
			convertView.setTag(item);
		} else {
			item = (OrderViewHolder) convertView.getTag();
		}

		if (orderList != null && orderList.size() > 0) {
			final CMYOrderInfo order = orderList.get(position);
			// A null entry is left unbound, and the view is returned as it is.
			if (order == null)
				return convertView;
			// The business id line is the label string followed directly by the id.
			item.businessIdText.setText(resourceContext.getResources().getString(R.string.order_bussiness_id) + order.getBusinessID());
			if (order.getType() == listType) {
				item.typeText.setVisibility(View.VISIBLE);
				item.shopLayout.setVisibility(View.VISIBLE);
				item.saleLayout.setVisibility(View.GONE);
				// The image URL is the image server base from the environment manager followed by
				// the order's list image path.
				String imgHost = CMYApplication.getInstance().getEnvironmentManager().getImageServerUrl();
				ImageLoader.getInstance().displayImage(imgHost + order.getListImg(), item.shopImage);
				item.shopTitleText.setText(order.getName());
				item.shopPropertyText.setText(order.getPropertyName());
				item.shopPriceText.setText(resourceContext.getResources().getString(R.string.order_item_money) + order.getPrice());
				item.mainLayout.setClickable(false);
				// Rebate reads as the rebate label, the percent and a % sign; a percent of 5 gives
				// the label followed by "5%". An empty percent clears the text.
				String strRebate = "";
				if (!StringUtils.isEmpty(order.getRebatePercent())) {
					strRebate = resourceContext.getResources().getString(R.string.order_rebate) + order.getRebatePercent()
							+ "%";
				}
				item.shopRebateText.setText(strRebate);
				// Tags are hidden for shop orders because a recycled sale row may have shown them.
				item.tagsLayout.setVisibility(View.GONE);
			}
			else {

				item.typeText.setVisibility(View.VISIBLE);
				item.saleLayout.setVisibility(View.VISIBLE);
				item.shopLayout.setVisibility(View.GONE);
				item.timeText.setText(order.getInstime());

				item.contactText.setText(order.getCarOwnerName() + "-" + order.getCarPlate());
				String strSaleRebate = "";
				if (!StringUtils.isEmpty(order.getRebatePercent())) {
					strSaleRebate = resourceContext.getResources().getString(R.string.order_rebate)
							+ order.getRebatePercent() + "%";
				}
				item.rebateText.setText(strSaleRebate);
				item.mainLayout.setClickable(false);
				item.mainLayout.setTag(order);
				if (order.TagText != null && order.TagText.size() > 0) {
					// 先清除掉原列表的标签，避免View复用脏数据重复标签的情况
					for (int j = 0; j < item.tagsLayout.getChildCount(); j++) {
						item.tagsLayout.getChildAt(j).setVisibility(View.GONE);
					}
					// Tags fill the layout's existing child TextViews in order. Tags beyond the
					// number of children are not shown, and no views are added.
					for (int i = 0; i < order.TagText.size(); i++) {
						CMYTagText t = order.TagText.get(i);
						if (item.tagsLayout.getChildAt(i) != null) {
							TextView tv = (TextView) item.tagsLayout.getChildAt(i);
							tv.setText(t.text);
							if (!StringUtils.isEmpty(t.color)) {
								// The color arrives without a leading #, so "ff0000" becomes
								// "#ff0000" for Color.parseColor.
								tv.setBackgroundColor(Color.parseColor("#" + t.color));
							}
							tv.setVisibility(View.VISIBLE);
						}
					}
					item.tagsLayout.setVisibility(View.VISIBLE);
				} else {
					item.tagsLayout.setVisibility(View.GONE);
				}
				// 活动信息
				if (order.IsActivity == 1) {
					item.activityTitleText.setText(order.getTitle());
					item.activityPriceText.setText(resourceContext.getResources().getString(R.string.order_item_money) + order.getPrice());
					// 中划线
					if (order.Crossed == 1) {
						// Only the strike-through flag is toggled; other paint flags are kept.
						item.activityPriceText.setPaintFlags(item.activityPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						// Clearing the flag matters on recycled rows that were struck through
						// before.
						item.activityPriceText.setPaintFlags(item.activityPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
					}
					item.activityLayout.setVisibility(View.VISIBLE);
					item.titleText.setText(order.Activity.ActivityText);
					item.priceText.setText(order.Activity.ActivityPrice);

				} else {
					// The activity area is hidden here because a recycled row may have shown it
					// for an activity order.
					item.activityLayout.setVisibility(View.GONE);
					item.titleText.setText(order.getTitle());
					item.priceText.setText(resourceContext.getResources().getString(R.string.order_item_money) + order.getPrice());
				}
			}
			item.timeText.setText(order.getInstime());
			// Statuses 1 to 4 each pick a string and color resource; other values set neither, so
			// the view keeps its current text and color.
			if (order.getStatus() == 3) {
				item.statusText.setText(resourceContext.getResources().getString(R.string.order_for_useing));
				item.statusText.setTextColor(resourceContext.getResources().getColor(R.color.order_for_useing));
			} else if (order.getStatus() == 4) {
				item.statusText.setText(resourceContext.getResources().getString(R.string.order_used));
				item.statusText.setTextColor(resourceContext.getResources().getColor(R.color.order_used));
			} else if (order.getStatus() == 2) {
				item.statusText.setText(resourceContext.getResources().getString(R.string.order_cancelleding));
				item.statusText.setTextColor(resourceContext.getResources().getColor(R.color.order_cancelleding));
			} else if (order.getStatus() == 1) {
				item.statusText.setText(resourceContext.getResources().getString(R.string.order_cancelled));
				item.statusText.setTextColor(resourceContext.getResources().getColor(R.color.order_cancelled));
			}
		}
		return convertView;
	}
}
