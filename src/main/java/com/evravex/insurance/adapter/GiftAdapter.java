/*
 * Renders a user's gifts from its own list, not the base class items, into item_mine_gift rows. A
 * gift with ActivityID above zero is shown as an activity gift whose row toggles the guide text;
 * otherwise it is a car-owner gift whose row opens the order detail screen. Whether an exchange
 * code exists decides if code, expiry, button, stamp and divider are shown, and Status decides
 * colours and whether the exchange button is enabled. Button taps go through one shared
 * ExchangeClickListener to callback.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYMyGift;
import com.evravex.insurance.util.TextUtils2;

import java.math.BigDecimal;
import java.util.List;

/**
 * 礼品适配器
 * 
 */
public final class GiftAdapter extends BaseItemAdapter<CMYMyGift> {
	
	/** 礼品列表 */
	private List<CMYMyGift> gifts;
	private LayoutInflater giftInflater;
	/**
	 * Shared by all rows; it dispatches on the button's tag, so each branch below sets the tag it
	 * wants handled.
	 */
	private View.OnClickListener exchangeClickListener;
	/**
	 * Package-visible so OrderDetailClickListener can start activities with it.
	 */
	Context giftContext;
	private Resources resources;
	/**
	 * Receives gift and code taps from ExchangeClickListener, which reads this field directly.
	 */
	GiftActionListener callback;

	public GiftAdapter(final Context context, final List<CMYMyGift> gifts,
			final GiftActionListener callback) {
		this.exchangeClickListener = new ExchangeClickListener(this);
		this.gifts = gifts;
		this.callback = callback;
		this.giftContext = context;
		this.giftInflater = LayoutInflater.from(context);
		this.resources = context.getResources();
	}

	@Override
	public final int getCount() {
		return this.gifts == null ? 0 : this.gifts.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.gifts == null ? null : this.gifts.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Row ids are positions, so they change when the list changes.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		GiftViewHolder holder;
		View view = convertView;

		if (view == null) {
			view = this.giftInflater.inflate(R.layout.item_mine_gift, null);
			holder = new GiftViewHolder();
			holder.companyText = (TextView) view.findViewById(R.id.gift_txt);
			holder.subtitleText = (TextView) view.findViewById(R.id.gift_owner);
			holder.titleText = (TextView) view.findViewById(R.id.gift_insurance);
			holder.giftPriceText = (TextView) view.findViewById(R.id.gift_insurance_price);
			holder.detailText = (TextView) view.findViewById(R.id.gift_discrib);
			holder.codeText = (TextView) view.findViewById(R.id.gift_code);
			holder.expireText = (TextView) view.findViewById(R.id.gift_limitetime);
			holder.exchangeButton = (Button) view
					.findViewById(R.id.btn_exchangecode);
			holder.stampIcon = (ImageView) view
					.findViewById(R.id.gift_iv);
			holder.tagIcon = (ImageView) view
					.findViewById(R.id.gift_isuse);
			holder.guideText = (TextView) view.findViewById(R.id.gift_touse);
			holder.rowView = view.findViewById(R.id.gift_title_line);
			holder.dividerView = view.findViewById(R.id.order_item_linearLayout);
			view.setTag(holder);
		} else {
			holder = (GiftViewHolder) view.getTag();
		}

		// A null list or a null gift leaves a recycled row showing its previous content.
		if ((this.gifts != null) && (this.gifts.size() > 0)) {
			CMYMyGift gift = this.gifts.get(position);

			if (gift != null) {
				// Both branches set subtitle gravity and tag icon visibility because a recycled
				// row may carry the other branch's values.
				if (gift.ActivityID > 0) {
					holder.companyText.setText(gift.Company);
					holder.subtitleText.setText(R.string.insurance_gift_hotouse);
					holder.subtitleText.setGravity(Gravity.RIGHT);
					holder.rowView.setClickable(true);

					holder.guideText.setText(gift.GiftGuide);

					holder.rowView
							.setOnClickListener(new DetailToggleClickListener(
									this, holder));
					// Without an exchange code the tag icon shows the status: "0" and "1" pick the
					// unused and used images, and any other status keeps the previous background.
					// With a code, the button is tagged with the code string, so a tap reports it
					// through onCodeClick.
					if (StringUtils.isEmpty(gift.ExchangeCode)) {
						holder.tagIcon
								.setVisibility(View.VISIBLE);

						if ("0".equals(gift.Status)) {
							holder.tagIcon
									.setBackgroundResource(R.drawable.img_jiang_unuse);
						} else if ("1".equals(gift.Status)) {
							holder.tagIcon
									.setBackgroundResource(R.drawable.img_jiang_used);
						}
					} else {
						holder.tagIcon
								.setVisibility(View.GONE);
						holder.exchangeButton
								.setTag(gift.ExchangeCode);
						holder.exchangeButton.setText(this.resources
								.getString(R.string.insurance_gift_copycode));
					}
					// compareTo ignores scale, so a price of 0.00 counts as zero and, like a null
					// price, shows no text. Otherwise the text is the cmy_str_rmb string followed
					// by getPrice().
					BigDecimal temp = new BigDecimal(0);
					if ((gift.Price == null)
							|| (gift.Price.compareTo(temp) == 0)) {
						holder.giftPriceText.setText("");
					} else {
						holder.giftPriceText
								.setText(this.giftContext
										.getResources()
										.getString(R.string.cmy_str_rmb)
										+ gift.getPrice());
					}
				} else {
					holder.companyText
							.setText(R.string.insurance_gift_owner);

					holder.subtitleText.setText(gift.getCarOwnerName() + " - "
							+ gift.getCarPlate());
					holder.subtitleText.setGravity(Gravity.LEFT);
					holder.tagIcon.setVisibility(View.GONE);
					holder.rowView.setClickable(true);
					holder.guideText.setVisibility(View.GONE);

					// The price fills the insurance_gift_year format string through String.format.
					holder.giftPriceText
							.setText(String.format(
									this.giftContext.getResources().getString(
											R.string.insurance_gift_year), new Object[] { gift
											.getPrice() }));

					holder.tagIcon.setVisibility(View.GONE);
					holder.exchangeButton
							.setText(R.string.insurance_gift_sendcode);
					// Tagging the button with the gift itself makes ExchangeClickListener call
					// onGiftClick.
					holder.exchangeButton.setTag(gift);

					holder.rowView.setOnClickListener(new OrderDetailClickListener(this,
							gift));

					holder.exchangeButton
							.setOnClickListener(this.exchangeClickListener);
				}

				holder.titleText.setText(gift.getGiftTitle());
				holder.detailText.setText(gift.getGiftDetail());

				if (!StringUtils.isEmpty(gift.ExchangeCode)) {
					holder.codeText
							.setVisibility(View.VISIBLE);
					holder.expireText
							.setVisibility(View.VISIBLE);
					holder.exchangeButton
							.setVisibility(View.VISIBLE);
					holder.stampIcon.setVisibility(View.VISIBLE);
					holder.dividerView.setVisibility(View.VISIBLE);

					holder.codeText.setText(this.giftContext.getResources()
							.getString(R.string.insurance_gift_code)
							+ gift.getExchangeCode());

					// Only the first ten characters of the expiry string are shown; a non-empty
					// value needs at least ten, since substring throws otherwise. An empty value
					// shows the label alone.
					String expireStr = gift.getExpireTime();
					if (!TextUtils2.isNotEmpty(expireStr)) {
						expireStr = "";
					} else {
						expireStr = expireStr.substring(0, 10);
					}

					holder.expireText
							.setText(this.giftContext.getResources().getString(
									R.string.insurance_gift_limittime)
									+ expireStr);
				} else {
					holder.codeText
							.setVisibility(View.GONE);
					holder.expireText
							.setVisibility(View.GONE);
					holder.exchangeButton
							.setVisibility(View.GONE);
					holder.stampIcon.setVisibility(View.GONE);
					holder.dividerView.setVisibility(View.GONE);
				}

				// Status "1" or "2" greys the row's texts, shows the dated stamp and disables the
				// button.
				if (("2".equals(gift.getStatus()))
						|| ("1".equals(gift.Status))) {
					int color = this.giftContext
							.getResources()
							.getColor(R.color.gift_disabled);
					holder.subtitleText.setTextColor(color);
					holder.companyText.setTextColor(color);
					holder.titleText.setTextColor(color);
					holder.giftPriceText.setTextColor(color);
					holder.detailText.setTextColor(color);
					holder.codeText.setTextColor(color);
					holder.expireText.setTextColor(color);
					holder.exchangeButton.setTextColor(color);
					holder.stampIcon.setBackgroundResource(R.drawable.img_gift_dated);
					holder.exchangeButton.setEnabled(false);
					holder.exchangeButton
							.setBackgroundResource(R.drawable.bg_btn_hb_selector);
				} else {
					// Enabled first so a recycled disabled row can become active. Only status "0"
					// keeps it enabled and attaches the shared listener; any other status,
					// including null, falls back to the used stamp and disables it again.
					holder.exchangeButton.setEnabled(true);
					if ("0".equals(gift.getStatus())) {
						holder.stampIcon
								.setBackgroundResource(R.drawable.img_gift_unuse);
						holder.exchangeButton.setTextColor(this.resources
								.getColor(R.color.cmy_font_orange));
						holder.exchangeButton
								.setBackgroundResource(R.drawable.bg_btn_pay_selector);
						holder.exchangeButton
								.setOnClickListener(this.exchangeClickListener);
					} else {
						holder.stampIcon
								.setBackgroundResource(R.drawable.img_gift_used);
						holder.exchangeButton.setTextColor(this.resources
								.getColor(R.color.gift_disabled));
						holder.exchangeButton
								.setBackgroundResource(R.drawable.bg_btn_hb_selector);
						holder.exchangeButton.setEnabled(false);
					}
					// These colours overwrite any grey a recycled row got from the disabled
					// branch.
					holder.companyText.setTextColor(this.resources
							.getColor(R.color.cmy_font_dark));
					holder.subtitleText.setTextColor(this.resources
							.getColor(R.color.cmy_font_dark));
					holder.titleText.setTextColor(this.resources
							.getColor(R.color.TextColorGray));
					holder.giftPriceText.setTextColor(this.resources
							.getColor(R.color.cmy_font_orange));
					holder.detailText.setTextColor(this.resources
							.getColor(R.color.gift_text_minor));
					holder.codeText.setTextColor(this.resources
							.getColor(R.color.cmy_font_dark));
					holder.expireText.setTextColor(this.resources
							.getColor(R.color.gift_text_minor));
				}
			}
		}

		return view;
	}
}
