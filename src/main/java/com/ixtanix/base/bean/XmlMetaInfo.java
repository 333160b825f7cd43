package com.ixtanix.base.bean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

/**
 * 应用在AndroidManifest.xml的application中配置的meta-data：chyyAppId、chyyChannelId、chyyFileId等。
 */
public class XmlMetaInfo {
	private static XmlMetaInfo instance;
	private final Bundle metaData;

	private XmlMetaInfo(Context context) {
		Bundle data = null;
		try {
			data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		this.metaData = data != null ? data : new Bundle();
	}

	public static synchronized XmlMetaInfo getInstance(Context context) {
		if (instance == null)
			instance = new XmlMetaInfo(context);
		return instance;
	}

	public int getAppId() {
		return metaData.getInt("chyyAppId");
	}

	public String getChannelId() {
		Object value = metaData.get("chyyChannelId");
		return value == null ? null : String.valueOf(value);
	}

	public int getFileId() {
		return metaData.getInt("chyyFileId");
	}

	public Set getKeys() {
		return Collections.unmodifiableSet(metaData.keySet());
	}

	public Object getValue(String key) {
		return metaData.get(key);
	}
}
