/*
 * Item-click handler for the block list: tapping anywhere on a row flips that row's checkbox,
 * found through the BlockAdapter.ViewHolder stored as the row view's tag.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;
import android.widget.AdapterView;

import com.ixtanix.chatsys.adapter.BlockAdapter;

final class ChatManager$11 implements AdapterView.OnItemClickListener {
	final ChatManager manager;
	
	ChatManager$11(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		((BlockAdapter.ViewHolder) view.getTag()).shieldCheck.toggle();
	}
}
