/*
 * Deletes one friend. It closes the confirmation dialog and, only when a login is known, shows a
 * progress dialog and sends a "del" user-action request. The music listener is notified either
 * way.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.entry.FriendEntry;

final class PopWindowManager$7 implements View.OnClickListener {
    final PopWindowManager manager;
    private final Activity activity;
    private final FriendEntry entry;

    PopWindowManager$7(PopWindowManager manager, Activity activity, FriendEntry entry) {
        this.manager = manager;
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        manager.dismissDelDialog();
        if (manager.loginMsg != null) {
            manager.showProgressDialog(activity, "正在删除好友，请稍后...");
            // The friend's userId is sent both as text and parsed to int. A non-numeric id
            // therefore throws NumberFormatException here, after the progress dialog is already
            // showing.
            SocketClient.send(SocialProtocol.userActionRequest("del", manager.loginMsg.id, entry.userId,
                    Integer.parseInt(entry.userId)));
        }
        if (ChatManager.getInstances().getMusicClickListener() != null) {
            ChatManager.getInstances().getMusicClickListener().onClick(1);
        }
    }
}
