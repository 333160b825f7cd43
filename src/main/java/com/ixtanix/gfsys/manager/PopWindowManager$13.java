/*
 * Loads the next page of the add-friend list when scrolling stops at its end. onScroll records the
 * index just past the last visible row in the shared lastItem. onScrollStateChanged compares that
 * index with the adapter count and, depending on isSearch, requests the next search or system
 * page.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.widget.AbsListView;

final class PopWindowManager$13 implements AbsListView.OnScrollListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$13(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        manager.lastItem = firstVisibleItem + visibleItemCount;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // scrollState 0 means idle. For example, rows 12 to 19 visible give lastItem 20; with a
        // count of 20, the next page is requested.
        if (manager.lastItem == manager.addGFAdapter.getCount() && scrollState == 0) {
            if (manager.isSearch) {
                if (!manager.mSearchHasRequestedMore) {
                    // The flag is set before sending, so repeated idle events at the bottom send
                    // one request until the handler clears it.
                    manager.mSearchHasRequestedMore = true;
                    manager.searchPlayerNum++;
                    manager.getSearchFriendSystem(activity, manager.searchPlayerNum, manager.editString);
                }
            } else {
                if (!manager.mAddHasRequestedMore) {
                    manager.mAddHasRequestedMore = true;
                    manager.systemNum++;
                    manager.getFriendBySystem(activity, manager.systemNum);
                }
            }
        }
    }
}
