/*
 * Application that publishes itself as a static singleton in onCreate. It initialises stored game
 * info and the SDKs, and registers a system-dialog receiver. It records whether the app already
 * started today by comparing a stored date with today's. It also holds the game user id that
 * BoundaryUtil.getPropMsg sets. shutdown closes the connection, deletes cached files, unregisters
 * the receiver and ends the process.
 */
package org.cocos2dx.cpp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

import com.android.boot.AppInitializer;
import com.ixtanix.base.entry.Base;

public class GameApplication extends Application {

	/**
	 * Null until onCreate runs, so getInstance must not be relied on before then.
	 */
	private static GameApplication instance;

	private String userId;

	private String token;

	private int status;

	private boolean signedToday = false;
	public static final String CLASS_NAME = GameApplication.class
			.getCanonicalName();

	private boolean sessionActive = false;

	private GameInfoUtil gameInfoUtil;

	private ScreenBroadcastReceiver screenReceiver;

	public static GameApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;

		gameInfoUtil = GameInfoUtil.getInstance();
		gameInfoUtil.init(this);

		AppInitializer.init(this);
		// 判断今天是否已登录过
		if (gameInfoUtil.getLastSignDate().equals(GameInfoUtil.getCurrentDate())) {
			signedToday = true;
		} else {
			signedToday = false;
			gameInfoUtil.setLastSignDate(GameInfoUtil.getCurrentDate());
		}

		Base.DEFAULT.init(getApplicationContext());

		// The null check keeps the receiver from being registered twice; shutdown clears it after
		// unregistering.
		if (screenReceiver == null) {
			screenReceiver = new ScreenBroadcastReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			registerReceiver(screenReceiver, filter);
		}
	}

	public final boolean isSignedToday() {
		return signedToday;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setUserId(String id) {
		this.userId = id;
	}

	// Not getUserId: that name is ContextWrapper's int user id.
	public final String getGameUserId() {
		return userId;
	}
	
	public final String getToken() {
		return token;
	}
	
	/**
	 * 退出整个游戏
	 */
	public final void shutdown() {
		
		 NetCommunicateUtil.closeConnect();
		
		// 删除所有缓存文件
		DownLoadUtil.deleteAllFile();

		NotifyService.startNativeNotify();
		
		// Unregistered before the process ends; nulling it keeps a repeated shutdown from
		// unregistering it twice.
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}
		gameInfoUtil.setData("hasInitMPush", 0);
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static class ScreenBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null
					&& intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				
			}
		}
	}
	
	public static boolean isAppInForeground(Context context) {
		boolean b_in_foreground = false;
		
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		// Only the top task is fetched; no task means not in the foreground, otherwise its package
		// is compared with this app's.
		if (tasks.isEmpty()) {
			return false;
		}
		ComponentName componentInfo = tasks.get(0).topActivity;
		if(componentInfo.getPackageName().equals(context.getPackageName()))  {
			b_in_foreground =  true;
		}

		return b_in_foreground;
	}
	
}
