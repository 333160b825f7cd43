/*
 * Reports a purchase result with a toast on the given activity: green with a fixed success text
 * when success is true, otherwise red.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$25 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final boolean success;
    private final Activity activity;
    private final String message;

    NetCommunicateUtil$1$25(NetCommunicateUtil$1 this$2, boolean success, Activity activity, String info) {
        this.parent = this$2;
        this.success = success;
        this.activity = activity;
        this.message = info;
    }

    public final void run() {
        if (this.success) {
            IPassPort.DEFAULT.showToast(this.activity, "购买成功", Color.GREEN);
        } else {
            // The failure toast is a fixed prefix followed by the message; a null message appends
            // the text "null".
            IPassPort.DEFAULT.showToast(this.activity, new StringBuilder(String.valueOf("购买失败：")).append(this.message).toString(), Color.RED);
        }
    }
}
