/*
 * Runnable that calls JniGameCallback.startGame1v1Callback with the fixed argument 1 and carries
 * no other data.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$35 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$35(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.startGame1v1Callback(1);
    }
}
