/*
 * Runnable that reports through JniGameCallback.signInfoCallback with status 1, an empty
 * description, three zero numbers and the captured string.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$49 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$49(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.signInfoCallback(1, "", 0, 0, 0, this.data);
    }
}
