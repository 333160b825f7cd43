/*
 * Runnable that calls JniGameCallback.restartGame1v1Callback with the fixed argument 1 and carries
 * no captured data.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$37 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$37(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.restartGame1v1Callback(1);
    }
}
