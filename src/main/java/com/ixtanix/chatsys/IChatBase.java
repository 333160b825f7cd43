/*
 * Chat API with its listener callbacks; callers use DEFAULT, which is a ChatSysDefault that
 * forwards each call to the chat managers.
 */
package com.ixtanix.chatsys;

import com.ixtanix.chatsys.entry.ChatEntry;
import android.app.Activity;

import com.ixtanix.gfsys.entry.FriendEntry;

public interface IChatBase {

	/**
	 * Interface fields are implicitly public static final, so this single instance is created when
	 * IChatBase is initialized and is shared by all callers.
	 */
	static IChatBase DEFAULT = new ChatSysDefault();
	
	public void registChatDismissListener(IChatBase.OnChatDismissListener onChatDismissListener);
	
	public void registMusicClickListener(IChatBase.OnMusicClickListener onMusicClickListener);
	
	public void registWorldMsgCallBackListener(Activity ctx,IChatBase.OnWorldMsgCallBackListener onWorldMsgCallBackListener);
	
	public void showChatPage(Activity ctx, int mainViewId);
	
	public void showChatPage(Activity ctx, int mainViewId, FriendEntry friendEntry);

	public interface OnChatCallBackListener{
	
		public void onCallBack(ChatEntry chatEntry);
	
	}

	public interface OnChatDismissListener{
	
		public void onDismiss();
	
	}

	public interface OnMusicClickListener{
	
		public void onClick(int musicId);
	
	}

	public interface OnWorldMsgCallBackListener{
	
		public void onCallBackMsg(ChatEntry chatEntry);
	
	}
}
