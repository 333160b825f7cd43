/*
 * Runnable that passes its captured string to JniGameCallback.taskInfoCallback between two fixed
 * arguments of 0 when run.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$34 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$34(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.taskInfoCallback(0, this.data, 0);
    }
}
