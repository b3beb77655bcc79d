/*
 * Shows insurance details as an always-expanded list: group titles come from a string list, and
 * each child row shows the Title and Service texts of a CMYInsuranceInfoVO. Group and child lists
 * are matched by index. Both lists must be non-null, and the child list needs an entry for every
 * group, because the counts read them directly. Each data change re-expands every group through
 * the list view passed in, so that list view must be the one using this adapter.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.module.vo.CMYInsuranceInfoVO;

import java.util.List;

/***
 * 保险详情adapter
 * 
 */

public final class InsuranceInfoAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> groups;
	private List<List<CMYInsuranceInfoVO>> children;
	private ExpandableListView listView;

	public InsuranceInfoAdapter(Context context, List<String> groups,
			List<List<CMYInsuranceInfoVO>> children,
			ExpandableListView listView) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		this.listView = listView;
	}

	@Override
	public final int getGroupCount() {

		return groups.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {

		// Throws if the child list has fewer entries than the group list.
		return children.get(groupPosition).size();

	}

	@Override
	public final Object getGroup(int groupPosition) {

		return groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {

		return children.get(groupPosition).get(childPosition);

	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Child ids are unique only within a group, and hasStableIds returns false, so the list
		// does not rely on them across changes.
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(final int groupPosition, boolean isExpanded,
			View v, ViewGroup parent) {

		View view = v;
		if (view == null) {
			// Reuses the insurance group layout but fills only its title text; the arrow image is
			// left as the layout or recycled view has it.
			view = LayoutInflater.from(context).inflate(
					R.layout.view_list_insurance_group, null);
		}

		TextView textView = (TextView) view.findViewById(R.id.group_text);
		textView.setText(groups.get(groupPosition));

		return view;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View v, ViewGroup parent) {
		View view = v;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.view_list_insurance_info_child, null);
		}
		TextView title = (TextView) view
				.findViewById(R.id.insurance_info_service_title);
		TextView service = (TextView) view
				.findViewById(R.id.insurance_info_service);
		// Title and Service are read as public fields of the VO, so a null value shows as empty
		// text.
		title.setText(children.get(groupPosition).get(childPosition).Title);
		service.setText(children.get(groupPosition).get(childPosition).Service);

		return view;
	}

	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Expands each group after every change so child rows stay visible without a tap.
		for (int i = 0; i < getGroupCount(); i++) {
			listView.expandGroup(i);
		}
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are display-only and take no list click events.
		return false;
	}

}
