/*
 * Runnable that forwards its captured string to JniGameCallback.matchInfoCallback with the fixed
 * first argument 0 when run.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$30 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$30(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.matchInfoCallback(0, this.data);
    }
}
