/*
 * Callback contract: an implementation is given a SwipeMenu to fill in.
 */
package com.ixtanix.gfsys.widget.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
