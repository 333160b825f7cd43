/*
 * Listener for dismissal of the mail page opened by GameCoreCommunicateService$72. It refreshes
 * prop messages, then forwards a mail-info callback to the native side on the GL render thread.
 */
package org.cocos2dx.cpp;

import com.ixtanix.chatsys.IMailBase$OnMailDismissListener;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class GameCoreCommunicateService$72$1 implements IMailBase$OnMailDismissListener {
    final GameCoreCommunicateService$72 outer;
    
    GameCoreCommunicateService$72$1(final GameCoreCommunicateService$72 gameCoreCommunicateService$72) {
        this.outer = gameCoreCommunicateService$72;
    }
    
    @Override
    public final void onDismiss() {
        BoundaryUtil.updatePropMsg();
        // Queued on the surface view's render thread so that the native callback runs there, not
        // on the thread that delivered the dismissal. updatePropMsg has already run before this.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$72$1$1(this));
    }
}
