/*
 * Click handler shared by the login dialog's buttons. It first notifies the chat manager's music
 * click listener if one is set, then routes the click by view id to the matching PassPortExecuter
 * action.
 */
package com.ixtanix.passport.sdk.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class PassPortExecuter$1 implements View.OnClickListener {
	final PassPortExecuter executer;
	
	PassPortExecuter$1(PassPortExecuter executer) {
		this.executer = executer;
	}
	
	@Override
	public final void onClick(View paramView) {
		if (ChatManager.getInstances().getMusicClickListener() != null) {
			ChatManager.getInstances().getMusicClickListener()
					.onClick(1);
		}
		// Ids not listed here, such as those of the edit fields, fall to default and do nothing.
		switch (paramView.getId()) {
		default:
			return;
		case PassPortExecuter.Btn_youk:
			executer.autoLogin();
			return;
		case PassPortExecuter.Btn_login:
			executer.login();
			return;
		case PassPortExecuter.Btn_wx:
			executer.login_weixin();
			return;
		case PassPortExecuter.Btn_sina:
			executer.login_weibo();
			return;
		case PassPortExecuter.Btn_getcode:
			executer.getCode();
			return;
		case PassPortExecuter.Btn_qq:
			executer.login_qq();
		}
	}
}
