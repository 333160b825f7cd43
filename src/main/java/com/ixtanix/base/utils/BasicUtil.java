package com.ixtanix.base.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡上的SDK目录。
 */
public class BasicUtil {
	/** SD卡上的插件目录，以 / 结尾。 */
	public static String PLUGINS_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + "chyy"
			+ File.separator + "plugins" + File.separator;
}
