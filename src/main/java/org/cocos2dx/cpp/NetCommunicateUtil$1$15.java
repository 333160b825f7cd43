/*
 * Calls receiveInviteVs with empty content and user id and type -1, outside the 0, 1 and 3 codes.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$15 implements Runnable {
    final NetCommunicateUtil$1 parent;

    NetCommunicateUtil$1$15(NetCommunicateUtil$1 this$2) {
        this.parent = this$2;
    }

    public final void run() {
        JniGameCallback.receiveInviteVs("", "", -1);
    }
}
