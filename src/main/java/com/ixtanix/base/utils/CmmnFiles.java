package com.ixtanix.base.utils;

/**
 * SD卡状态。
 */
public class CmmnFiles {
	public static boolean isSDcardAvailable() {
		return FileUtils.isSDAvailable();
	}

	public static long getSDcardStortageLeft() {
		return FileUtils.getSDLeftSpace();
	}
}
