/*
 * Shows the same red toast as NetCommunicateUtil$1$1, saying the server returned abnormal data, on
 * the activity passed to the constructor.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$10 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final Activity activity;

    NetCommunicateUtil$1$10(NetCommunicateUtil$1 this$2, Activity activity) {
        this.parent = this$2;
        this.activity = activity;
    }

    public final void run() {
        IPassPort.DEFAULT.showToast(this.activity, "服务端返回数据异常", Color.RED);
    }
}
