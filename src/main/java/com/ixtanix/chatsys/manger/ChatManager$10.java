/*
 * Listener for the show-all checkbox in the settings popup, keeping the three channel boxes and
 * the shared type list in step with it; the list it edits is the same object the world, private
 * and group listeners edit.
 */
package com.ixtanix.chatsys.manger;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

final class ChatManager$10 implements CompoundButton.OnCheckedChangeListener {
	final ChatManager manager;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			typeList.add("all");
			// Size 1 means "all" is the only entry, so the user ticked this box while no channel
			// type was selected.
			if (typeList.size() == 1) {
				// The channel listeners are detached while their boxes are ticked so they neither
				// add their types a second time nor touch this box again; they are put back right
				// after.
				worldBox.setOnCheckedChangeListener(null);
				privateBox.setOnCheckedChangeListener(null);
				teamBox.setOnCheckedChangeListener(null);
				privateBox.setChecked(true);
				teamBox.setChecked(true);
				worldBox.setChecked(true);
				worldBox.setOnCheckedChangeListener(worldlistener);
				privateBox.setOnCheckedChangeListener(privatelistener);
				teamBox.setOnCheckedChangeListener(grouplistener);
				typeList.add("private");
				typeList.add("group");
				typeList.add("world");
				manager.chatAdapter.setListType(typeList, manager.type);
				// Returns early because the adapter has just been given the full list.
				return;
			} else {
				// Reached when a channel listener ticked this box after the third type was added;
				// those boxes are already checked, so these calls change nothing and fire no
				// listener.
				privateBox.setChecked(true);
				teamBox.setChecked(true);
				worldBox.setChecked(true);
			}
		} else {
			typeList.remove("all");
			// bool is true when a channel listener unticked this box, and then the remaining boxes
			// keep their state; otherwise the user unticked "all" and every box and type is
			// cleared. Example: list private, group, world, all; unticking world leaves three
			// entries, bool becomes true, this removes "all" and the adapter gets private, group.
			if (!manager.bool) {
				worldBox.setOnCheckedChangeListener(null);
				privateBox.setOnCheckedChangeListener(null);
				teamBox.setOnCheckedChangeListener(null);
				privateBox.setChecked(false);
				teamBox.setChecked(false);
				worldBox.setChecked(false);
				worldBox.setOnCheckedChangeListener(worldlistener);
				privateBox.setOnCheckedChangeListener(privatelistener);
				teamBox.setOnCheckedChangeListener(grouplistener);
				typeList.clear();
			}
		}
		manager.chatAdapter.setListType(typeList, manager.type);
	}

	private final List typeList;
	private final CheckBox worldBox;
	private final CompoundButton.OnCheckedChangeListener worldlistener;
	private final CheckBox privateBox;
	private final CheckBox teamBox;
	private final CompoundButton.OnCheckedChangeListener privatelistener;
	private final CompoundButton.OnCheckedChangeListener grouplistener;

	ChatManager$10(ChatManager manager, final List typeList, final CheckBox worldBox, final CheckBox privateBox, final CheckBox teamBox, final CompoundButton.OnCheckedChangeListener worldlistener, final CompoundButton.OnCheckedChangeListener privatelistener, final CompoundButton.OnCheckedChangeListener grouplistener) {
		this.manager = manager;
		this.typeList = typeList;
		this.worldBox = worldBox;
		this.privateBox = privateBox;
		this.teamBox = teamBox;
		this.worldlistener = worldlistener;
		this.privatelistener = privatelistener;
		this.grouplistener = grouplistener;
	}
}
