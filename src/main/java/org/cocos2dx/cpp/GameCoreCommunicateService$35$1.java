/*
 * Handles the outcome of an add-friend request by queueing a native callback with status 0 on
 * success or 1 on failure, and shows a toast only when the captured result is 1.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.passport.sdk.IPassPort;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class GameCoreCommunicateService$35$1 implements IGFBase.OnGfStatusCallBackListener {
	final GameCoreCommunicateService$35 this$1;
    private final String val$name;
    private final int val$result;

    GameCoreCommunicateService$35$1(GameCoreCommunicateService$35 this$1,
			int i, String str) {
		this.this$1 = this$1;
		this.val$result = i;
		this.val$name = str;
	}

	@Override
	public final void onCallBack(boolean success) {
        if (success) {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$35$1$1(this, this.val$name));
            // With any result other than 1 the outcome is reported silently, through the queued
            // callback alone.
            if (this.val$result == 1) {
                IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "添加好友成功", -16711936);
            }
        } else {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new GameCoreCommunicateService$35$1$2(this, this.val$name));
            // On failure the toast asks the user to try again, and the native side gets status 1.
            if (this.val$result == 1) {
                IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "添加好友失败,请重试...", -65536);
            }
        }
    }
}
