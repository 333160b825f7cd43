package com.ixtanix.base.config;

import android.content.Context;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ISDKConfig;

/**
 * SDK配置：字符串资源 base_sdk_&lt;key&gt;（res/values/base.xml）；没有该资源或未初始化时返回默认值。
 */
public class SDKConfig implements ISDKConfig {
	private static final SDKConfig instance = new SDKConfig();

	public static SDKConfig getInstance() {
		return instance;
	}

	@Override
	public boolean isDebug() {
		return getBoolean("debug", false);
	}

	@Override
	public int getInt(String key, int defaultValue) {
		String value = getString(key, null);
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}

	@Override
	public String getString(String key, String defaultValue) {
		Context context = IBase.DEFAULT.getContext();
		if (context == null)
			return defaultValue;
		int id = context.getResources().getIdentifier("base_sdk_" + key, "string", context.getPackageName());
		return id == 0 ? defaultValue : context.getString(id);
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		String value = getString(key, null);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}
}
