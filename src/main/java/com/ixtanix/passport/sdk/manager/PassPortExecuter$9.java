package com.ixtanix.passport.sdk.manager;

import com.ixtanix.passport.sdk.utils.PlatFromUtils;

/**
 * Weibo sign-in result: logs in to the game server with the token and open id.
 */
final class PassPortExecuter$9 implements PlatFromUtils.OnLoginCallbackListener {
	final PassPortExecuter executer;

	PassPortExecuter$9(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void onCallBack(String token, String openId, String type) {
		executer.getLoginMsg(openId, token, type, true);
	}
}
