/*
 * Team button handler. It closes the friend dialog first, then calls the OnTeamClickListener given
 * to showGFPage if there is one, and notifies the music listener.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class PopWindowManager$5 implements View.OnClickListener {
    final PopWindowManager manager;

    PopWindowManager$5(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        manager.dismissDialog();
        if (manager.onTeamClickListener != null) {
            manager.onTeamClickListener.onClick();
        }
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
    }
}
