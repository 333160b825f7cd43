package com.ixtanix.passport.sdk.manager;

import com.ixtanix.passport.sdk.utils.PlatFromUtils;

/**
 * QQ sign-in result: logs in to the game server with the token and open id.
 */
final class PassPortExecuter$8 implements PlatFromUtils.OnLoginCallbackListener {
	final PassPortExecuter executer;

	PassPortExecuter$8(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void onCallBack(String token, String openId, String type) {
		executer.getLoginMsg(openId, token, type, true);
	}
}
