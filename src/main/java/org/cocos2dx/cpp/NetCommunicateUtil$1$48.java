package org.cocos2dx.cpp;

import com.ixtanix.protocol.SignInInfo;

final class NetCommunicateUtil$1$48 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final SignInInfo info;
    private final String data;

    NetCommunicateUtil$1$48(NetCommunicateUtil$1 outer, SignInInfo info, String data) {
        this.outer = outer;
        this.info = info;
        this.data = data;
    }

    /**
     * open becomes 0, otherwise 1. desc, month (signed days), sum (total days), price (reward) and
     * data pass through unchanged.
     */
    public final void run() {
        JniGameCallback.signInfoCallback(this.info.open ? 0 : 1, this.info.desc, this.info.month, this.info.sum, this.info.price, this.data);
    }
}
