/*
 * Private checkbox listener in the settings popup: it adds or removes "private" in the shared type
 * list and hands the list to the adapter, or lets the show-all box do so once three or more
 * entries are involved.
 */
package com.ixtanix.chatsys.manger;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

final class ChatManager$8 implements CompoundButton.OnCheckedChangeListener {
	final ChatManager manager;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			typeList.add("private");
			// Example: world and group present, ticking private gives 3, so bool is cleared and
			// the show-all box is ticked, whose listener adds "all" and updates the adapter.
			if (typeList.size() >= 3) {
				manager.bool = false;
				allBox.setChecked(true);
			} else {
				manager.chatAdapter.setListType(typeList, manager.type);
			}
		} else {
			typeList.remove("private");
			// With "all" still listed the count stays at 3 or more; bool true makes the show-all
			// listener keep the remaining boxes ticked.
			if (typeList.size() >= 3) {
				manager.bool = true;
				allBox.setChecked(false);
			} else if (typeList.size() < 3) {
				manager.chatAdapter.setListType(typeList, manager.type);
			}
		}
	}

	private final List typeList;

	private final CheckBox allBox;

	ChatManager$8(ChatManager manager, final List typeList, final CheckBox allBox) {
		this.manager = manager;
		this.typeList = typeList;
		this.allBox = allBox;
	}
}
