/*
 * Runnable that only calls JniGameCallback.netConnectCallback, passing no arguments and keeping no
 * state of its own.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$77 implements Runnable {
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$77(final NetCommunicateUtil$1 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public final void run() {
        JniGameCallback.netConnectCallback();
    }
}
