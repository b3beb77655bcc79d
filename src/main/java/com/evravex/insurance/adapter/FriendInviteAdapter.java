/*
 * Binds friend invite records into item_mine_friend_invitelistitem rows, showing member name and
 * insert time, with view lookups cached in InviteViewHolder through the row tag.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evravex.insurance.R;

import com.evravex.insurance.bean.CMYFriendInviteRecord;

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
			view = inflater.inflate(R.layout.item_mine_friend_invitelistitem, null);
			holder = new InviteViewHolder();
			holder.nameText = (TextView) view.findViewById(R.id.mine_friend_name);
			holder.timeText = (TextView) view.findViewById(R.id.mine_friend_date);
			holder.extraText = (TextView) view.findViewById(R.id.friend_invitestate);
			view.setTag(holder);
		} else {
			holder = (InviteViewHolder) view.getTag();
		}

		// With a null or empty list the row is returned unbound. Items are cast to
		// CMYFriendInviteRecord whatever T is, so the list must hold only that type.
		if ((this.items != null) && (this.items.size() != 0)) {

			CMYFriendInviteRecord record = (CMYFriendInviteRecord) this.items
					.get(position);
			holder.nameText.setText(record.getMemberName());
			holder.timeText.setText(record.getInstime());
		}

		return view;
	}
}
