/*
 * Renders insurance company quotes for CMYInsuranceQuotesListActivity, one
 * CMYInsuranceCompanyQuotesVO per row of the quotes item layout. getView inflates a row and caches
 * its twelve views in a QuotesViewHolder tag. It then fills them from the quote at that position:
 * promotion icons from flag strings, up to three property lines, rebate percent, rating, company
 * name, price and an optional struck-through original price. Each bind attaches a
 * QuotesItemClickListener carrying the row position, which calls back into the activity's
 * openQuoteDetail.
 */
package com.evravex.insurance.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.quotes.CMYInsuranceQuotesListActivity;
import com.evravex.insurance.module.vo.CMYInsuranceCompanyQuotesVO;
import com.evravex.insurance.util.TextUtils2;

/**
 * 车险报价相关页面适配器
 *
 */
public final class CompanyQuotesAdapter extends BaseItemAdapter<CMYInsuranceCompanyQuotesVO>{
	
	/**
	 * Serves both as the adapter's context and as the target of QuotesItemClickListener, which
	 * reads this field directly.
	 */
	CMYInsuranceQuotesListActivity activity;
	
	public CompanyQuotesAdapter(CMYInsuranceQuotesListActivity quotesActivity){
		super(quotesActivity);
		activity = quotesActivity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuotesViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.insurance_quotes_item, null);

			holder = new QuotesViewHolder();
			holder.companyView = (TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_companyname);
			holder.perporty1View = (TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_perporty1);
			holder.rebatePercentView=(TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_rebatePercent);
			holder.perporty2View = (TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_perporty2);
			holder.perporty3View = (TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_perporty3);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_price);
			holder.originPriceView = (TextView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_originprice);
			holder.rebateIcon = (ImageView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_rabateicon);
			holder.giftIcon = (ImageView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_gifticon);
			holder.discountIcon = (ImageView) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_discounticon);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_rating);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.item_insurance_company_quotes_list_layout);
			convertView.setTag(holder);
		} else {
			holder = (QuotesViewHolder) convertView.getTag();
		}

		// An empty list leaves the inflated or recycled row untouched and attaches no click
		// listener.
		if (items.size() == 0)
			return convertView;

		// Each promotion flag shows its icon only for the exact string "1"; any other value hides
		// it. This also clears an icon left visible by a recycled row.
		if(items.get(position).IsDiscount.equals("1"))
			holder.discountIcon.setVisibility(View.VISIBLE);
		else
			holder.discountIcon.setVisibility(View.GONE);
		
		if(items.get(position).IsGift.equals("1"))
			holder.giftIcon.setVisibility(View.VISIBLE);
		else
			holder.giftIcon.setVisibility(View.GONE);

		if(items.get(position).IsRebate.equals("1"))
			holder.rebateIcon.setVisibility(View.VISIBLE);
		else
			holder.rebateIcon.setVisibility(View.GONE);

		// A property line is hidden when TextUtils2.isEmptyJsonArray reports the value empty;
		// otherwise it is shown with the raw value as its text. The second and third lines follow
		// the same rule.
		if(TextUtils2.isEmptyJsonArray(items.get(position).Perporty1))
			holder.perporty1View.setVisibility(View.GONE);
		else {
			holder.perporty1View.setVisibility(View.VISIBLE);
			holder.perporty1View.setText(items.get(position).Perporty1);
		}
		
		if(TextUtils2.isEmptyJsonArray(items.get(position).Perporty2))
			holder.perporty2View.setVisibility(View.GONE);
		else {
			holder.perporty2View.setVisibility(View.VISIBLE);
			holder.perporty2View.setText(items.get(position).Perporty2);
		}
			
		
		if(TextUtils2.isEmptyJsonArray(items.get(position).Perporty3))
			holder.perporty3View.setVisibility(View.GONE);
		else{
			holder.perporty3View.setVisibility(View.VISIBLE);
			holder.perporty3View.setText(items.get(position).Perporty3);
		}
		
		
		// The rebate label is the text_rebate_percent resource followed by the value and a percent
		// sign, so a RebatePercent of 15 ends in "15%".
		holder.rebatePercentView.setText(activity.getResources().getString(R.string.text_rebate_percent)+items.get(position).RebatePercent+"%");
		
		holder.ratingBar.setRating(items.get(position).Star);
		holder.companyView.setText(items.get(position).InsuranceCompany);

		// The price gets a leading currency sign, so a Price of 1200 shows as "￥1200".
		holder.priceView.setText(String.valueOf("￥" + items.get(position).Price));
		
		// The original price appears only when present. A null value hides the view, so a recycled
		// row does not keep an earlier quote's price.
		if (items.get(position).OriginPrice != null)
		{
			holder.originPriceView.setVisibility(View.VISIBLE);
			holder.originPriceView.setText(items.get(position).OriginPrice.toString());
			holder.originPriceView.setPaintFlags(holder.originPriceView.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG); // 给原价加一个中间线
		}
		else
		{
			holder.originPriceView.setVisibility(View.GONE);
		}

		// A new listener is attached on every bind, so a click reports the position this row now
		// shows.
		holder.itemLayout.setOnClickListener(new QuotesItemClickListener(this, position));

		return convertView;
	}

}
