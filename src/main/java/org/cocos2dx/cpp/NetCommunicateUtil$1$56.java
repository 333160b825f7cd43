/*
 * Runnable that displays a fixed message string as a toast on the captured Activity through
 * IPassPort.DEFAULT.showToast, passing -65536 unchanged as the third argument.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$56 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final Activity activity;

    NetCommunicateUtil$1$56(NetCommunicateUtil$1 outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    public final void run() {
        IPassPort.DEFAULT.showToast(this.activity, "服务端返回数据异常", -65536);
    }
}
