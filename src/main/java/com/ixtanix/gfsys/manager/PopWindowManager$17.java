/*
 * Close-button handler for the friend dialog. It dismisses the dialog through dismissDialog, which
 * also clears the dialog field, then calls ChatManager's music click listener with 1 when one is
 * registered.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class PopWindowManager$17 implements View.OnClickListener {
    final PopWindowManager manager;

    PopWindowManager$17(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        manager.dismissDialog();
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
    }
}
