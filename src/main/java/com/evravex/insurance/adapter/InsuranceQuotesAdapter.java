/*
 * Binds insurance rows with a name, a range text, a select checkbox and a NoEven checkbox, and
 * keeps the chosen quotes in quoteMap keyed by row index. The per-row listeners call back into
 * this class: QuoteCheckChangeListener adds or removes quotes, QuoteRangeClickListener opens the
 * wheel dialog whose choice arrives in onRangeSelected, and NoEvenCheckChangeListener edits the
 * NoEven flag. After each change, syncQuotesToFragment rebuilds quotes from quoteMap and publishes
 * that list to CMYQuotationFragment. checkedPositions and lockedPositions decide which rows
 * getView draws struck through and without a select box.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evravex.common.dialog.CMYWheelDialog;
import com.evravex.common.dialog.SelectListener;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.quotes.CMYQuotesMainActivity;
import com.evravex.insurance.fragment.CMYQuotationFragment;
import com.evravex.insurance.module.vo.CMYInsuranceVO;
import com.evravex.insurance.request.CMYInsuranQuotes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 报价单
 */
public final class InsuranceQuotesAdapter extends BaseInsuranceAdapter<CMYInsuranceVO> implements SelectListener {
	/**
	 * Holds the most recently bound row; getView reassigns it on every call.
	 */
	private QuoteViewHolder holder = null;

	ArrayList<String> rangeItems = new ArrayList<String>();

	CMYWheelDialog wheelDialog;
	/**
	 * Filled by QuoteRangeClickListener from the tapped row's Range list; onRangeSelected indexes
	 * it with the wheel position.
	 */
	String[] rangeOptions;// 选择范围后的值
	TextView selectedTextView;// 被选择的文字
	int selectedPosition = 0;
	/**
	 * getView consults lockedPositions only for rows that are also in checkedPositions. Such rows
	 * get a disabled range, no select box and a struck-through name.
	 */
	Set<Integer> checkedPositions = new HashSet<Integer>();
	Set<Integer> lockedPositions = new HashSet<Integer>();
	/**
	 * Scratch reference shared by addQuotes and both sync methods; it holds the last quote they
	 * touched.
	 */
	CMYInsuranQuotes currentQuote = null;

	public InsuranceQuotesAdapter(Context context, ListView listView) {
		super(context, listView);
		wheelDialog = new CMYWheelDialog(context, rangeOptions, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new QuoteViewHolder(this);
			convertView = inflater.inflate(R.layout.insurance_intervene_item, parent, false);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.rangeText = (TextView) convertView.findViewById(R.id.range);
			holder.noEvenCheckBox = (CheckBox) convertView.findViewById(R.id.is_no_even);
			holder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.select);
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			convertView.setTag(holder);
		} else {
			holder = (QuoteViewHolder) convertView.getTag();
		}
		// 判断是否显示不计免赔
		if (insuranceList.get(position).NoEven == 1) {
			holder.noEvenCheckBox.setVisibility(View.VISIBLE);
		} else {
			holder.noEvenCheckBox.setVisibility(View.GONE);
		}
		// Listeners are cleared before setChecked so that restoring state on a recycled view does
		// not fire the previous row's listener and add or remove quotes.
		holder.selectCheckBox.setOnCheckedChangeListener(null);
		holder.selectCheckBox.setChecked(quoteMap.containsKey(position));
		holder.noEvenCheckBox.setOnCheckedChangeListener(null);
		// An unquoted row shows NoEven checked; a quoted row shows its stored flag.
		holder.noEvenCheckBox.setChecked(!quoteMap.containsKey(position) || quoteMap.get(position).NoEven == 1);
		if (checkedPositions.contains(position)) {
			if (lockedPositions.contains(position)) {
				holder.rangeText.setEnabled(false);
				holder.selectCheckBox.setVisibility(View.GONE);
				// Only the strike-through bit is toggled; the other paint flags are kept.
				holder.nameText.setPaintFlags(holder.nameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				holder.nameText.setPaintFlags(holder.nameText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				holder.rangeText.setEnabled(true);
				holder.selectCheckBox.setVisibility(View.VISIBLE);
			}
		} else {
			holder.rangeText.setEnabled(true);
			holder.selectCheckBox.setVisibility(View.VISIBLE);
			holder.nameText.setPaintFlags(holder.nameText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		}
		// The range shown is the quoted one; an unquoted row shows the middle element: size 5 gives
		// index 2, size 4 gives index 2.
		if (insuranceList.get(position).Range != null && !insuranceList.get(position).Range.isEmpty()) {
			holder.rangeText.setVisibility(View.VISIBLE);
			// 展示默认的数额
			holder.rangeText.setText(quoteMap.containsKey(position) ? quoteMap.get(position).Range : insuranceList.get(position).Range
					.get(insuranceList.get(position).Range.size() / 2));
		} else {
			holder.rangeText.setVisibility(View.GONE);
		}
		holder.nameText.setText(insuranceList.get(position).Name);
		// The tags and the new listeners carry this row's position, replacing those left from the
		// row the view last showed.
		holder.rangeText.setTag(position);
		holder.noEvenCheckBox.setTag(position);
		holder.selectCheckBox.setTag(position);

		((QuoteViewHolder) convertView.getTag()).rangeText.setOnClickListener(new QuoteRangeClickListener(this, position));
		((QuoteViewHolder) convertView.getTag()).selectCheckBox.setOnCheckedChangeListener(new QuoteCheckChangeListener(
				this, position, convertView));
		((QuoteViewHolder) convertView.getTag()).noEvenCheckBox.setOnCheckedChangeListener(new NoEvenCheckChangeListener(
				this, position));
		return convertView;
	}

	/**
	 * 添加保险到报价集合中
	 * 
	 * @param position
	 */
	protected final void addQuotes(int position) {
		// Position 0 adds a default quote for every row whose Category is ExtraInsurance or whose
		// InsuranceID is 1. It overwrites any existing entry, so a range picked earlier resets to
		// the middle default. Any other position adds only its own row.
		if (position == 0) {
			// 综合险选择了，则附加险都可以选择
			for (int i = 0; i < insuranceList.size(); i++) {
				if (insuranceList.get(i).Category.equals("ExtraInsurance") || insuranceList.get(i).InsuranceID == 1) {
					currentQuote = new CMYInsuranQuotes();
					currentQuote.Category = insuranceList.get(i).Category;
					currentQuote.InsuranceID = insuranceList.get(i).InsuranceID;
					if (insuranceList.get(i).Range != null && !insuranceList.get(i).Range.isEmpty()) {
						currentQuote.Range = insuranceList.get(i).Range.get(insuranceList.get(i).Range.size() / 2);
					} else {
						currentQuote.Range = "";
					}
					if (insuranceList.get(i).NoEven == 1) {
						currentQuote.NoEven = insuranceList.get(i).NoEven;
					} else {
						currentQuote.NoEven = 0;
					}
					quoteMap.put(i, currentQuote);
				}
			}
		} else {
			currentQuote = new CMYInsuranQuotes();
			currentQuote.Category = insuranceList.get(position).Category;
			currentQuote.InsuranceID = insuranceList.get(position).InsuranceID;
			if (insuranceList.get(position).Range != null && !insuranceList.get(position).Range.isEmpty()) {
				currentQuote.Range = insuranceList.get(position).Range.get(insuranceList.get(position).Range.size() / 2);
			} else {
				currentQuote.Range = "";
			}
			if (insuranceList.get(position).NoEven == 1) {
				currentQuote.NoEven = insuranceList.get(position).NoEven;
			} else {
				currentQuote.NoEven = 0;
			}
			quoteMap.put(position, currentQuote);
		}
		syncQuotesToFragment();
	}

	/**
	 * 移除报价记录
	 * 
	 * @param position
	 */
	protected final void removeQuotes(int position) {
		CMYInsuranQuotes q;
		// Position 0 drops every quote whose Category is ExtraInsurance or whose InsuranceID is 1.
		// Removal goes through the iterator so the map can change while it is walked.
		if (position == 0) {
			// 综合险没选中,附加险也都不选中
			for (Iterator<Map.Entry<Integer, CMYInsuranQuotes>> iterator = quoteMap.entrySet().iterator(); iterator
					.hasNext();) {
				q = iterator.next().getValue();
				if (q.Category.equals("ExtraInsurance") || q.InsuranceID == 1) {
					iterator.remove();
				}
			}
		} else {
			quoteMap.remove(position);
		}
		syncQuotesToFragment();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onRangeSelected(int position) {
		// QuoteRangeClickListener sets selectedTextView, selectedPosition and rangeOptions before
		// showing the dialog. The text updates even when the row has no quote, but only a quoted
		// row stores the range.
		selectedTextView.setText(rangeOptions[position]);
		insuranceList.get(selectedPosition).Range.get(position);
		CMYInsuranQuotes selectedQuote = quoteMap.get(selectedPosition);
		if (selectedQuote != null) {
			selectedQuote.Range = rangeOptions[position];
		}
		syncQuotesToFragment();
	}

	/**
	 * 所有的更新都直接更新对象并且同步到内存中，这样可以使其他地方可以作为实时对外类连
	 */
	public final void syncQuotesToFragment() {
		// quotes is rebuilt in quoteMap's iteration order, and the same list object is assigned to
		// the static field, so later rebuilds change what the fragment holds.
		quotes.clear();
		for (Integer key : quoteMap.keySet()) {
			currentQuote = quoteMap.get(key);
			quotes.add(currentQuote);
		}
		// 保证数据传递
		CMYQuotationFragment.insuranceQuotes = quotes;
	}

	/**
	 * 所有的更新都直接更新对象并且同步到内存中，这样可以使其他地方可以作为实时对外类连
	 */
	public final void syncQuotesToMainActivity() {
		// Same rebuild as syncQuotesToFragment, but the list is published to
		// CMYQuotesMainActivity; both methods fill the one quotes list.
		quotes.clear();
		for (Integer key : quoteMap.keySet()) {
			currentQuote = quoteMap.get(key);
			quotes.add(currentQuote);
		}
		// 保证数据传递
		CMYQuotesMainActivity.insuranQuotes = quotes;
	}

}
