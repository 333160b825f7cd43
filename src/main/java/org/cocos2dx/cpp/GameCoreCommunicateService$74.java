/*
 * Chat dismissal listener that queues GameCoreCommunicateService$74$1 on the GL render thread, so
 * chatClose is called there and not on the dismissing thread.
 */
package org.cocos2dx.cpp;

import com.ixtanix.chatsys.IChatBase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

// 聊天关闭回调
final class GameCoreCommunicateService$74 implements IChatBase.OnChatDismissListener {
    @Override
    public final void onDismiss() {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$74$1(this));
    }
}
