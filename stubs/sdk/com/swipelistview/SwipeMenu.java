/*
 * Stand-in for the swipe-menu list library's menu (com.swipelistview): the buttons a creator adds
 * for one row, in order; a tap on button i reports index i.
 */
package com.swipelistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public void a(SwipeMenuItem item) {
		items.add(item);
	}
}
