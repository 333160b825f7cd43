/*
 * Holds one advice-info string and passes it to JniGameCallback.adviceInfoCallback when run, the
 * same behaviour as NetCommunicateUtil$1$74.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$75 implements Runnable {
    
    private final String adviceInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$75(final NetCommunicateUtil$1 this$1, final String val$adviceInfo) {
        this.this$1 = this$1;
        this.adviceInfo = val$adviceInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.adviceInfoCallback(this.adviceInfo);
    }
}
