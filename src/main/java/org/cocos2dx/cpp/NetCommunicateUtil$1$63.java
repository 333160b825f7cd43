/*
 * Runnable that forwards a charge-info string, fixed at construction, unchanged to
 * JniGameCallback.chargeInfoCallback; run never reads the stored outer NetCommunicateUtil$1
 * reference.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$63 implements Runnable {
    
    private final String chargeInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$63(final NetCommunicateUtil$1 this$1, final String val$chargeInfo) {
        this.this$1 = this$1;
        this.chargeInfo = val$chargeInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.chargeInfoCallback(this.chargeInfo);
    }
}
