/*
 * Runnable that takes the userId from a captured UserInfo2 and passes it to
 * JniGameCallback.invite2v2StartCallback; no other UserInfo2 field is sent.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.UserInfo2;

final class NetCommunicateUtil$1$76 implements Runnable {
    
    private final UserInfo2 inviteInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$76(final NetCommunicateUtil$1 this$1, final UserInfo2 val$inviteInfo) {
        this.this$1 = this$1;
        this.inviteInfo = val$inviteInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.invite2v2StartCallback(this.inviteInfo.userId);
    }
}
