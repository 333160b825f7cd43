/*
 * Runnable that passes its captured string to JniGameCallback.taskInfoCallback with first argument
 * 0 and last argument 1 when run.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$6 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$6(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.taskInfoCallback(0, this.data, 1);
    }
}
