package com.ixtanix.passport.sdk.manager;

import com.ixtanix.passport.sdk.constant.Constants;
import com.ixtanix.passport.sdk.service.BoxDataAPI;

import org.json.JSONObject;

/**
 * Background WeChat token exchange: trades Constants.WX_CODE for an access token and open id and
 * logs in with them. A failure ends as a failed login (BIND_PHONE with no reply).
 */
final class PassPortExecuter$7 implements Runnable {
	final PassPortExecuter executer;

	PassPortExecuter$7(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void run() {
		try {
			String reply = BoxDataAPI.getWXMsg(Constants.WX_TOKEN_URL + Constants.WX_APP_ID
					+ "&secret=" + Constants.WX_SECRET + "&code=" + Constants.WX_CODE
					+ "&grant_type=authorization_code");
			JSONObject json = new JSONObject(reply);
			executer.getLoginMsg(json.getString("openid"), json.getString("access_token"), "weixin", false);
		} catch (Exception e) {
			executer.mContent = null;
			executer.handler.sendEmptyMessage(PassPortExecuter.BIND_PHONE);
		}
	}
}
