package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$19$1 implements Runnable {
    final NetCommunicateUtil$1$19 parent;
    private final Activity activity;

    NetCommunicateUtil$1$19$1(NetCommunicateUtil$1$19 this$3, Activity activity) {
        this.parent = this$3;
        this.activity = activity;
    }

    /**
     * Red toast for a cancelled group invite. It is shown only when the cancel came from another
     * user.
     */
    public final void run() {
        IPassPort.DEFAULT.showToast(this.activity, "对方取消了组建战队的邀请", Color.RED);
    }
}
