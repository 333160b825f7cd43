/*
 * Handles the copy button. On the player's own profile it copies the account id to the clipboard
 * as plain text, and otherwise the friend's userId. It then shows a success toast and notifies the
 * music listener.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.util.UIHelper;

final class GFManager$9 implements View.OnClickListener {
	GFManager$9(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		ClipboardManager cmb = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The own branch reads loginMsg.id, so it needs a login message; the friend branch needs
		// friend to be set.
		cmb.setPrimaryClip(manager.isSelf ? ClipData.newPlainText(
				"simple text", String.valueOf(manager.loginMsg.id))
				: ClipData.newPlainText("simple text",
						String.valueOf(manager.friend.userId)));
		UIHelper.showToast(activity, "复制成功");
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
	}

	private final Activity activity;
	private final GFManager manager;
}
