/*
 * Keeps the adapter passed at construction and one TextView for a list row.
 */
package com.ixtanix.chatsys.adapter;

import android.widget.TextView;

final class ChatHolder {
	final ChatAdapter chatAdapter;
	ChatHolder(ChatAdapter adapter) {
		chatAdapter = adapter;
	}
	public TextView text;
}
