/*
 * Runnable that calls JniGameCallback.receiveMissionPrizeCallback with status 1, a fixed message
 * string and the fixed last argument 1.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$57 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$57(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.receiveMissionPrizeCallback(1, "领取失败：服务端数据异常", 1);
    }
}
