/*
 * Shared string constants: storage and lookup key names, asset folder prefixes, a dialog title and
 * a file path for the header icon.
 */
package com.ixtanix.gfsys.constant;

import android.os.Environment;

public class Constants {
	public static final String KEY_LOGINMSG = "key_loginmsg";
	public static final String KEY_CHATTYPE = "key_chattype";
	//platParams
	public static final String ASSET_PLATFORM_PARAMS_FILE = "platformParams";
	public static final String ASSET_GFSYSTEM_PATH = "gfsystem/pics/";
	public static final String ASSET_DEFAULT_ICONPATH = "passport/pics/";
	public static final String ASSET_PROPS_PATH = "prop/";
	public static final String LOGINMSGSP = "loginsp";
	public static final String loginMsg = "";
	public static final String descMsg = "";
	public static final String loginCodeMsg = "";
	public static final String otherLoginMsg = "";
	public static final String autoLoginMsg = "";

	
	public static final String PROPMSG = "propmsg";
	public static final String dialogTitle = "登 录";
	
	
	/**
	 * Computed once from the external storage directory when the class is first initialized, so
	 * later changes to that directory are not seen.
	 */
	public static final String headerIconFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/android/headerIcon.png";

	
}
