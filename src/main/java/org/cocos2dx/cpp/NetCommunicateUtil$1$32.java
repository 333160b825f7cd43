package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$32 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$32(NetCommunicateUtil$1 outer, String str) {
        this.outer = outer;
        this.data = str;
    }

    /**
     * Sends rank text only. Unlike the variant with records, no head icons load.
     */
    public final void run() {
        JniGameCallback.matchRankInfoCallback(this.data);
    }
}
