/*
 * Runnable that calls JniGameCallback.leaveMeetsCallback with both arguments fixed at 1 and
 * carries no result object.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$43 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$43(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.leaveMeetsCallback(1, 1);
    }
}
