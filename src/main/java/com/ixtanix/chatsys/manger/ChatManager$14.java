/*
 * Stores each row checkbox change reported by BlockAdapter in the adapter's selection map, keyed
 * by row position, where the unblock button later counts and reads it.
 */
package com.ixtanix.chatsys.manger;

import com.ixtanix.chatsys.adapter.BlockAdapter;

final class ChatManager$14 implements BlockAdapter.OnCheckChangeListener {
	final ChatManager manager;
	
	ChatManager$14(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onCheckChangeStatus(boolean isChecked, int position) {
		manager.blockAdapter.getIsSelected().put(position, isChecked);
	}
}
