/*
 * Stand-in for the swipe-menu list library's menu creator (com.swipelistview, under the short name
 * the app uses): fills the menu of each row.
 */
package com.swipelistview;

public interface c {

	void a(SwipeMenu menu);
}
