/*
 * Binds CMYProduct items into item_goods rows, looking up the views once per inflation into a
 * GoodsAdapter instance used as the row holder. Filling the views is handed to the application's
 * goods manager in price-only mode with a two-line description.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.evravex.insurance.R;

import com.evravex.insurance.activity.core.impl.CMYGoodsManager.GoodsDescribe;
import com.evravex.insurance.activity.core.impl.CMYGoodsManager.GoodsPrice;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.goods.CMYProduct;

public final class ProductListAdapter<T> extends BaseItemAdapter<T> {

    public ProductListAdapter(final Context context) {
        super(context);
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        GoodsAdapter holder;
        View view = convertView;

        if (view == null) {
            view = this.inflater.inflate(R.layout.item_goods, null);
            holder = new GoodsAdapter();
            holder.iconView = (ImageView) view.findViewById(R.id.logo);
            holder.nameView = (TextView) view.findViewById(R.id.title);
            holder.detailView = (TextView) view.findViewById(R.id.ext);
            holder.priceView = (TextView) view.findViewById(R.id.descprtion);
            // Field names and layout ids differ: priceView reads R.id.descprtion, oldPriceView
            // R.id.count and rebateView R.id.price, so a layout change must keep this wiring.
            holder.oldPriceView = (TextView) view
                    .findViewById(R.id.count);
            holder.rebateView = (TextView) view.findViewById(R.id.price);
            holder.hotView = (ImageView) view
                    .findViewById(R.id.promotion_hot);
            holder.newView = (ImageView) view
                    .findViewById(R.id.promotion_new);

            view.setTag(holder);
        } else {
            holder = (GoodsAdapter) view.getTag();
        }

        // A null or empty list, or an item that is not a CMYProduct, returns the row without
        // rebinding, so a recycled row keeps its previous content.
        if ((this.items != null) && (this.items.size() != 0)) {
            T obj = items.get(position);
            if (obj instanceof CMYProduct) {
                CMYProduct goods = (CMYProduct) obj;
                CMYApplication.getInstance().getGoodsManager()
                        .bindGoodsList(holder, goods, GoodsPrice.PriceOnly,
                        GoodsDescribe.DescribeTwoLine);
            }
        }
        return view;
    }
}
