/*
 * Holds one charge-info string and, when run, passes it as-is to
 * JniGameCallback.chargeInfoCallback, behaving exactly like NetCommunicateUtil$1$63 apart from the
 * class itself.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$64 implements Runnable {
    
    private final String chargeInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$64(final NetCommunicateUtil$1 this$1, final String val$chargeInfo) {
        this.this$1 = this$1;
        this.chargeInfo = val$chargeInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.chargeInfoCallback(this.chargeInfo);
    }
}
