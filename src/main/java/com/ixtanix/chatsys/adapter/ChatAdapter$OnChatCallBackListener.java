package com.ixtanix.chatsys.adapter;

import com.ixtanix.chatsys.entry.ChatEntry;

/**
 * Receives an entry and a row position; ChatAdapter's click handler passes null for the entry.
 */
public interface ChatAdapter$OnChatCallBackListener{
		
		public void onCallBack(ChatEntry chatEntry,int position);
		
	}
