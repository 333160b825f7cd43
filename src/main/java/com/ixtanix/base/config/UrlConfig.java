package com.ixtanix.base.config;

import android.content.Context;

import com.ixtanix.base.entry.IBase;

/**
 * SDK服务器地址，读自字符串资源 base_url_*（res/values/base.xml）。_BAK为主地址失败时的备用地址，空则不重试。
 */
public class UrlConfig {
	private static UrlConfig instance;

	public String UPDATE_APK;
	public String UPDATE_APK_BAK;
	public String UPDATE_PLUGIN;
	public String UPDATE_PLUGIN_BAK;
	public String UPLOAD_APP_ACTIVE;
	public String UPLOAD_APP_ACTIVE_BAK;
	public String UPLOAD_DEVICE_INFO;
	public String UPLOAD_DEVICE_INFO_BAK;
	public String UPLOAD_USER_EVENT;
	public String UPLOAD_USER_EVENT_BAK;

	private UrlConfig(Context context) {
		UPDATE_APK = read(context, "base_url_update_apk");
		UPDATE_APK_BAK = read(context, "base_url_update_apk_bak");
		UPDATE_PLUGIN = read(context, "base_url_update_plugin");
		UPDATE_PLUGIN_BAK = read(context, "base_url_update_plugin_bak");
		UPLOAD_APP_ACTIVE = read(context, "base_url_upload_app_active");
		UPLOAD_APP_ACTIVE_BAK = read(context, "base_url_upload_app_active_bak");
		UPLOAD_DEVICE_INFO = read(context, "base_url_upload_device_info");
		UPLOAD_DEVICE_INFO_BAK = read(context, "base_url_upload_device_info_bak");
		UPLOAD_USER_EVENT = read(context, "base_url_upload_user_event");
		UPLOAD_USER_EVENT_BAK = read(context, "base_url_upload_user_event_bak");
	}

	private static String read(Context context, String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}

	public static synchronized UrlConfig getInstance() {
		if (instance == null)
			instance = new UrlConfig(IBase.DEFAULT.getContext());
		return instance;
	}
}
