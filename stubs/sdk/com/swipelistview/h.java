/*
 * Stand-in for the swipe-menu list library's menu click listener (com.swipelistview, under the
 * short name the app uses): a(row position, menu item index); returning false closes the menu.
 */
package com.swipelistview;

public interface h {

	boolean a(int position, int index);
}
