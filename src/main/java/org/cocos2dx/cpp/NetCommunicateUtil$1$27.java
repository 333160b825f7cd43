/*
 * Runnable that forwards its captured string to JniGameCallback.singlePassInfoCallback with the
 * fixed status 1 when run.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$27 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$27(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.singlePassInfoCallback(1, this.data);
    }
}
