/*
 * Runnable that sends the same captured string to JniGameCallback.noticeCallback twice, first with
 * kind 0 and then with kind 1, downloading no images.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$40 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;

    NetCommunicateUtil$1$40(NetCommunicateUtil$1 outer, String data) {
        this.outer = outer;
        this.data = data;
    }

    public final void run() {
        JniGameCallback.noticeCallback(0, this.data);
        JniGameCallback.noticeCallback(1, this.data);
    }
}
