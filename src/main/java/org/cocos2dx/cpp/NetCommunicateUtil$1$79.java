/*
 * Runnable that only calls JniGameCallback.netDisconnectCallback, passing no arguments and reading
 * no state.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$79 implements Runnable {
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$79(final NetCommunicateUtil$1 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public final void run() {
        JniGameCallback.netDisconnectCallback();
    }
}
