/*
 * Stand-in for the swipe-menu list library's menu creator (com.swipelistview). The app's creators
 * implement it under either of its two method names, create or a; each default hands on to the
 * other, so a creator overrides one of them.
 */
package com.swipelistview;

public interface SwipeMenuCreator extends c {

	default void create(SwipeMenu menu) {
		a(menu);
	}

	@Override
	default void a(SwipeMenu menu) {
		create(menu);
	}
}
