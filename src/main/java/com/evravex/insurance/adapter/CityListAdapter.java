/*
 * Binds a list that mixes Area and CMYCityStation items into item_city rows, reusing row views
 * through CityViewHolder. Each row gets a click listener holding its item, which reports the
 * choice to cityListener. Station rows also show a check icon when the station or city matches the
 * selection saved in the application preferences. Items of any other type are left unbound.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.area.Area;
import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYCityStation;
import com.evravex.insurance.util.TextUtils2;

import java.util.List;

public final class CityListAdapter<T> extends BaseItemAdapter<T> {

    /**
     * Receives the picked item from both click listener classes, read at tap time, so it must be
     * set before any row is tapped.
     */
    public ItemSelectListener cityListener;
    /**
     * Chooses the Area name colour in getView: 1 gives cmy_blue, 3 gives cmy_font_tip, and any
     * other value leaves the colour the row already had.
     */
    private int colorMode;

    public CityListAdapter(final Context context) {
        super(context);
    }

    public final void resetItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
        this.colorMode = 0;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        CityViewHolder holder;
        View view = convertView;

        // A new row is inflated without a parent and its views are looked up once and kept in the
        // tag; recycled rows reuse them.
        if (view == null) {
            view = inflater.inflate(R.layout.item_city, null);
            holder = new CityViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.city_name);
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.city_select_layout);
            holder.checkIcon = (ImageView) view.findViewById(R.id.status);

            view.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        T object = this.items.get(position);
        if (object instanceof Area) {
            Area cityArea = (Area) object;
            holder.nameText.setText(cityArea.getName());
            if (this.colorMode == 1) {
                holder.nameText.setTextColor(this.context.getResources().getColor(R.color.cmy_blue));
            } else if (this.colorMode == 3) {
                holder.nameText.setTextColor(this.context.getResources().getColor(R.color.cmy_font_tip));
            }

            holder.rowLayout.setOnClickListener(new CityItemClickListener(this, cityArea));
        } else if (object instanceof CMYCityStation) {
            CMYCityStation cityStation = (CMYCityStation) object;

            // The station name wins; an empty station name falls back to the city name.
            if (TextUtils2.isNotEmpty(cityStation.CityStationName)) {
                holder.nameText.setText(cityStation.CityStationName);
            } else {
                holder.nameText.setText(cityStation.CityName);
            }

            holder.rowLayout.setOnClickListener(new CityStationClickListener(this, cityStation));

            // The check mark compares against a different preference by row kind: rows without a
            // station name match select_city against CityName, others match select_city_station
            // against CityStationName. With nothing saved, both keys fall back to the same default
            // city, so a row whose name equals that default is checked.
            if (TextUtils2.isEmpty(cityStation.CityStationName)) {
                String cityName = CMYApplication.getInstance().getPreferences().get("select_city", "杭州");
                if (cityName.equals(cityStation.CityName))
                    holder.checkIcon.setVisibility(View.VISIBLE);
                else
                    holder.checkIcon.setVisibility(View.GONE);
            } else {
                String cityStationName = CMYApplication.getInstance().getPreferences().get("select_city_station", "杭州");

                if (cityStationName.equals(cityStation.CityStationName))
                    holder.checkIcon.setVisibility(View.VISIBLE);
                else
                    holder.checkIcon.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public final void setCityListener(ItemSelectListener listener) {
        this.cityListener = listener;
    }
}
