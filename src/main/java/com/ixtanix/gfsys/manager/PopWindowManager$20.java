/*
 * Requests the next page of the player's friends once scrolling stops with the last row visible.
 * It shares lastItem with the add-friend listener, each setting it from its own list.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.widget.AbsListView;

final class PopWindowManager$20 implements AbsListView.OnScrollListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$20(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        manager.lastItem = firstVisibleItem + visibleItemCount;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (manager.lastItem == manager.homeAdapter.getCount() && scrollState == 0) {
            // mHasRequestedMore blocks duplicate requests until case 2 of the handler clears it
            // after a non-empty page.
            if (!manager.mHasRequestedMore) {
                manager.mHasRequestedMore = true;
                manager.playerNum++;
                manager.getFriendByPlayer(activity, manager.playerNum, false);
            }
        }
    }
}
