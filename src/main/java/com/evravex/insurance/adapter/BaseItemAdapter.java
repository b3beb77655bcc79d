/*
 * Backs list views with a generic list of items and fills a two-line row layout for each position.
 * Built with a context, the list starts empty and is swapped whole through setItems, which asks
 * the list view to redraw. The no-argument constructor leaves context, inflater and list null, and
 * count and item lookups then treat the list as empty. Rows are recycled through a holder kept as
 * the view's tag, and subclasses override getView with their own layouts while reusing the list,
 * inflater and context.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYEnsure;
import com.evravex.insurance.core.PushMessageTypes;
import com.evravex.insurance.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 
 * @function: 适配两行TextView
 * 
 */
@SuppressWarnings("hiding")
public class BaseItemAdapter<T> extends BaseAdapter implements PushMessageTypes {

    /**
     * Holds the most recently inflated row; it is set only when a new row is created, not when one
     * is recycled.
     */
    protected View          lastView;
    protected LayoutInflater inflater;
    protected Context       context;
    protected List<T>       items;

    public BaseItemAdapter(){

    }

    public BaseItemAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<T>();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show after the next notify.
     */
    public final void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TwoTextHolder holder;
        // Only a fresh row needs findViewById; a recycled row brings its holder back through its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_list_item, null);
            lastView = convertView;
            holder = new TwoTextHolder();
            holder.primaryText = (TextView) lastView.findViewById(R.id.label);
            holder.primaryText = (TextView) convertView.findViewById(R.id.title);
            holder.secondaryText = (TextView) convertView.findViewById(R.id.subtitle);
            convertView.setTag(holder);
        } else {
            holder = (TwoTextHolder) convertView.getTag();
        }
        if (items != null && items.size() > 0) {
            T item = items.get(position);
            // String items set only the first line and leave the second as it was, while CMYEnsure
            // items fill both lines, the second with the formatted expiry time.
            if (item instanceof String) {
                String i = (String) item;
                holder.primaryText.setText(i);
            } else if (item instanceof CMYEnsure) {
                CMYEnsure i = (CMYEnsure) item;
                holder.primaryText.setText("您的[" + i.ProductName + "]" + "有效期至");
                holder.secondaryText.setText(DateUtil.formatTimestamp(i.ExpireTime));
            }

        }

        return convertView;
    }

}
