/*
 * Runnable that reports through JniGameCallback.missionInfoCallback with an empty summary, the
 * captured string and kind 0, downloading no icons.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$54 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$54(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.missionInfoCallback("", this.data, 0);
    }
}
