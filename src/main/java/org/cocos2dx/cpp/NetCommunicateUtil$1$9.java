/*
 * Runnable that forwards a special-prop-info string, fixed at construction, unchanged to
 * JniGameCallback.useSpecialPropInfoCallback whenever it is run.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$9 implements Runnable {
    
    private final String specialPropInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$9(final NetCommunicateUtil$1 this$1, final String val$specialPropInfo) {
        this.this$1 = this$1;
        this.specialPropInfo = val$specialPropInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.useSpecialPropInfoCallback(this.specialPropInfo);
    }
}
