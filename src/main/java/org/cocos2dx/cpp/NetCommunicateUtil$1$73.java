/*
 * Identical to NetCommunicateUtil$1$71: a reconnectCallback with every numeric argument zero and
 * every string argument empty.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$73 implements Runnable {
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$73(final NetCommunicateUtil$1 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public final void run() {
        JniGameCallback.reconnectCallback(0, 0, 0, "", 0, 0, 0, "", "", "", "");
    }
}
