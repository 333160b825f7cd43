/*
 * Handles clicks on the profile dialog's re-equip button. For a guest account (platform "auto")
 * with no displayed props, the button acts as a login button: it closes the profile and starts the
 * passport login. Otherwise it sends the current saveProps through usereQuitment behind a progress
 * dialog, or shows a toast when there is nothing to equip.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.IPassPort;

final class GFManager$10 implements View.OnClickListener {
	GFManager$10(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		if (ChatManager.getInstances().getMusicClickListener() != null) {
			ChatManager.getInstances().getMusicClickListener().onClick(1);
		}
		// With no login message, only the music listener above is notified.
		if (manager.loginMsg != null) {
			if (manager.loginMsg.platform.equals("auto")) {
				if (!manager.isExistProps) {
					manager.dismissDialog();
					IPassPort.DEFAULT.login(activity,
							new GFManager$10$1(), true);
				} else if (manager.saveProps == null
						|| manager.saveProps.size() == 0) {
					UIHelper.showToast(activity, "无可装备道具");
				} else {
					manager.showProgressDialog("正在装备道具，请稍后...");
					manager.usereQuitment(
							manager.loginMsg.id, manager.saveProps);
				}
			} else if (manager.saveProps == null
					|| manager.saveProps.size() == 0) {
				UIHelper.showToast(activity, "无可装备道具");
			} else {
				manager.showProgressDialog("正在装备道具，请稍后...");
				manager.usereQuitment(
						manager.loginMsg.id, manager.saveProps);
			}
		}
	}

	private final Activity activity;
	private final GFManager manager;
}
