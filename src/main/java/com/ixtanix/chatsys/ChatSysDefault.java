/*
 * Default chat implementation that holds no state and forwards every call. Listener registrations
 * without an activity go to the ChatManager singleton, and calls that take an activity go to the
 * ChatSysExecuter obtained for that activity.
 */
package com.ixtanix.chatsys;

import android.app.Activity;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.chatsys.manger.ChatSysExecuter;
import com.ixtanix.gfsys.entry.FriendEntry;

public class ChatSysDefault implements IChatBase{

	@Override
	public void registChatDismissListener(IChatBase.OnChatDismissListener onChatDismissListener) {
		ChatManager.getInstances().registChatDismissListener(onChatDismissListener);
	}
	@Override
	public void registMusicClickListener(IChatBase.OnMusicClickListener onMusicClickListener) {
		ChatManager.getInstances().registMusicClickListener(onMusicClickListener);		
	}

	@Override
	public void registWorldMsgCallBackListener(Activity ctx,IChatBase.OnWorldMsgCallBackListener onWorldMsgCallBackListener) {
		ChatSysExecuter.getInstance(ctx).registWorldMsgCallBackListener(ctx, onWorldMsgCallBackListener);		
	}

	@Override
	public void showChatPage(Activity ctx, int mainViewId) {
		ChatSysExecuter.getInstance(ctx).showChatPage(ctx, mainViewId);	
	}

	/**
	 * Passing a friend entry routes to the executer's showTPage instead of showChatPage.
	 */
	@Override
	public void showChatPage(Activity ctx, int mainViewId, FriendEntry friendEntry) {
		ChatSysExecuter.getInstance(ctx).showTPage(ctx, mainViewId,friendEntry);	
	}

}
