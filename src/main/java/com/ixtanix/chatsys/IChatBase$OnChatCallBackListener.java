package com.ixtanix.chatsys;

import com.ixtanix.chatsys.entry.ChatEntry;

/**
 * Callback that receives a single ChatEntry.
 */
public interface IChatBase$OnChatCallBackListener{
		
		public void onCallBack(ChatEntry chatEntry);
		
	}
