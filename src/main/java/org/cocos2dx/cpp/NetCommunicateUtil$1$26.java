/*
 * Hands the stored string, unparsed, to buyPropCallback when run, the same call
 * NetCommunicateUtil$1$24 makes.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$26 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final String data;

    NetCommunicateUtil$1$26(NetCommunicateUtil$1 this$2, String userListStr) {
        this.parent = this$2;
        this.data = userListStr;
    }

    public final void run() {
    	JniGameCallback.buyPropCallback(this.data);
    }
}
