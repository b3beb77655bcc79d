/*
 * Binds messages into rows with time, title, content and an unread icon. A row tap goes to the
 * registered OnMessageClickListener through a MessageClickListener bound to that row's message.
 * setMessages replaces the whole list and refreshes the view.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYMessage;

import java.util.List;

public final class MessageAdapter extends BaseItemAdapter<CMYMessage> {
	public OnMessageClickListener listener;

	public MessageAdapter(Context context) {
		super(context);
	}

	/**
	 * The given list is stored as is, so the caller's later changes to it reach the adapter.
	 */
	public final void setMessages(List<CMYMessage> messages) {
		items = messages;
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_message_item, null);

			holder = new MessageViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.message_time);
			holder.titleText = (TextView) convertView.findViewById(R.id.message_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.message_content);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.message_item_lay);
			holder.unreadIcon = (ImageView) convertView.findViewById(R.id.message_is_read);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		if (items != null) {
			final CMYMessage message = items.get(position);
			holder.timeText.setText(message.Instime);
			holder.titleText.setText(message.Title);
			holder.contentText.setText(message.Content);
			// A Status of "0" marks the message unread and shows the icon; any other value hides
			// it.
			if (message.Status.equals("0")) {
				holder.unreadIcon.setVisibility(View.VISIBLE);
			} else {
				holder.unreadIcon.setVisibility(View.GONE);
			}
			// A new click listener is attached on each bind so that a recycled row reports its
			// current message.
			holder.itemLayout.setOnClickListener(new MessageClickListener(this, message));
		}
		return convertView;
	}

	public final void setOnMessageClickListener(OnMessageClickListener listener) {
		this.listener = listener;
	}
}
