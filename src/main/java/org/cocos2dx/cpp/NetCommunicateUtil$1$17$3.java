/*
 * Shows a green toast telling the user the other side accepted their team invite; it is posted by
 * NetCommunicateUtil$1$17 for "group".
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$17$3 implements Runnable {
    final NetCommunicateUtil$1$17 parent;
    private final Activity activity;

    NetCommunicateUtil$1$17$3(NetCommunicateUtil$1$17 this$3, Activity activity) {
        this.parent = this$3;
        this.activity = activity;
    }

    public final void run() {
        IPassPort.DEFAULT.showToast(this.activity, "对方接受了你的组队邀请", Color.GREEN);
    }
}
