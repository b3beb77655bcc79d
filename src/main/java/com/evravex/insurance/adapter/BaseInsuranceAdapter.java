/*
 * Base list adapter for insurance rows that keeps the full list in insuranceList and the rows on
 * screen in displayedItems, with a footer button under the ListView to switch between all rows and
 * the first two. setData replaces the data, builds one default quote per row into quotes and
 * quoteMap, and fills displayedItems. FooterClickListener later flips the expanded and collapsed
 * flags and refills displayedItems. getCount and getItem read displayedItems, so code that indexes
 * insuranceList by position relies on the shown rows being a prefix of it.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evravex.insurance.R;
import com.evravex.insurance.module.vo.CMYInsuranceVO;
import com.evravex.insurance.request.CMYInsuranQuotes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseInsuranceAdapter<E> extends BaseItemAdapter<CMYInsuranceVO> {
	public BaseInsuranceAdapter(Context context, ListView listView) {
		super(context);
		this.listView = listView;

		footerView = (LinearLayout) inflater.inflate(R.layout.expanded_main_list_item_footer, null);
		footerButton = (Button) footerView.findViewById(R.id.expanded_list_more);
		footerArrow = (ImageView) footerView.findViewById(R.id.expanded_list_more_arrow);

		footerButton.setOnClickListener(new FooterClickListener(this));

		// The footer is added as a non-selectable view with no data object.
		listView.addFooterView(footerView, null, false);
	}

	/** 数据项 */
	protected ArrayList<CMYInsuranceVO> displayedItems = new ArrayList<CMYInsuranceVO>();
	protected List<CMYInsuranceVO> insuranceList = new ArrayList<CMYInsuranceVO>();

	@Override
	public Object getItem(int position) {
		return displayedItems != null ? displayedItems.get(position) : null;
	}

	protected ListView listView;
	protected LinearLayout footerView;
	protected Button footerButton;
	protected ImageView footerArrow;

	protected boolean expanded = false;
	protected boolean collapsed = true;

	public final void setData(List<CMYInsuranceVO> insuranceList) {
		this.insuranceList = insuranceList;
		// 默认为展开显示
		expanded = true;
		collapsed = false;
		quotes.clear();
		quoteMap.clear();
		// Each default quote takes the middle range entry (a range list of size 3 gives index 1)
		// and an empty string when there is none. NoEven is copied only when it is 1; any other
		// value becomes 0. The quoteMap key is the row index in insuranceList.
		for (int i = 0; i < insuranceList.size(); i++) {
			CMYInsuranQuotes q = new CMYInsuranQuotes();
			q.InsuranceID = insuranceList.get(i).InsuranceID;
			q.Category = insuranceList.get(i).Category;
			if (insuranceList.get(i).Range != null && !insuranceList.get(i).Range.isEmpty()) {
				q.Range = insuranceList.get(i).Range.get(insuranceList.get(i).Range.size() / 2);
			} else {
				q.Range = "";
			}
			if (insuranceList.get(i).NoEven == 1) {
				q.NoEven = insuranceList.get(i).NoEven;
			} else {
				q.NoEven = 0;
			}
			quoteMap.put(i, q);
			quotes.add(q);
		}

		displayedItems.clear();
		if (insuranceList != null) {
			// Because expanded was set true just above, a list of more than two rows is shown in
			// full with the 'less' label and up arrow, while two or fewer rows hide the footer.
			if (insuranceList.size() <= 2) {
				footerView.setVisibility(View.GONE);
				displayedItems.addAll(insuranceList);
			} else {
				footerView.setVisibility(View.VISIBLE);
				if (expanded) {
					displayedItems.addAll(insuranceList);
					footerButton.setText(R.string.expanded_list_less);
					footerArrow.setImageResource(R.drawable.arrow_up);
				} else {
					for (int i = 0; i < 2; i++) {
						displayedItems.add(insuranceList.get(i));
					}
					footerButton.setText(R.string.expanded_list_more);
					footerArrow.setImageResource(R.drawable.arrow_down);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return displayedItems != null ? displayedItems.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 记录保险报价条目
	 */
	public List<CMYInsuranQuotes> quotes = new ArrayList<CMYInsuranQuotes>();
	/**
	 * 记录保险报价map条目
	 */
	public HashMap<Integer, CMYInsuranQuotes> quoteMap = new HashMap<Integer, CMYInsuranQuotes>();
}
