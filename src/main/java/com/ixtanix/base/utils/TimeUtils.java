package com.ixtanix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。
 */
public class TimeUtils {
	public static int getDayOfYear() {
		return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	}

	/** 如 20240131，仅数字。 */
	public static String getYearMonthDay() {
		return getDateTimeNow("yyyyMMdd");
	}

	public static String getDateTimeNow(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
