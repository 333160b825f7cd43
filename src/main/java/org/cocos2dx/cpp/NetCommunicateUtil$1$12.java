/*
 * Forwards the payload's code and message to initGameCallback, with 1 fixed as the second argument
 * and 0 as the fourth.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.ResponsePayload;

final class NetCommunicateUtil$1$12 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final ResponsePayload payload;

    NetCommunicateUtil$1$12(NetCommunicateUtil$1 this$2, ResponsePayload info) {
        this.parent = this$2;
        this.payload = info;
    }

    public final void run() {
        JniGameCallback.initGameCallback(this.payload.code, 1, this.payload.message, 0);
    }
}
