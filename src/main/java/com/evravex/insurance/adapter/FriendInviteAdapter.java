package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravex.insurance.bean.CMYFriendInviteRecord;

/**
 * Rows for CMYFriendInviteRecord items, showing member name and invite time.
 */
public final class FriendInviteAdapter<T> extends BaseItemAdapter<T> {

	public FriendInviteAdapter(final Context context) {
		super(context);
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		InviteViewHolder holder;
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(2130903170, null);
			holder = new InviteViewHolder();
			holder.nameText = (TextView) view.findViewById(2131362394);
			holder.timeText = (TextView) view.findViewById(2131362395);
			holder.extraText = (TextView) view.findViewById(2131362396);
			view.setTag(holder);
		} else {
			holder = (InviteViewHolder) view.getTag();
		}

		// A null or empty list returns the inflated row unfilled; items must be
		// CMYFriendInviteRecord or the cast throws.
		if ((this.items != null) && (this.items.size() != 0)) {

			CMYFriendInviteRecord record = (CMYFriendInviteRecord) this.items
					.get(position);
			holder.nameText.setText(record.getMemberName());
			holder.timeText.setText(record.getInstime());
		}

		return view;
	}
}
