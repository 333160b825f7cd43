/*
 * Turns a broadcast into a system notification that opens a named activity in another installed
 * app. The receiver raises the message sequence kept in shared preferences and reads it back as
 * the notification id. It then checks with NotifyHelper that the package exists and that the
 * activity is exported, and returns without notifying if either check fails. The sequence uses the
 * same preferences file and key that NotifyHelper.getMessageSeq reads.
 */
package com.android.outring.nativenotify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class NativeNotifyReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		String title = extras.getString("com.android.cloud.extend.nativenotify.infokey.title");
		String content = extras.getString("com.android.cloud.extend.nativenotify.infokey.content");
		String packageInfo = extras.getString("com.android.cloud.extend.nativenotify.infokey.packageinfo");
		String launchInfo = extras.getString("com.android.cloud.extend.nativenotify.infokey.launchinfo");
		int iconId = extras.getInt("com.android.cloud.extend.nativenotify.infokey.iconid");
		int messageSeq = NotifyHelper.getMessageSeq(context);
		
		if (context != null)
		{
			SharedPreferences sp = context.getSharedPreferences("SHAREDPREFERENCES_DB_NAME_PUSH", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// The stored value becomes one more than before. commit writes synchronously, so the
			// read below sees it. At Integer.MAX_VALUE the sum wraps to a negative id.
			editor.putInt("SHAREDPREFERENCES_KEY_MESSAGE_SEQ", messageSeq + 1);
			editor.commit();
		}
		
		int notifyId = NotifyHelper.getMessageSeq(context);
		Intent launchIntent = new Intent();
		boolean appExist = NotifyHelper.hasPackage(context, packageInfo);
		if (appExist)
		{
			ComponentName cn = new ComponentName(packageInfo, launchInfo);
			if (!isExportedActivity(context, cn))
			{
				return;
			}
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			launchIntent.putExtra("com.android.cloud.extend.nativenotify.starttype", 1);
			launchIntent.putExtra("com.android.cloud.extend.nativenotify.seq", notifyId);
			launchIntent.setComponent(cn);
		}
		else
		{
			return;
		}
		// Using the sequence as the request code keeps each notification's PendingIntent separate.
		// With a shared code, the system would return the earlier PendingIntent with its old
		// extras, because extras are ignored when intents are matched.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, launchIntent, 0);
		Notification notification = new Notification();
		notification.icon = iconId;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, title, content, pendingIntent);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id grows with each message, so a new message adds a notification rather than
		// replacing the last one.
		notificationManager.notify(notifyId, notification);
	}

	/**
	 * This is false when the component is unknown or not exported, since another app cannot start
	 * such an activity.
	 */
	private static boolean isExportedActivity(Context context, ComponentName cn)
	{
		try
		{
			ActivityInfo info = context.getPackageManager().getActivityInfo(cn, 0);
			return info != null && info.exported;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
