package com.ixtanix.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 双卡的IMSI、IMEI；读不到（无权限、无卡）时为空串，不返回null。第二张卡在API 22上无公开接口，始终为空串。
 */
public class ImsiUtil {
	public static class IMSInfo {
		public String imsi_1 = "";
		public String imsi_2 = "";
		public String imei_1 = "";
		public String imei_2 = "";
	}

	public static IMSInfo getIMSInfo(Context context) {
		IMSInfo info = new IMSInfo();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			info.imsi_1 = orEmpty(tm.getSubscriberId());
			info.imei_1 = orEmpty(tm.getDeviceId());
		} catch (SecurityException e) {
			MyLog.w("ImsiUtil", "no phone state: " + e.getMessage());
		}
		return info;
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}
}
