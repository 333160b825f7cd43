/*
 * Shows a red toast telling the user the other side declined their team invite; it is posted by
 * NetCommunicateUtil$1$18.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$18$1 implements Runnable {
    final NetCommunicateUtil$1$18 parent;
    private final Activity activity;

    NetCommunicateUtil$1$18$1(NetCommunicateUtil$1$18 this$3, Activity activity) {
        this.parent = this$3;
        this.activity = activity;
    }

    public final void run() {
        IPassPort.DEFAULT.showToast(this.activity, "对方拒绝了你的组队邀请", Color.RED);
    }
}
