/*
 * Shows insurance coverages as an expandable list: each group title is a string, and each child
 * row shows a coverage's name, its range in full-width brackets and its price. Group and child
 * lists are matched by index. A price map keyed by insurance ID marks coverages to strike through;
 * setPrices replaces it, and the new map shows on the next redraw. After every
 * notifyDataSetChanged all groups are expanded again, so the list view passed in must be the one
 * showing this adapter. onClick records which group's arrow shows which icon.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.module.vo.CMYBaseInsuranceVO;
import com.evravex.insurance.util.TextUtils2;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/***
 * 
 * @Summary:保险Adapter
 */

public final class InsuranceGroupAdapter extends BaseExpandableListAdapter {

    // 设置group的显示与否 默认都不显示
    private boolean                            checkedFlag  = true;
    /**
     * -1 marks no group, since no group position is negative; checkedFlag true means the marked
     * group shows the down arrow.
     */
    private int                                checkedGroup = -1;

    private Context                            context;
    private List<List<CMYBaseInsuranceVO>>     children;
    private List<String>                       groups;
    ExpandableListView                         listView;
    private Map<Integer, BigDecimal>           prices;

    public InsuranceGroupAdapter(Context context, List<String> groups, List<List<CMYBaseInsuranceVO>> children,
            ExpandableListView listView,Map<Integer,BigDecimal> prices){

        this.context = context;
        this.children = children;
        this.groups = groups;
        this.listView = listView;
        this.prices = prices;
    }

    @Override
    public final int getGroupCount() {

        // The count comes from the group list but is 0 while the child lists are null, so missing
        // child lists hide every group.
        return (children == null) ? 0 : groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {

        // A null child list for one group counts as zero children instead of failing.
        return children != null && children.get(groupPosition) != null ? children.get(groupPosition).size() : 0;

    }

    @Override
    public final Object getGroup(int groupPosition) {
        return (children == null) ? null : groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return (children == null) ? null : children.get(groupPosition).get(childPosition);

    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group; hasStableIds returning false tells the list
        // not to rely on ids across changes.
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(final int groupPosition, boolean isExpanded, View v, ViewGroup parent) {

        View view = v;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_list_insurance_group, null);
        }
        view.findViewById(R.id.ll_insurance_group);
        ImageView imageView = (ImageView) view.findViewById(R.id.group_arrow);

        TextView textView = (TextView) view.findViewById(R.id.group_text);
        textView.setText(getGroup(groupPosition).toString());

        // Only the marked group gets its arrow set: down when checkedFlag is true, faded up when
        // false. Other groups keep whatever image the view already holds.
        if (checkedGroup == groupPosition) {
            if (checkedFlag) {
                imageView.setImageResource(R.drawable.list_arrow_down);
            } else {
                imageView.setImageResource(R.drawable.list_arrow_up_faded);
            }
        }
        return view;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent) {
        View view = v;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_list_insurance_child, null);
        }
        TextView name = (TextView) view.findViewById(R.id.insurance_name);
        TextView price = (TextView) view.findViewById(R.id.insurance_price);
        // Clears strike-through first, because a recycled row may carry it from a coverage that
        // was in the price map.
        name.setPaintFlags(name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // 空json
        if (!TextUtils2.isEmptyJsonArray(children.get(groupPosition).get(childPosition).getName())) {
            // 带括号json
            if(!TextUtils2.isEmptyJsonArray(children.get(groupPosition).get(childPosition).getRange())){
                // When neither name nor range is judged empty by TextUtils2.isEmptyJsonArray, the
                // text is the name followed by the range in full-width brackets, e.g. name "A" and
                // range "B" give "A（B）".
                name.setText(children.get(groupPosition).get(childPosition).getName()+"（"+children.get(groupPosition).get(childPosition).getRange()+"）");
            // 不带括号
            }else{
                name.setText(children.get(groupPosition).get(childPosition).getName());
            }
            //含有选中保险
            if (prices!=null) {
                // A coverage whose ID is a key in the price map is struck through; the map's
                // values are not read here.
                if (prices.containsKey(children.get(groupPosition).get(childPosition).getInsuranceID())) {
                    name.setPaintFlags(name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                }
                
            }
        } else {
            // A name judged empty shows the hyphen string resource and skips the range and
            // strike-through checks.
            name.setText(R.string.hyphen);
        }
        // With no price, the price text is cleared.
        if (children.get(groupPosition).get(childPosition).getPrice() != null) {
            // The price shows as ￥ followed by BigDecimal.toString, e.g. 12.50 gives ￥12.50.
            price.setText("￥" + children.get(groupPosition).get(childPosition).getPrice().toString());
        } else {
            price.setText("");
        }

        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {

        // Children are not selectable, so child rows take no list click events.
        return false;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Re-expanding every group keeps the list fully open after each data change; because it
        // loops over getGroupCount, nothing expands while the child lists are null.
        for (int i = 0; i < getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    public final void setPrices(Map<Integer, BigDecimal> prices) {
        this.prices = prices;
    }

    /**
     * Only stores the state; the list must be redrawn before the arrow changes.
     */
    public final void onClick(int checkedGroup, boolean checkedFlag) {
        this.checkedGroup = checkedGroup;
        this.checkedFlag = checkedFlag;
    }

}
