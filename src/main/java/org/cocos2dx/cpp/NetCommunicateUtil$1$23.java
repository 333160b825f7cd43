/*
 * Hands the stored string, unparsed, to createMetarialsCallback when run; besides that one call it
 * holds no logic.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$23 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final String data;

    NetCommunicateUtil$1$23(NetCommunicateUtil$1 this$2, String userListStr) {
        this.parent = this$2;
        this.data = userListStr;
    }

    public final void run() {
    	JniGameCallback.createMetarialsCallback(this.data);
    }
}
