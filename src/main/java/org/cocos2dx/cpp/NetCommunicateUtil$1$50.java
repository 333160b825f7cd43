/*
 * Runnable that calls JniGameCallback.signCallback with status 1 and a fixed message string,
 * taking no captured data.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$50 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$50(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.signCallback(1, "服务端数据异常");
    }
}
