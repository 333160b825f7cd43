/*
 * Handles clicks on the friend list's swipe menu. Index 0, the only item the menu creator adds,
 * opens the delete confirmation; any other index is ignored.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.widget.swipemenulistview.SwipeMenu;
import com.ixtanix.gfsys.widget.swipemenulistview.SwipeMenuListView;

/**
 * 删除菜单点击
 */
final class PopWindowManager$19 implements SwipeMenuListView.OnMenuItemClickListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$19(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
        case 0:
            if (ChatManager.getInstances().getMusicClickListener() != null) {
                ChatManager.getInstances().getMusicClickListener().onClick(1);
            }
            // position is the swiped row in homeAdapter, so the FriendEntry passed is that row's
            // friend, and it becomes the target of the delete request.
            manager.showDelGFDialog(activity, manager.homeAdapter.getItem(position));
            break;
        default:
            break;
        }
    }
}
