/*
 * Click listener for one chat row. When a callback is set, it reports the captured row position,
 * with null in place of the entry.
 */
package com.ixtanix.chatsys.adapter;

import android.view.View;

final class ChatAdapter$1 implements View.OnClickListener {
    final ChatAdapter adapter;
	private final int position;

	ChatAdapter$1(ChatAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.onChatCallBackListener!=null) {
			adapter.onChatCallBackListener.onCallBack(null,position);
		}
	}
}
