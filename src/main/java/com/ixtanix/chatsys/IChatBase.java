package com.ixtanix.chatsys;

import android.app.Activity;

import com.ixtanix.gfsys.entry.FriendEntry;

/**
 * Chat entry points for callers.
 */
public interface IChatBase {

	/**
	 * Interface fields are implicitly public static final, so every caller shares this one
	 * ChatSysDefault.
	 */
	static IChatBase DEFAULT = new ChatSysDefault();
	
	public void registChatDismissListener(IChatBase$OnChatDismissListener onChatDismissListener);
	
	public void registMusicClickListener(IChatBase$OnMusicClickListener onMusicClickListener);
	
	public void registWorldMsgCallBackListener(Activity ctx,IChatBase$OnWorldMsgCallBackListener onWorldMsgCallBackListener);
	
	public void showChatPage(Activity ctx, int mainViewId);
	
	public void showChatPage(Activity ctx, int mainViewId, FriendEntry friendEntry);
}
