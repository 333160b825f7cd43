/*
 * Parses decimal text to int or long, logging and returning 0 on any failure. So "12a", null or an
 * out-of-range number all give 0, just as "0" does.
 */
package com.ixtanix.base.utils;

public class TypeUtil {
	public static int toInt(String str) {
		int result = 0;
		try {
			result = Integer.valueOf(str);
		} catch (Exception e) {
			MyLog.e("TypeUtil toInt() exception:", "str=" + str);
		}
		return result;
	}

	public static long toLong(String str) {
		long result = 0;
		try {
			result = Long.valueOf(str);
		} catch (Exception e) {
			MyLog.e("TypeUtil toLong() exception:", "str=" + str);
		}
		return result;
	}
}
