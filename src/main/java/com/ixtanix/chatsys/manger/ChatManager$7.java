/*
 * World checkbox listener in the settings popup: it adds or removes "world" in the shared type
 * list, then either passes the list to the adapter or, once three or more entries are present,
 * drives the show-all box.
 */
package com.ixtanix.chatsys.manger;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

final class ChatManager$7 implements CompoundButton.OnCheckedChangeListener {
	final ChatManager manager;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			typeList.add("world");
			// Example: private and group already present, ticking world makes 3 entries, so the
			// show-all box is ticked and its listener adds "all" and updates the adapter.
			if (typeList.size() >= 3) {
				manager.bool = false; // 控制全选的状态改变的
				allBox.setChecked(true);
			} else {
				manager.chatAdapter.setListType(typeList, manager.type);
			}
		} else {
			typeList.remove("world");
			// Three or more entries left after the removal means "all" was still listed; bool true
			// tells the show-all listener to leave the other boxes as they are.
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

	ChatManager$7(ChatManager manager, final List typeList, final CheckBox allBox) {
		this.manager = manager;
		this.typeList = typeList;
		this.allBox = allBox;
	}
}
