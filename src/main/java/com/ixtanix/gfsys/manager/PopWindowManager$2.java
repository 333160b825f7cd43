/*
 * Add-friend button handler on the friend dialog. It opens the add-friend dialog with a callback
 * that reloads the friend list if anything was added.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

/**
 * 添加好友
 */
final class PopWindowManager$2 implements View.OnClickListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$2(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
        // After an earlier successful add, the cached system list is dropped and the flag reset.
        // The next dialog then starts fresh, and its dismissal reports only adds made in it.
        if (manager.addGFAdapter != null && manager.addGFAdapter.isAddGfSuccess()) {
            manager.friendSystemList = null;
            manager.addGFAdapter.setAddGfSuccess(false);
        }
        manager.showAddGFWindow(activity, new PopWindowManager$2$1(this, activity));
    }
}
