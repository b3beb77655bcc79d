/*
 * Caches the twelve views of a company quote row, so CompanyQuotesAdapter looks them up only when
 * a row is first inflated.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

final class QuotesViewHolder {
	TextView companyView;
	TextView perporty1View;
	TextView perporty2View;
	TextView perporty3View;
	TextView rebatePercentView;
	TextView priceView;
	TextView originPriceView;
	LinearLayout itemLayout;
	ImageView rebateIcon;
	ImageView giftIcon;
	ImageView discountIcon;
	RatingBar ratingBar;
}
