/*
 * Runnable that forwards its captured string unchanged to JniGameCallback.meetsInfoCallback when
 * run, holding no other state.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$42 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$42(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.meetsInfoCallback(this.data);
    }
}
