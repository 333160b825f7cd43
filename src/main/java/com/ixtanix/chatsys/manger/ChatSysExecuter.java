/*
 * Lazily created singleton that initialises ImageUtil's image loader and ScreenUtils with an
 * Activity, then forwards page-opening and listener-registration calls to the ChatManager and
 * MailManager singletons. Only the first getInstance call builds the object and runs that
 * initialisation; every later call returns the same instance and ignores its Activity argument.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.IMailBase$OnMailDismissListener;
import com.ixtanix.chatsys.IMailBase$OnMailPushMsgCallBackListener;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;

public class ChatSysExecuter {
	private static ChatSysExecuter instance = null;
	SharedPreferences sp = null;
	/**
	 * Keeps the Activity from the first getInstance call for as long as the singleton lives, even
	 * if later calls pass a different Activity.
	 */
	Activity mActivity = null;
	private ChatSysExecuter(Activity activity) {
		mActivity =activity;
		ImageUtil.initImageLoader(activity);
		 ScreenUtils.init(activity);
	}
	public static ChatSysExecuter getInstance(Activity activity) {
        if (instance == null) {
        	instance = new ChatSysExecuter(activity);
        }
        return instance;
	}
	
	public void showTPage(Activity activity,int page,FriendEntry entry) {
		ChatManager.getInstances().showTPage(activity,page,entry);
	}
	public void showChatPage(Activity activity,int page) {
		ChatManager.getInstances().showTalkPage(activity, page);
	}
	public void showMailPage(Activity activity, IMailBase$OnMailDismissListener listener) {
		MailManager.getInstances().showMailPage(activity,listener);
	}
	public void registWorldMsgCallBackListener(Activity activity,IChatBase.OnWorldMsgCallBackListener listener){
		ChatManager.getInstances().registWorldMsgCallBackListener(listener);
	}
	public void registPushMailCallBackListener(Activity activity,IMailBase$OnMailPushMsgCallBackListener listener){
		MailManager.getInstances().registPushMailCallBackListener(activity, listener);
	}
}
