/*
 * Shared-preferences access to the push message sequence and an installed-package check, both used
 * by NativeNotifyReceiver.
 */
package com.android.outring.nativenotify;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class NotifyHelper
{
	/**
	 * Returns 0 when context is null or nothing has been stored yet.
	 */
	public static int getMessageSeq(Context context)
	{
		int messageSeq = 0;
		if (context != null)
		{
			SharedPreferences sp = context.getSharedPreferences("SHAREDPREFERENCES_DB_NAME_PUSH", Context.MODE_PRIVATE);
			messageSeq = sp.getInt("SHAREDPREFERENCES_KEY_MESSAGE_SEQ", 0);
		}
		
		return messageSeq;
	}
	
	/**
	 * True only when PackageManager finds the package. A missing package prints a stack trace and
	 * gives false.
	 */
	public static boolean hasPackage(Context context, String packageInfo)
	{
		PackageInfo info = null;
		try
		{
			info = context.getPackageManager().getPackageInfo(packageInfo, 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return info != null;
	}
}
