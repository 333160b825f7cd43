package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$29 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$29(NetCommunicateUtil$1 outer, String str) {
        this.outer = outer;
        this.data = str;
    }

    /**
     * Hands the captured string to the single-pass result callback unchanged.
     */
    public final void run() {
        JniGameCallback.singlePassResultCallback(this.data);
    }
}
