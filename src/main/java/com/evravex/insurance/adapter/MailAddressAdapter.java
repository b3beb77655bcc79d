/*
 * Lists mailing addresses, one row each showing receiver, mobile number and address text, plus a
 * badge that is visible only on the default address. It reuses the base class's list and inflater
 * and caches the row's views in a MailAddressViewHolder set as the row's tag.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;

public final class MailAddressAdapter extends BaseItemAdapter<CMYInsuranceMailAddress> {

    /**
     * An address counts as default only when getDefault returns exactly "1"; any other value hides
     * the badge.
     */
    private String defaultValue    = "1";
    private String nonDefaultValue = "0";

    public MailAddressAdapter(Context context){

        super(context);

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        MailAddressViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_list_item_address, null);
            holder = new MailAddressViewHolder();
            holder.receiverView = (TextView) convertView.findViewById(R.id.receiver);
            holder.mobileView = (TextView) convertView.findViewById(R.id.mobile);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.defaultBadge = (TextView) convertView.findViewById(R.id.badge);

            convertView.setTag(holder);
        } else {
            holder = (MailAddressViewHolder) convertView.getTag();
        }
        if (items != null && items.size() > 0) {
            CMYInsuranceMailAddress item = items.get(position);

            holder.receiverView.setText(item.getReceiver());
            holder.mobileView.setText(item.getMobile());
            holder.addressView.setText(item.getAddr());
            // getDefault must not return null, since equals is called on it. Both branches set the
            // badge's visibility, so a recycled row does not keep the previous row's badge.
            if (item.getDefault().equals(defaultValue)) {
                holder.defaultBadge.setVisibility(View.VISIBLE);
            } else {
                holder.defaultBadge.setVisibility(View.GONE);
            }

        }

        return convertView;

    }

}
