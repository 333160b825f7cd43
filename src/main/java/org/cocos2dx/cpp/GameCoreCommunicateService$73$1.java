/*
 * Receives mail push callbacks registered by GameCoreCommunicateService$73 and relays each pushed
 * value to the native side.
 */
package org.cocos2dx.cpp;

import com.ixtanix.chatsys.IMailBase$OnMailPushMsgCallBackListener;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class GameCoreCommunicateService$73$1 implements IMailBase$OnMailPushMsgCallBackListener {
    final GameCoreCommunicateService$73 outer;
    
    GameCoreCommunicateService$73$1(final GameCoreCommunicateService$73 gameCoreCommunicateService$73) {
        this.outer = gameCoreCommunicateService$73;
    }
    
    @Override
    public final void onCallBack(final int value) {
        // Each push captures its value into a new Runnable queued on the GL render thread, so
        // every push produces its own mailInfoCallback call there.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$73$1$1(this, value));
    }
}
