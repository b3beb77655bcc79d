package com.evravex.insurance.activity.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.ProductListAdapter;
import com.evravex.insurance.bean.goods.CMYProduct;
import com.evravex.insurance.fragment.CMYFragment;
import com.evravex.insurance.request.goods.CMYProductListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品列表，CMYMallFragment 每个标签页一个
 */
public class CMYGoodsListFragment extends CMYFragment {

	private ProductListAdapter<CMYProduct> adapter;
	List<CMYProduct> products = new ArrayList<CMYProduct>();
	/**
	 * The filter of the shown list. Its Page is set from currentPage before every send.
	 */
	private CMYProductListRequest productRequest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_order_list, null);
		initListView(rootView);
		listRefreshView.setLoadMoreEnabled(true);
		listView.setOnTouchListener(new GoodsListTouchListener());
		adapter = new ProductListAdapter<CMYProduct>(getActivity());
		adapter.setItems(products);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		// The mall may choose a filter before this page is shown; it is loaded now.
		if (productRequest != null) {
			loadProducts(productRequest);
		}
		return rootView;
	}

	/**
	 * Shows the first page of the products that request filters. Called by CMYMallFragment when a
	 * tab or a category is picked.
	 */
	public final void loadProducts(CMYProductListRequest request) {
		productRequest = request;
		// Until the page view exists there is nowhere to show the list.
		if (listView == null || activity == null) {
			return;
		}
		super.resetPage();
		products.clear();
		adapter.setItems(products);
		sendProductRequest();
	}

	private void sendProductRequest() {
		productRequest.Page = String.valueOf(currentPage);
		productRequest.Limit = String.valueOf(pageSize);
		sendRequest("product/list", productRequest, 207);
	}

	@Override
	public final void resetPage() {
		if (productRequest != null) {
			loadProducts(productRequest);
		} else {
			super.resetPage();
		}
	}

	@Override
	public final void loadData() {
		super.loadData();
		if (productRequest != null) {
			sendProductRequest();
		}
	}

	@Override
	public final void reload() {
		super.reload();
		updateEmptyView(true);
	}

	/**
	 * Each page is appended; loadProducts starts the list over.
	 */
	@Override
	public void onResponse(JsonObject response) {
		JsonObject data = response.getJsonObject("data");
		setTotalPages(data.optInt("total_count"));
		ApiJsonArray array = data.optJsonArray("products");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JsonObject item = array.optJsonObject(i);
				if (item != null) {
					CMYProduct product = JsonUtils.fromJson(item.toString(), CMYProduct.class);
					if (product != null) {
						products.add(product);
					}
				}
			}
		}
		updateEmptyView(products.size() == 0);
		adapter.setItems(products);
	}
}
