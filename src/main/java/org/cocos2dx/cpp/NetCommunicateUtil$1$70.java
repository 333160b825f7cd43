/*
 * Runnable that forwards the props, desc and link fields of a captured PropInfo, in that order, to
 * JniGameCallback.exitHintInfoCallback.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.PropInfo;

final class NetCommunicateUtil$1$70 implements Runnable {
    
    private final PropInfo exitHintInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$70(final NetCommunicateUtil$1 this$1, final PropInfo val$exitHintInfo) {
        this.this$1 = this$1;
        this.exitHintInfo = val$exitHintInfo;
    }
    
    @Override
    public final void run() {
        // Fields are passed through as stored, with no conversion or null handling.
        JniGameCallback.exitHintInfoCallback(this.exitHintInfo.props, this.exitHintInfo.desc, this.exitHintInfo.link);
    }
}
