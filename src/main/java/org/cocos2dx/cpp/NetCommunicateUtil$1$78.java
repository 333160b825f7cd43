/*
 * Runnable that hands a materials JSON string, supplied at construction, unchanged to
 * JniGameCallback.createMetarialsCallback when it runs.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$78 implements Runnable {
    
    private final String metarialsJson;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$78(final NetCommunicateUtil$1 this$1, final String val$metarialsJson) {
        this.this$1 = this$1;
        this.metarialsJson = val$metarialsJson;
    }
    
    @Override
    public final void run() {
        JniGameCallback.createMetarialsCallback(this.metarialsJson);
    }
}
