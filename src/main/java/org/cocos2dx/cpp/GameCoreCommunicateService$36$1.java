/*
 * Shows a toast after a delete-friend request, a success message when the callback passes true and
 * a retry message otherwise; both calls use the same third argument.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$36$1 implements IGFBase.OnGfStatusCallBackListener {
	final GameCoreCommunicateService$36 this$1;

    GameCoreCommunicateService$36$1(GameCoreCommunicateService$36 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public final void onCallBack(boolean success) {
        if (success) {
            IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "删除好友成功", -65536);
        } else {
            IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "删除好友失败,请重试...", -65536);
        }
    }
}
