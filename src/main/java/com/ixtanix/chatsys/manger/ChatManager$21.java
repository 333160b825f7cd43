/*
 * Team list item click: selects the tapped team, switches to group chat and toggles the channel
 * menu.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

final class ChatManager$21 implements AdapterView.OnItemClickListener {
	final ChatManager manager;
	
	ChatManager$21(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Groupid is one-based, so the first row gives 1; getListResponse numbers teams the same
		// way and sendMsg refuses a Groupid of 0.
		manager.setGroupEntry(manager.teamAdapter.getItem(position), position + 1);
		manager.changeType(activity, 2);
		if (manager.lbTypeLayout.getVisibility() == View.VISIBLE) {
			manager.lbTypeLayout.setVisibility(View.GONE);
			if (manager.teamListLayout.getVisibility() == View.VISIBLE) {
				manager.teamListLayout.setVisibility(View.GONE);
			}
		} else {
			manager.lbTypeLayout.setVisibility(View.VISIBLE);
		}
	}

	private final Activity activity;
}
