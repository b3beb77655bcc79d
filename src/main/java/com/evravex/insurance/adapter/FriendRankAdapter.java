/*
 * Binds monthly friend ranking records into rows with avatar, rank, name and score. Ranks 1 to 3
 * get a badge background, and the row whose member name equals selfName is drawn in orange. All
 * other rows get back the text colours captured from an inflated row, since a recycled row may
 * still be orange.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evravex.insurance.R;

import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYFriendMonthRange;
import com.evravex.insurance.view.CMYCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 好友排行
 * 
 * 
 */
public final class FriendRankAdapter<T> extends BaseItemAdapter<T> {
	/**
	 * Member name that marks the current user's own row; set once in the constructor.
	 */
	private String selfName;

	private ColorStateList defaultNameColors;

	private ColorStateList defaultScoreColors;

	public FriendRankAdapter(final Context context) {
		super(context);
		this.selfName = "我";
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		RankViewHolder holder;
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.item_mine_friend_listitem, null);
			holder = new RankViewHolder();
			holder.avatar = (CMYCircleImageView) view
					.findViewById(R.id.cmy_mine_img);
			holder.rankText = (TextView) view.findViewById(R.id.friend_range);
			holder.nameText = (TextView) view.findViewById(R.id.friend_name);
			holder.scoreText = (TextView) view.findViewById(R.id.friend_profit);
			// Captured on each inflation, so they hold the layout's default colours before any row
			// is recoloured.
			this.defaultNameColors = holder.nameText.getTextColors();
			this.defaultScoreColors = holder.scoreText.getTextColors();
			view.setTag(holder);
		} else {
			holder = (RankViewHolder) view.getTag();
		}

		if ((this.items != null) && (this.items.size() != 0)) {
			CMYFriendMonthRange record = (CMYFriendMonthRange) this.items
					.get(position);

			// The avatar URL is the environment manager's image server base with the record's
			// avatar path appended directly.
			ImageLoader.getInstance().displayImage(
					CMYApplication.getInstance().getEnvironmentManager().getImageServerUrl()
							+ record.getAvatar(), holder.avatar);

			holder.rankText.setText(record.getRankNo());

			// Rank is compared as a string: "1", "2" and "3" pick badges, and any other value,
			// such as "4", clears the background with resource 0, which matters for recycled rows.
			if (record.getRankNo().equals("1")) {
				holder.rankText
						.setBackgroundResource(R.drawable.img_bg_one);
			} else if (record.getRankNo().equals("2")) {
				holder.rankText
						.setBackgroundResource(R.drawable.img_bg_two);
			} else if (record.getRankNo().equals("3")) {
				holder.rankText
						.setBackgroundResource(R.drawable.img_bg_three);
			} else {
				holder.rankText.setBackgroundResource(0);
			}

			holder.nameText.setText(record.getMemberName());
			holder.scoreText.setText(record.getScore());
			if (this.selfName.equals(record.getMemberName())) {
				holder.nameText.setTextColor(this.context.getResources()
						.getColor(R.color.cmy_font_orange));
				holder.scoreText
						.setTextColor(this.context.getResources()
								.getColor(R.color.cmy_font_orange));
			} else {
				holder.nameText.setTextColor(this.defaultNameColors);
				holder.scoreText.setTextColor(this.defaultScoreColors);
			}
		}

		return view;
	}
}
