/*
 * Schedules a one-off local notification: startNativeNotify reads package, launch and icon
 * settings from the manifest meta-data of the NativeNotifyReceiver component, packs them with a
 * fixed title and content into an Intent, and sets an alarm that later broadcasts it to
 * NativeNotifyReceiver. init must supply the Activity before startNativeNotify is called.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.outring.nativenotify.NativeNotifyReceiver;

public class NotifyService
{
    private static Activity activity;
    
    public static void init(final Activity activity) {
        NotifyService.activity = activity;
    }
    
    public static void startNativeNotify() {
        final Context activity = NotifyService.activity;
        final ComponentName componentName = new ComponentName(activity, "com.android.outring.nativenotify.NativeNotifyReceiver");
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it metaData would be null.
            final Bundle metaData = activity.getPackageManager().getReceiverInfo(componentName, 128).metaData;
            final String packageInfo = metaData.getString("package_info");
            final String launchInfo = metaData.getString("launch_info");
            final int iconId = metaData.getInt("push_icon");
            final AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
            // The PendingIntent below uses request code 0 and flags 0, so calling this again
            // yields an equal PendingIntent and AlarmManager replaces the earlier alarm rather
            // than adding another.
            final Intent intent = new Intent(activity, NativeNotifyReceiver.class);
            intent.putExtra("com.android.cloud.extend.nativenotify.infokey.title", "\u59b9\u5b50\u642d\u6863-moba");
            intent.putExtra("com.android.cloud.extend.nativenotify.infokey.content", "\u627e\u5440\u627e\u5440\u627e\uff0c\u4f60\u5c31\u662f\u90a3\u4e2a\u706b\u773c\u91d1\u775b\u7684\u4eba\uff0c\u4f60\u9020\u5417\uff1f");
            intent.putExtra("com.android.cloud.extend.nativenotify.infokey.packageinfo", packageInfo);
            intent.putExtra("com.android.cloud.extend.nativenotify.infokey.launchinfo", launchInfo);
            intent.putExtra("com.android.cloud.extend.nativenotify.infokey.iconid", iconId);
            // fire the notification six hours from now
            alarmManager.set(0, System.currentTimeMillis() + 21600000L, PendingIntent.getBroadcast(activity, 0, intent, 0));
        }
        catch (PackageManager.NameNotFoundException ex) {
            // Reached when the receiver is not declared; only the trace is printed and no alarm is
            // set.
            ex.printStackTrace();
        }
    }
}
