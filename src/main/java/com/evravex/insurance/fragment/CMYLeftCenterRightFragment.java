/*
 * Tabbed pager fragment: up to four radio tabs sit above a lockable CMYViewPager. setupTabs fills
 * the tabs from a list of tags and backs the pager with the given fragments. A String tag becomes
 * a plain tab label. A List tag gets a drop-down arrow and shows its first item, and showDropDown
 * can list its choices in a pop-up under the tab. Tab clicks, page changes and drop-down picks are
 * handled by listener objects that receive this fragment.
 */
package com.evravex.insurance.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.BaseItemAdapter;
import com.evravex.insurance.adapter.CMYLeftCenterRightAdapter;
import com.evravex.insurance.view.CMYViewPager;
import com.evravex.insurance.view.InflatedPopupWindow;
import com.evravex.insurance.view.OptionPopupWindow;
import com.evravex.insurance.view.OptionSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CMYLeftCenterRightFragment extends CMYFragment {

	public CMYLeftCenterRightAdapter adapter;
	public RadioGroup tabGroup;
	private RadioButton thirdTab;
	private RadioButton fourthTab;
	private RadioButton firstTab;
	private RadioButton secondTab;
	List<RadioButton> tabButtons;
	boolean fullWidth = false;
	public CMYViewPager viewPager;	
	boolean pagerLocked = false;
	protected OptionPopupWindow dropDownMenu;
	public int selectedIndex;
	
	/**
	 * One counter per tag, all reset to zero by setupTabs.
	 */
	Integer[] pageCounts;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root =  inflater.inflate(R.layout.cmycomposite,null);
        viewPager = (CMYViewPager) root.findViewById(R.id.viewpager);
        // The pages go into the activity's fragment manager, which finds their container by id in
        // the whole activity, where another tab's pager has the same id: each pager takes its own.
        viewPager.setId(View.generateViewId());
        
		tabButtons = new ArrayList<RadioButton>();
		thirdTab = (RadioButton) root.findViewById(R.id.third_tab);
		fourthTab = (RadioButton) root.findViewById(R.id.fourth_tab);
		firstTab = (RadioButton) root.findViewById(R.id.first_tab);
		secondTab = (RadioButton) root.findViewById(R.id.second_tab);
		tabGroup = (RadioGroup) root.findViewById(R.id.tab_bar);
        return root;
	}

	/**
	 * A null tag leaves the tab untouched and out of tabButtons. A tag that is neither a String
	 * nor a List is still tagged, shown and given the click listener, but its text stays as laid
	 * out.
	 */
	private void setupTab(RadioButton tab, Object tag) {
		if (tag != null) {
			if (tag instanceof String) {
				tab.setText((String) tag);
			} else if (tag instanceof List<?>) {
				List<?> list = (List<?>) tag;
				Resources res = getActivity().getResources();
				Drawable drawable = res
						.getDrawable(R.drawable.popwindow);
				// setCompoundDrawables draws nothing unless bounds are set, so the bounds take the
				// drawable's minimum size.
				drawable.setBounds(0, 0,
						drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tab.setCompoundDrawables(null, null, drawable,
						null);
				// The list's first item is cast to CharSequence, so the list must not be empty and
				// that item must be text.
				tab.setText((CharSequence) list.get(0));
			}
			tab.setTag(tag);
			tab.setVisibility(View.VISIBLE);
			tabButtons.add(tab);
			tab.setOnClickListener(tabClickListener);
		}
	}
	
	protected final void setupTabs(List<?> tags, List<Fragment> fragments){
		if(tags == null || tags.size() == 0){
			return;
		}
		// thirdTab is checked because it always takes tags.get(0).
		thirdTab.setChecked(true);
		tabButtons.clear();
		pageCounts = new Integer[tags.size()];
		for(int i = 0; i < pageCounts.length;i++){
			pageCounts[i] = 0;
		}
        // Example: with three tags, thirdTab gets tag 0, fourthTab tag 1 and secondTab tag 2, and
        // firstTab is left as laid out. With more than four tags no tab is set up, but the pager
        // is still built.
        switch (tags.size()){
        case 4:
            setupTab(thirdTab, tags.get(0));
            setupTab(fourthTab, tags.get(1));
            setupTab(firstTab, tags.get(2));
            setupTab(secondTab, tags.get(3));
            break;
        case 3:
            setupTab(thirdTab, tags.get(0));
            setupTab(fourthTab, tags.get(1));
        	setupTab(secondTab, tags.get(2));
        	break;
        case 2:
        	setupTab(thirdTab, tags.get(0));
        	setupTab(secondTab, tags.get(1));
        	break;
        case 1:
            setupTab(thirdTab, tags.get(0));
            break;
        default:
        	break;
        }
        adapter = new CMYLeftCenterRightAdapter(getFragmentManager(), fragments);
        // The offscreen limit equals the page count, so every page fragment stays alive once
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	public void onTabPageSelected(Integer[] tabPosition,int page){
		
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new LeftCenterPageListener(this);

    private View.OnClickListener tabClickListener = new RadioTabClickListener(this);

    public final void lockViewPager() {
        pagerLocked = true;
        viewPager.setLocked(true);
    }

	/**
	 * 在标签下方弹出下拉选项
	 */
	void showDropDown(List<String> items, View anchor) {
		// The pop-up, its adapter and its listener are made once and reused, and the width is
		// fixed at creation. Example: a 900 px tab bar gives a 300 px pop-up when fullWidth is
		// false. Later width changes are not applied.
		if (dropDownMenu == null) {
			int thirdWidth = tabGroup.getWidth() / 3;
			int width = fullWidth ? tabGroup.getWidth() : thirdWidth;
			dropDownMenu = new InflatedPopupWindow(activity, width);
			dropDownAdapter = new BaseItemAdapter<String>(activity);
			dropDownMenu.setSelectListener(dropDownListener);
		}
		dropDownAdapter.setItems(items);
		dropDownMenu.setAdapter(dropDownAdapter);
		dropDownMenu.showAsDropDown(anchor);
	}
	
	int pagerPosition = 0;
	
	BaseItemAdapter<String> dropDownAdapter = null;
	
	OptionSelectListener dropDownListener = new ItemSelectListener(this);
	
	@Override
	public void onResponse(JsonObject response) {
		
	}

	
	
}
