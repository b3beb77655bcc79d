/*
 * Binds mail address entries from the inherited items list into rows showing the receiver name,
 * mobile number and address. Each row's views are reused through a MailAddressViewHolder2 stored
 * as the view tag.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;

public final class MailAddressAdapter2 extends BaseItemAdapter<CMYInsuranceMailAddress> {

	public MailAddressAdapter2(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MailAddressViewHolder2 holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_mail_address_item, null);

			holder = new MailAddressViewHolder2();
			holder.iconView = (ImageView) convertView.findViewById(R.id.mail_icon);
			holder.tagText = (TextView) convertView.findViewById(R.id.mail_type_tag);
			holder.defaultText = (TextView) convertView.findViewById(R.id.mail_default_text);
			holder.addressText = (TextView) convertView.findViewById(R.id.mail_address);
			holder.phoneText = (TextView) convertView.findViewById(R.id.phone_number);
			holder.nameText = (TextView) convertView.findViewById(R.id.contact_name);

			convertView.setTag(holder);
		} else {
			holder = (MailAddressViewHolder2) convertView.getTag();
		}
		// The tag, default label and icon are hidden on every bind, so no row shows them, whatever
		// the recycled view showed before.
		holder.tagText.setVisibility(View.GONE);
		holder.defaultText.setVisibility(View.GONE);
		holder.iconView.setVisibility(View.GONE);
		
		// Row text is set only when items has entries, and position must then be a valid index
		// into items.
		if (items != null && items.size() > 0) {
			CMYInsuranceMailAddress item = items.get(position);
			holder.nameText.setText(item.getReceiver());
			holder.phoneText.setText(item.getMobile());
			holder.addressText.setText(item.getAddr());
		}
		return convertView;
	}
}
