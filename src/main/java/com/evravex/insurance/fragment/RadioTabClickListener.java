/*
 * Handles a tap on a tab radio button: it finds the button's index by view id, stores it as
 * selectedIndex, then acts on the button's tag. A String tag moves the pager to that page. A List
 * tag opens a drop-down of its items when the pager is locked, anchored to the whole tab group in
 * fullWidth mode or to the button otherwise, and moves the pager like a String tag when unlocked.
 */
package com.evravex.insurance.fragment;

import android.view.View;
import android.widget.RadioButton;

import java.util.List;

final class RadioTabClickListener implements View.OnClickListener {
    final CMYLeftCenterRightFragment outerFragment;

    RadioTabClickListener(CMYLeftCenterRightFragment fragment) {
        this.outerFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // If no button matches, selectedIndex keeps its earlier value; a tag of any other type
        // leads to no action.
        for (int i = 0; i < outerFragment.tabButtons.size(); i++) {
            if (this.outerFragment.tabButtons.get(i).getId() == id) {
                outerFragment.selectedIndex = i;
            }
        }
        RadioButton tabButton = outerFragment.tabButtons.get(outerFragment.selectedIndex);
        Object tab = tabButton.getTag();
        if (tab instanceof String) {
            if (outerFragment.pagerLocked) {
                outerFragment.viewPager.setCurrentItem(outerFragment.selectedIndex);
            } else {
                outerFragment.viewPager.setScrollEnabled(true);
                outerFragment.viewPager.setCurrentItem(outerFragment.selectedIndex);
            }
        } else if (tab instanceof List) {
            if (outerFragment.pagerLocked) {
                if (outerFragment.fullWidth) {
                    outerFragment.showDropDown((List) tab, outerFragment.tabGroup);
                } else {
                    outerFragment.showDropDown((List) tab, (View) outerFragment.tabButtons.get(outerFragment.selectedIndex));
                }
            } else {
                outerFragment.viewPager.setScrollEnabled(true);
                outerFragment.viewPager.setCurrentItem(outerFragment.selectedIndex);
            }
        }
    }
}
