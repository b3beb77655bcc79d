/*
 * Stand-in for the wheel picker library's change listener (com.wheel, under the short name the app
 * uses): b(wheel, index) runs each time the wheel's current item changes, with the new index.
 */
package com.wheel;

public interface b {

	void b(WheelView wheel, int index);
}
