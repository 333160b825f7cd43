package com.ixtanix.chatsys;

/**
 * No-argument callback registered through registChatDismissListener.
 */
public interface IChatBase$OnChatDismissListener{
		
		public void onDismiss();
		
	}
