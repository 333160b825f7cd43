/*
 * Runnable that calls JniGameCallback.buildMeetsCallback with the fixed argument 1 and carries no
 * result object.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$46 implements Runnable {
    final NetCommunicateUtil$1 outer;

    NetCommunicateUtil$1$46(NetCommunicateUtil$1 outer) {
        this.outer = outer;
    }

    public final void run() {
        JniGameCallback.buildMeetsCallback(1);
    }
}
