/*
 * Handles a choice from a tab's drop-down: it records the option in pageCounts for the selected
 * tab and shows its text on that tab. It notifies the fragment directly when that tab's page is
 * already showing, then moves the pager there, enabling scrolling first when the pager is not
 * locked.
 */
package com.evravex.insurance.fragment;

import com.evravex.insurance.view.OptionSelectListener;

final class ItemSelectListener implements OptionSelectListener {

    final CMYLeftCenterRightFragment outerFragment;

    ItemSelectListener(CMYLeftCenterRightFragment fragment) {
        this.outerFragment = fragment;
    }

    @Override
    public final void onOptionSelected(int position) {
        this.outerFragment.pageCounts[outerFragment.selectedIndex] = position;
        String str = (String) outerFragment.dropDownAdapter.getItem(position);
        this.outerFragment.tabButtons.get(outerFragment.selectedIndex).setText(str);
        // Needed because moving the pager to the page it already shows raises no onPageSelected.
        if (outerFragment.selectedIndex == outerFragment.pagerPosition) {
            outerFragment.onTabPageSelected(outerFragment.pageCounts, outerFragment.selectedIndex);
        }
        if (outerFragment.pagerLocked) {
            outerFragment.viewPager.setCurrentItem(outerFragment.selectedIndex);
        } else {
            outerFragment.viewPager.setScrollEnabled(true);
            outerFragment.viewPager.setCurrentItem(outerFragment.selectedIndex);
        }
    }
}
