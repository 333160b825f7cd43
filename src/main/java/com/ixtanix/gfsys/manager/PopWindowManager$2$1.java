/*
 * Dismiss callback that the add-friend button passes to showAddGFWindow. When the add dialog
 * closes after a friend was added, it reloads page 1 of the friend list with isMain false.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;

import com.ixtanix.gfsys.IGFBase;

/**
 * 添加好友成功后刷新好友列表
 */
final class PopWindowManager$2$1 implements IGFBase.OnAddGFDialogDismissListener {
    final PopWindowManager$2 parent;
    private final Activity activity;

    PopWindowManager$2$1(PopWindowManager$2 parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(boolean iSsuccess) {
        if (iSsuccess)
            parent.manager.getFriendByPlayer(activity, 1, false);
    }
}
