package org.cocos2dx.cpp;

import com.ixtanix.protocol.ReceiveResult;

final class NetCommunicateUtil$1$55 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final ReceiveResult result;

    NetCommunicateUtil$1$55(NetCommunicateUtil$1 outer, ReceiveResult receiveResult) {
        this.outer = outer;
        this.result = receiveResult;
    }

    /**
     * result maps to 0, otherwise 1. desc and actionId (the mission id) pass through from the result.
     */
    public final void run() {
        JniGameCallback.receiveMissionPrizeCallback(this.result.result ? 0 : 1, this.result.desc, this.result.actionId);
    }
}
