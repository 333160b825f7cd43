/*
 * Receives the Weibo SDK's sign-in outcome for one PlatFromUtils and writes the parsed token into
 * that object's shared mAccessToken field. A valid session is saved and then passed on. An invalid
 * token, an SDK error or a cancel each ends only in a toast on utils.mContext.
 */
package com.ixtanix.passport.sdk.utils;

import android.os.Bundle;

import com.ixtanix.gfsys.util.UIHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo sign-in result of PlatFromUtils.login_sina: a valid token is kept and handed to the login
 * listener as (token, uid, "weibo").
 */
public class WeiboLoginListener implements WeiboAuthListener {
	final PlatFromUtils utils;

	public WeiboLoginListener(PlatFromUtils utils) {
		this.utils = utils;
	}

	@Override
	public void onComplete(Bundle values) {
		// The newly parsed token replaces the old one on utils even when it is invalid, so later
		// readers of mAccessToken always see this attempt.
		utils.mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		if (utils.mAccessToken.isSessionValid()) {
			AccessTokenKeeper.writeAccessToken(utils.mContext, utils.mAccessToken);
			// With no listener registered, a valid token is still saved, but nobody is told about
			// it.
			if (utils.onLginCallBacklistener != null) {
				utils.onLginCallBacklistener.onCallBack(utils.mAccessToken.getToken(),
						utils.mAccessToken.getUid(), "weibo");
			}
		} else {
			UIHelper.showToast(utils.mContext, "微博授权失败");
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		UIHelper.showToast(utils.mContext, "微博授权失败：" + e.getMessage());
	}

	@Override
	public void onCancel() {
		UIHelper.showToast(utils.mContext, "取消微博授权");
	}
}
