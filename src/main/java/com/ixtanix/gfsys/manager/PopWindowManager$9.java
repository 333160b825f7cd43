/*
 * Close-button handler for the add-friend dialog. Dismissing runs the listener set in
 * initAddGfWindow, which reports the add-success flag; the music listener is then notified.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

/**
 * 关闭添加好友界面
 */
final class PopWindowManager$9 implements View.OnClickListener {
    final PopWindowManager manager;

    PopWindowManager$9(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        manager.dismissAddGFDialog();
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
    }
}
