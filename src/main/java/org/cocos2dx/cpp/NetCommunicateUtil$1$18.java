/*
 * Handles a declined invite. It calls acceptInviteVs with first argument 1 and the same type
 * codes: 0 for "vs", 1 for "alliance2" and 3 for "group".
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.ixtanix.protocol.AcceptInfo;

final class NetCommunicateUtil$1$18 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final AcceptInfo accept;
    private final Activity activity;

    NetCommunicateUtil$1$18(NetCommunicateUtil$1 this$2, AcceptInfo pL, Activity activity) {
        this.parent = this$2;
        this.accept = pL;
        this.activity = activity;
    }

    public final void run() {
        if ("vs".equals(this.accept.type)) {
            JniGameCallback.acceptInviteVs(1, this.accept.userId, 0);
        } else if ("alliance2".equals(this.accept.type)) {
            JniGameCallback.acceptInviteVs(1, this.accept.userId, 1);
        } else if ("group".equals(this.accept.type)) {
            JniGameCallback.acceptInviteVs(1, this.accept.userId, 3);
            // Only the "group" branch shows a toast; the "vs" and "alliance2" declines only reach
            // the callback.
            this.activity.runOnUiThread(new NetCommunicateUtil$1$18$1(this, this.activity));
        }
    }
}
