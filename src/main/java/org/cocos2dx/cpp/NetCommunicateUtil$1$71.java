/*
 * Calls reconnectCallback with all numbers zero and all strings empty, carrying none of the match
 * data NetCommunicateUtil$1$72 sends.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$71 implements Runnable {
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$71(final NetCommunicateUtil$1 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public final void run() {
        JniGameCallback.reconnectCallback(0, 0, 0, "", 0, 0, 0, "", "", "", "");
    }
}
