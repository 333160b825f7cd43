/*
 * Runnable that forwards a captured advice-info string unchanged to
 * JniGameCallback.adviceInfoCallback; run never reads the stored outer reference.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$74 implements Runnable {
    
    private final String adviceInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$74(final NetCommunicateUtil$1 this$1, final String val$adviceInfo) {
        this.this$1 = this$1;
        this.adviceInfo = val$adviceInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.adviceInfoCallback(this.adviceInfo);
    }
}
