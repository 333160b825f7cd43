package com.ixtanix.base.utils;

import android.os.Build;

import java.io.File;

/**
 * root检测：test-keys编译或常见位置有su。
 */
public class RootUtil {
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

	public static boolean isDeviceRooted() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys"))
			return true;
		for (String path : SU_PATHS) {
			if (new File(path).exists())
				return true;
		}
		return false;
	}
}
