/*
 * Runnable that forwards its captured string to JniGameCallback.matchRankInfoCallback and, unlike
 * the record-carrying variant, loads no head icons.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$32 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$32(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.matchRankInfoCallback(this.data);
    }
}
