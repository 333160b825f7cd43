/*
 * Mail API; DEFAULT is a MailSysDefault, which forwards both calls to the chat executer for the
 * given activity.
 */
package com.ixtanix.chatsys;

import android.app.Activity;

public interface IMailBase {

	static IMailBase DEFAULT = new MailSysDefault();

	public void registPushMailCallBackListener(Activity ctx, IMailBase$OnMailPushMsgCallBackListener onMailPushMsgCallBackListener);

	public void showMailPage(Activity ctx, IMailBase$OnMailDismissListener onMailDismissListener);
}
