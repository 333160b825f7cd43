/*
 * Click handler that closes the delete-confirmation dialog without sending anything and notifies
 * ChatManager's music listener when one is registered.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class PopWindowManager$8 implements View.OnClickListener {
    final PopWindowManager manager;

    PopWindowManager$8(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        manager.dismissDelDialog();
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
    }
}
