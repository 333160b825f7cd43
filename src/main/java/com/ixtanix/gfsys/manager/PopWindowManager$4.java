/*
 * Refresh button handler. It shows the progress dialog, then requests page 1 of the player's
 * friends with isMain false; the reply is handled as message 1, which dismisses the dialog and
 * replaces the list.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class PopWindowManager$4 implements View.OnClickListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$4(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        manager.showProgressDialog(activity, "正在刷新，请稍后...");
        manager.getFriendByPlayer(activity, 1, false);
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
    }
}
