package com.ixtanix.passport.sdk.utils;

import android.util.Log;

/**
 * 管理log类函数
 * 
 */
public class PLog {
	
	private static final String TAG = "sdk_passport";
	/**
	 * This flag is not final, and every level here is gated by it alone.
	 */
	private static boolean bEnableLog=true;
	
	/**
	 * 调试日志
	 * @param sTag 标签
	 * @param sParams 日志内容
	 */
	public static void d(String sTag, String sParams) {
		if (bEnableLog) {
            Log.d(TAG, wrapLog(sTag, sParams));
        }
	}
	
	/**
	 * 错误日志
	 * @param sTag 标签
	 * @param sLog 日志内容
	 */
	public static void e(String sTag, String sLog) {
		if (bEnableLog) {
            Log.e(TAG, wrapLog(sTag, sLog));
        }
	}
	
	/**
	 * 带有异常的错误日志
	 * @param sTag 标签
	 * @param sLog 日志内容
	 * @param t 异常
	 */
	public static void e(String sTag, String sLog, Throwable t) {
		if (bEnableLog) {
            Log.e(TAG, wrapLog(sTag, sLog), t);
        }
	}
	
	/***
	 * 获得调用位置信息：线程id | 文件名 | 行号 | 调用者方法 -> 方法
	 * @return
	 */
	public static String getRunInfo() {
        String str = null;
        StringBuffer sb = null;
        try {
            // Index 0 is getRunInfo, 1 wrapLog, 2 the PLog method, 3 its caller and 4 that
            // caller's caller. A shorter stack lands in the catch.
            StackTraceElement s = (new Exception()).getStackTrace()[3];
            StackTraceElement s2 = (new Exception()).getStackTrace()[4];
            sb = new StringBuffer("" + Thread.currentThread().getId()).append(" | ").append(s.getFileName()).append(" | ").append(s.getLineNumber()).append(" | ").append(s2.getMethodName()).append(" -> ")
                    .append(s.getMethodName()).append("()");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sb != null) {
            str = sb.toString();
        }
        // The result is null when the stack could not be read, and wrapLog then embeds the text
        // "null".
        return str;
    }
	
	/**
	 * 提示信息日志
	 * @param sTag 标签
	 * @param sLog 日志内容
	 */
	public static void i(String sTag, String sLog) {
		if (bEnableLog) {
            Log.i(TAG, wrapLog(sTag, sLog));
        }
	}
	
	/**
	 * 详细日志
	 * @param sTag 标签
	 * @param sLog 日志内容
	 */
	public static void v(String sTag, String sLog) {
		if (bEnableLog) {
            Log.v(TAG, wrapLog(sTag, sLog));
        }
	}
	
	/**
	 * 打印警告日志
	 * @param sTag 标签
	 * @param sLog 日志内容
	 */
	public static void w(String sTag, String sLog) {
		if (bEnableLog) {
            // Output always goes under TAG; sTag appears only inside the text.
            Log.w(TAG, wrapLog(sTag, sLog));
        }
	}
	
	/**
	 * 打印警告日志
	 * @param sTag 标签
	 * @param sLog 日志内容
	 * @param t 异常
	 */
	public static void w(String sTag, String sLog, Throwable t) {
		if (bEnableLog) {
            Log.w(TAG, wrapLog(sTag, sLog), t);
        }
	}
	
	/**
	 * 格式化日志：[标签] [运行信息] 内容
	 * @param sTag 标签
	 * @param sLog 日志内容
	 * @return
	 */
    public static String wrapLog(String sTag, String sLog) {
		// Example: tag "Net" and message "ok" give "[Net] [12 | A.java | 40 | run -> load()] ok".
		String buf = "[" + sTag + "] "
                + "[" + getRunInfo() + "] "
                + sLog;
		return buf;
	}
}
