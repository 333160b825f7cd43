package com.ixtanix.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixtanix.base.entry.INetwork;

/**
 * 网络状态：类别取INetwork.NETWORK_CLASS_*。
 */
public class MobileNetworkUtils {
	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info : null;
	}

	public static int getNetworkClass(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null)
			return INetwork.NETWORK_CLASS_UNKNOWN;
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return INetwork.NETWORK_CLASS_WIFI;
		switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return INetwork.NETWORK_CLASS_2_G;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return INetwork.NETWORK_CLASS_3_G;
			case TelephonyManager.NETWORK_TYPE_LTE:
				return INetwork.NETWORK_CLASS_4_G;
			default:
				return INetwork.NETWORK_CLASS_UNKNOWN;
		}
	}

	public static int getNetworkType(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
	}

	public static boolean isNetAvailable(Context context) {
		return activeNetwork(context) != null;
	}

	public static boolean isWIFI(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
