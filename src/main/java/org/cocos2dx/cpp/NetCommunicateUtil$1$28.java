/*
 * Runnable that forwards both a captured status code and a captured string to
 * JniGameCallback.singlePassInfoCallback, so the caller chooses the status instead of a fixed one.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$28 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final int status;
    private final String data;

    NetCommunicateUtil$1$28(NetCommunicateUtil$1 outer, int status, String data) {
        this.outer = outer;
        this.status = status;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.singlePassInfoCallback(this.status, this.data);
    }
}
