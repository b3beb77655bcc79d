/*
 * Shows a fixed set of four drawable icons, one per position, reusing the base class's list,
 * inflater and context. The click listener passed in is attached only to the icon at the last
 * position.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evravex.insurance.R;

/***
 * 
 * @function: 适配图片Adapter
 * 
 */
public final class IconListAdapter extends BaseItemAdapter<Integer> {

    private View.OnClickListener clickListener;

    public IconListAdapter(Context context, View.OnClickListener listener){
        super(context);
        // Fills the list the base constructor created, so the base must be built with a context
        // here.
        items.add(R.drawable.emoji_001);
        items.add(R.drawable.emoji_002);
        items.add(R.drawable.emoji_003);
        items.add(R.drawable.emoji_004);
        this.clickListener = listener;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {

        if (v == null) {
            v = inflater.inflate(R.layout.view_icon_item, null);
        }
        ImageView iconView = (ImageView) v.findViewById(R.id.icon);
        iconView.setImageResource(items.get(position));
        // The last position is index 3, the fourth icon added in the constructor.
        if (position == items.size() - 1) {
            v.findViewById(R.id.icon).setOnClickListener(clickListener);
        }

        return v;
    }

}
