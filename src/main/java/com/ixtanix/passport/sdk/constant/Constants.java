/*
 * Holds login-platform settings and asset names as static fields. init reads an INI-style params
 * file from assets and overwrites the QQ, WeChat and Weibo keys and the Weibo redirect URL with
 * any values it finds; keys the file lacks keep their defaults. The mutable fields are plain
 * statics, so init must run before code reads them if the file's values are to apply. getMetaData
 * reads one string from the calling activity's manifest meta-data.
 */
package com.ixtanix.passport.sdk.constant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixtanix.passport.sdk.utils.IniReader;
import com.ixtanix.passport.sdk.utils.PLog;

import java.io.IOException;
import java.io.InputStream;

public class Constants {
	/**
	 * Not final so that init can replace it with the WEIBO section's REDIRECT_URL.
	 */
	public static String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog,invitation_write";


	/**
	 * Ends with the appid query parameter, so the app id is appended to this prefix.
	 */
	public static String WX_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=";



	public static final String ASSET_LOGINPIC_PATH = "passport/pics/";
	public static final String ASSET_PLATFORM_PARAMS_FILE = "platformParams";
	public static final String LOGINMSGSP = "loginsp";//登录信息文件
	public static final String KEY_LOGINMSG = "key_loginmsg";//登录信息键
    /**
     * These defaults stay in effect unless init finds the matching key in the params file.
     */
    public static String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_SECRET = "YOUR_WX_SECRET";
    public static String WX_CODE = "";

    public static final String dialogTitle = "登 录";
    public static final String otherLoginMsg = "";
    public static final String autoLoginMsg = "";
    public static final String descMsg = "";
    public static final String loginMsg = "";
    public static final String loginCodeMsg = "";


	/**
	 * Looks up the calling activity's own ActivityInfo with GET_META_DATA and returns its
	 * chyyChannelId entry. Returns null when there is no meta-data, when the key is absent, or
	 * when the component is not found.
	 */
	public static String getMetaData(Activity context) {
		String chyyChannelId = null;
		try {
			PackageManager pm = context.getPackageManager();
			ActivityInfo appinfo = pm.getActivityInfo(context.getComponentName(), PackageManager.GET_META_DATA);
			Bundle bundle = appinfo.metaData;
			// metaData is null when the activity declares no meta-data.
			if (bundle != null)
				chyyChannelId = bundle.getString("chyyChannelId");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return chyyChannelId;
	}


	/**
	 * Overrides the platform keys with the values found in the assets params file.
	 */
	public static void init(Context mcontext) {


		InputStream inputStream = null;
		try {
			// Opens the file from the assets root; if it is missing, open throws and the catch
			// leaves every default in place.
			inputStream = mcontext.getResources().getAssets().open(ASSET_PLATFORM_PARAMS_FILE);
			IniReader reader = new IniReader(inputStream);

			String qqAppId = reader.getValue("QQ", "QQ_APP_ID");
			// A null result means the section or key is absent, so a partial file overrides only
			// the fields it names.
			if (qqAppId != null)
				QQ_APP_ID = qqAppId;

			String wxAppId = reader.getValue("WEIXIN", "WX_APP_ID");
			if (wxAppId != null)
				WX_APP_ID = wxAppId;

			String wxSecret = reader.getValue("WEIXIN", "WX_SECRET");
			if (wxSecret != null)
				WX_SECRET = wxSecret;

			String wbAppKey = reader.getValue("WEIBO", "WB_APP_KEY");
			if (wbAppKey != null)
				WB_APP_KEY = wbAppKey;

			String redirectUrl = reader.getValue("WEIBO", "REDIRECT_URL");
			if (redirectUrl != null)
				REDIRECT_URL = redirectUrl;

			PLog.i("tag","----"+Constants.QQ_APP_ID+"\n"+Constants.WX_APP_ID+"\n"
					+Constants.WB_APP_KEY+"\n"+Constants.REDIRECT_URL);


		} catch (Exception e) {
			// Any exception, including a parse error, is printed and swallowed; fields assigned
			// before the failure keep their new values.
			e.printStackTrace();
		}finally{
			// Closing in finally releases the asset stream whether or not reading succeeded.
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
