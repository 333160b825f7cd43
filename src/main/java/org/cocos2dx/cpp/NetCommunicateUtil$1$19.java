/*
 * Handles a cancelled invite by calling cancelInviteVs with the user id, the content and a type
 * code: 0 for "vs", 1 for "alliance2" and 3 for "group". Only for "group" does it also post a red
 * toast to the UI thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.ixtanix.protocol.InviteInfo;

final class NetCommunicateUtil$1$19 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final InviteInfo invite;
    private final Activity activity;

    NetCommunicateUtil$1$19(NetCommunicateUtil$1 this$2, InviteInfo inviteInfo, Activity activity) {
        this.parent = this$2;
        this.invite = inviteInfo;
        this.activity = activity;
    }
    
    public final void run() {
        if ("vs".equals(this.invite.type)) {
            JniGameCallback.cancelInviteVs(this.invite.userId, this.invite.content, 0);
        } else if ("alliance2".equals(this.invite.type)) {
            JniGameCallback.cancelInviteVs(this.invite.userId, this.invite.content, 1);
            if (this.invite.userId != null && !this.invite.userId.equals("") && GameApplication.getInstance().getGameUserId().equals(this.invite.userId)) {
            }
        } else if ("group".equals(this.invite.type)) {
            JniGameCallback.cancelInviteVs(this.invite.userId, this.invite.content, 3);
            // Returns early when the user id is null or empty, or when it equals the local game
            // user id. The toast therefore appears only when someone else cancels.
            if (this.invite.userId == null || this.invite.userId.equals("") || GameApplication.getInstance().getGameUserId().equals(this.invite.userId)) {
                return;
            }
            this.activity.runOnUiThread(new NetCommunicateUtil$1$19$1(this, this.activity));
        }
    }
}
