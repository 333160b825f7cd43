/*
 * Click handler for the block popup's select-all button: it marks every position of blocklists as
 * selected in the adapter's map and redraws the list, or shows a toast when the list is empty.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;

import com.ixtanix.gfsys.util.UIHelper;

final class ChatManager$13 implements View.OnClickListener {
	final ChatManager manager;
	
	@Override
	public final void onClick(View v) {
		if (manager.blocklists.size() != 0) {
			for (int i = 0; i < manager.blocklists.size(); i++) {
				// Keys are row positions 0 to size minus 1, the same keys the unblock button
				// reads.
				manager.blockAdapter.getIsSelected().put(i, true);
			}
			manager.blockAdapter.refreshData();
		} else {
			UIHelper.showToast(activity, "未选择");
		}
	}

	private final Activity activity;

	ChatManager$13(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
}
