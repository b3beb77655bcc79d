package com.evravex.insurance.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evravex.insurance.bean.goods.CMYProduct;

/**
 * Opens the tapped product's detail page.
 */
final class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final CMYGoodsListFragment fragment;

	GoodsItemClickListener(CMYGoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list view counts its pull header, so the row is looked up from the adapter.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof CMYProduct) {
			Intent intent = new Intent(fragment.activity, CMYProductDetailActivity.class);
			intent.putExtra("key_intent_goods_id", ((CMYProduct) item).ProductID);
			fragment.openActivity(intent);
		}
	}
}
