/*
 * Invite button handler. After notifying ChatManager's music listener, it calls the sharePlatForm
 * overload without an icon, which goes through PassPortYYBExecuter and has no share-result
 * callback.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class PopWindowManager$3 implements View.OnClickListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$3(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
        manager.sharePlatForm(activity);
    }
}
