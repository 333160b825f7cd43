/*
 * Runnable that forwards its captured string unchanged to JniLoginCallback.configInfoCallback when
 * run, keeping no state besides the outer reference.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$58 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$58(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniLoginCallback.configInfoCallback(this.data);
    }
}
