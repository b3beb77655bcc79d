/*
 * Lists selectable insurance add-ons with a checkbox per row and keeps three records of the
 * selection in step: the checkbox flag on each item, a map from row position to checked state, and
 * a map from insurance ID to price. The type given at construction chooses the screen that hears
 * about changes: 1 casts the context to the quote detail screen, 0 to the quote list screen. Ticks
 * arrive through CheckChangeListener in selectItem and deselectItem, which update the state and
 * report to that screen. selectByIds and calculateTotal change state in bulk without reporting and
 * return a price difference instead.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.quotes.CMYInsuranceQuotesListActivity;
import com.evravex.insurance.activity.quotes.CMYQuotesDetailActivity;
import com.evravex.insurance.module.vo.CMYAntInsuranceVO;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 
 * @function: 保费选择
 **/

public final class InsuranceSelectAdapter extends BaseItemAdapter<CMYAntInsuranceVO> {

    private CMYQuotesDetailActivity     detailActivity;                                                             // 保险详情
    private CMYInsuranceQuotesListActivity listActivity;
    /**
     * Maps insurance ID to the item's Price for every checked row; setSelectedPrices swaps in the
     * caller's map, and getSelectedPrices hands back this same map.
     */
    private HashMap<Integer, BigDecimal> selectedPrices = new HashMap<Integer, BigDecimal>();
    private BigDecimal                   totalPrice;                                            // 合计价格
    private int                          type;                                                  // 1保险详情，0报价单
    /**
     * Keyed by row position with Boolean values; once its size equals the item count,
     * notifyDetailActivity treats every row as having a recorded state.
     */
    private HashMap<Integer, Object>     checkStates    = new HashMap<Integer, Object>();
    private String                       selectedIds;                                               // 选中保险ID
    private boolean                      checkAll;                                              // 全选
    /**
     * Starts true and is only ever cleared, by selectByIds when a row goes unmatched or the id
     * string is empty or null.
     */
    private boolean                      allChecked     = true;

    /**
     * The context must be the matching activity for type 1 or 0, or the cast throws
     * ClassCastException.
     */
    public InsuranceSelectAdapter(Context context, int type){
        super(context);
        this.type = type;
        if (type == 1) {
            this.detailActivity = (CMYQuotesDetailActivity) context;
        } else if (type == 0) {
            this.listActivity = (CMYInsuranceQuotesListActivity) context;
        }
    }

    public final boolean isAllChecked() {
        return allChecked;
    }

    /***
     * @param selectedIds 选中保险ID
     */
    public final BigDecimal selectByIds(String selectedIds) {
        // Matches each row's InsuranceID against the comma-separated IDs with spaces removed, e.g.
        // "3, 7" checks rows with IDs 3 and 7 and unchecks the rest. For each checked row the
        // returned total gains InsurancePrice minus Price, so a row at 100 and 80 adds 20. A null
        // or empty string leaves rows untouched and returns 0.
        this.selectedIds = selectedIds;
        BigDecimal total = new BigDecimal(0);
        if (!TextUtils.isEmpty(selectedIds)) {
            String[] id = selectedIds.split(",");
            // split drops trailing empty strings, so an input such as "," yields no ids, and every
            // row is then unchecked in the loop below.
            if (id.length == 0) {
                allChecked = false;
            }
            for (int j = 0; j < items.size(); j++) {
                boolean temp = false;
                for (String i : id) {
                    String errorCodeStr = String.valueOf(items.get(j).InsuranceID);
                    if (i.replace(" ", "").equals(errorCodeStr)) {
                        temp = true;
                    }
                }
                if (temp) {
                    selectedPrices.put(items.get(j).InsuranceID, items.get(j).Price);
                    checkStates.put(j, true);
                    items.get(j).checkbox = true;
                    total = total.add(items.get(j).InsurancePrice.subtract(items.get(j).Price));
                } else {
                    allChecked = false;
                    selectedPrices.remove(items.get(j).InsuranceID);
                    checkStates.put(j, false);
                    items.get(j).checkbox = false;
                }
            }

        } else {
            allChecked = false;
        }
        return total;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        InsuranceViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_insurance_select, null);
            holder = new InsuranceViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_item_price);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_item_description);
            holder.originPriceView = (TextView) convertView.findViewById(R.id.tv_item_origin_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item);
            holder.insuranceNameView = (TextView) convertView.findViewById(R.id.tv_insurance_name);

            convertView.setTag(holder);
        } else {
            holder = (InsuranceViewHolder) convertView.getTag();
        }
        // Rows are only filled while the list has items.
        if (items.size() != 0) {
            // A recycled box still carries the listener of the row it showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The box's state is set while no listener is attached, so a redraw does not call
            // selectItem or deselectItem.
            if (items.get(position).checkbox) {
                holder.checkBox.setChecked(items.get(position).checkbox);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setTag(position);
            holder.nameView.setText(items.get(position).Name);
            holder.priceView.setText("￥" + items.get(position).Price.toString());
            holder.descriptionView.setText(items.get(position).Description);
            holder.insuranceNameView.setText(items.get(position).InsuranceName);
            // OriginPrice wins over InsurancePrice when both are set, because its setText runs
            // later; e.g. InsurancePrice 120 and OriginPrice 150 show ￥150.
            if (items.get(position).InsurancePrice != null) {
                holder.originPriceView.setText("￥" + items.get(position).InsurancePrice.toString());
            }
            if (items.get(position).OriginPrice != null) {
                holder.originPriceView.setText("￥" + items.get(position).OriginPrice.toString());
            }
            holder.originPriceView.setPaintFlags(holder.originPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.insuranceNameView.setPaintFlags(holder.insuranceNameView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Records the drawn row's state, so checkStates grows toward one entry per row as rows
            // are shown.
            checkStates.put(position, items.get(position).checkbox);
            // Attached last, after the box shows the stored state, so only a later change to the
            // box reaches the adapter.
            holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
        }
        return convertView;
    }

    final void selectItem(final int p) {
        // Updates the ID map, position map and item flag before reporting. Type 0 reports to the
        // list screen; any other type reports to the detail screen with the gap InsurancePrice
        // minus Price, e.g. 100 and 80 give 20.
        selectedPrices.put(items.get(p).InsuranceID, items.get(p).Price);
        checkStates.put(p, true);
        items.get(p).checkbox = true;
        if (type == 0) {
            notifyActivity(totalPrice, selectedPrices);
        } else {
            BigDecimal price = items.get(p).InsurancePrice;
            notifyDetailActivity(price.subtract(items.get(p).Price), selectedPrices);
        }

    }

    final void deselectItem(final int p) {
        // Mirrors selectItem but reports the gap with the opposite sign, Price minus
        // InsurancePrice, e.g. 80 minus 100 gives -20.
        selectedPrices.remove(items.get(p).InsuranceID);
        checkStates.put(p, false);
        items.get(p).checkbox = false;
        if (type == 0) {
            notifyActivity(totalPrice, selectedPrices);
        } else {
            BigDecimal price = items.get(p).InsurancePrice;
            notifyDetailActivity(items.get(p).Price.subtract(price), selectedPrices);
        }
    }

    /***
     * 保险列表页
     */
    private void notifyActivity(BigDecimal gap, HashMap<Integer, BigDecimal> prices) {
        if (type == 1) {
            this.detailActivity.onInsuranceChanged(gap, 2, prices, 0);
        } else {
            // All three branches make the same call with the ID-to-price map and the position map.
            if (checkStates.values() != null) {
                if (!checkStates.values().contains(false)) {
                    listActivity.applyInsuranceSelection(prices, checkStates);
                } else if (checkStates.values().contains(true)) {
                    listActivity.applyInsuranceSelection(prices, checkStates);
                } else {
                    listActivity.applyInsuranceSelection(prices, checkStates);
                }
            }

        }

    }

    /***
     * 保险详情页
     */
    private void notifyDetailActivity(BigDecimal gap, HashMap<Integer, BigDecimal> prices) {
        if (checkStates.values() != null) {
            // Once every row has a recorded state, the second argument is 1 when all are checked,
            // 0 when none are and 2 when mixed; e.g. three rows with two checked give 2. Before
            // then it is 1 only while the last selectAll or calculateTotal call passed true, and 2
            // otherwise. The last argument is always 1 here.
            int total = checkStates.size();
            if (total == items.size()) {
                if (!checkStates.values().contains(false)) {
                    this.detailActivity.onInsuranceChanged(gap, 1, prices, 1);
                } else if (!checkStates.values().contains(true)) {
                    this.detailActivity.onInsuranceChanged(gap, 0, prices, 1);
                } else {
                    this.detailActivity.onInsuranceChanged(gap, 2, prices, 1);
                }
            } else if (checkAll) {
                this.detailActivity.onInsuranceChanged(gap, 1, prices, 1);
            } else {
                this.detailActivity.onInsuranceChanged(gap, 2, prices, 1);
            }
        }

    }

    public final void setSelectedPrices(HashMap<Integer, BigDecimal> selectedPrices) {
        // Replaces the map by reference, so later ticks write into the caller's map.
        this.selectedPrices = selectedPrices;
    }

    /***
     * 全选
     * @param checkAll
     */
    public final void selectAll(boolean checkAll) {
        // Runs selectItem or deselectItem for each row, so the screen is notified once per row,
        // each time with that row's own gap.
        this.checkAll = checkAll;
        if (checkAll) {
            for (int i = 0; i < items.size(); i++) {
                this.selectItem(i);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                deselectItem(i);
            }
        }
    }

    /***
     * 合计
     */
    public final BigDecimal calculateTotal(BigDecimal total, boolean falg) {
        // Makes the same bulk change as selectAll but notifies no one and returns the total from
        // the given base (nothing deducted). Checking takes each row's InsurancePrice minus Price
        // off it, as selectByIds and a single tick do: a row at 100/80 takes off 20. Unchecking
        // leaves the base.
        this.checkAll = falg;
        if (this.checkAll) {
            for (int i = 0; i < items.size(); i++) {
                selectedPrices.put(items.get(i).InsuranceID, items.get(i).Price);
                checkStates.put(i, true);
                items.get(i).checkbox = true;
                BigDecimal temp = items.get(i).InsurancePrice;
                // Subtracts each row's gap from the running total: a base of 500 with rows at
                // 100/80 and 60/50 returns 470.
                total = total.subtract(temp.subtract(items.get(i).Price));
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                selectedPrices.remove(items.get(i).InsuranceID);
                checkStates.put(i, false);
                items.get(i).checkbox = false;

            }
        }
        return total;

    }

    public final HashMap<Integer, BigDecimal> getSelectedPrices() {
        // Returns the adapter's own map, so changes the caller makes to it change the selection
        // state here.
        return selectedPrices;
    }

}
