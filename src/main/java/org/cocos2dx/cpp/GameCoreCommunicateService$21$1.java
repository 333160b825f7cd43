/*
 * Runs once the delay set up by its outer runnable has passed, and forwards the captured result
 * into the surface view's event queue, where a further runnable reports it.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class GameCoreCommunicateService$21$1 implements Runnable {
	final GameCoreCommunicateService$21 this$1;
    private final String val$result;

    GameCoreCommunicateService$21$1(GameCoreCommunicateService$21 this$1,
			String str) {
		this.this$1 = this$1;
		this.val$result = str;
	}

	@Override
	public final void run() {
        // Hand the result over to the GL thread
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$21$1$1(this, this.val$result));
    }
}
