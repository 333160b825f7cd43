/*
 * Runnable that turns a captured ChargeResult into one JniGameCallback.chargeCallback call
 * carrying its id, a numeric status and its description.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.ChargeResult;

final class NetCommunicateUtil$1$65 implements Runnable {
    
    private final ChargeResult chargeResult;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$65(final NetCommunicateUtil$1 this$1, final ChargeResult val$chargeResult) {
        this.this$1 = this$1;
        this.chargeResult = val$chargeResult;
    }
    
    @Override
    public final void run() {
        // The boolean is inverted into a code: result true sends 0 and false sends 1.
        JniGameCallback.chargeCallback(this.chargeResult.id, this.chargeResult.result ? 0 : 1, this.chargeResult.desc);
    }
}
