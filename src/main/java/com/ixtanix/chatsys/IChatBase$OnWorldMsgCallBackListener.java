package com.ixtanix.chatsys;

import com.ixtanix.chatsys.entry.ChatEntry;

/**
 * Receives one ChatEntry; registered through registWorldMsgCallBackListener.
 */
public interface IChatBase$OnWorldMsgCallBackListener{
		
		public void onCallBackMsg(ChatEntry chatEntry);
		
	}
