/*
 * Stateless default mail implementation. It forwards both the push-mail listener registration and
 * the mail page display to the ChatSysExecuter for the calling activity, passing that activity
 * along.
 */
package com.ixtanix.chatsys;

import android.app.Activity;

import com.ixtanix.chatsys.manger.ChatSysExecuter;

public class MailSysDefault implements IMailBase{

	@Override
	public void registPushMailCallBackListener(Activity ctx, IMailBase$OnMailPushMsgCallBackListener onMailPushMsgCallBackListener) {
		ChatSysExecuter.getInstance(ctx).registPushMailCallBackListener(ctx, onMailPushMsgCallBackListener);	
	}

	@Override
	public void showMailPage(Activity ctx, IMailBase$OnMailDismissListener onMailDismissListener) {
		ChatSysExecuter.getInstance(ctx).showMailPage(ctx, onMailDismissListener);	
	}
}
