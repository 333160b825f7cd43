/*
 * Runnable that calls JniGameCallback.startGame1v1Callback with the fixed argument 0 and carries
 * no other data.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$33 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$33(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.startGame1v1Callback(0);
    }
}
