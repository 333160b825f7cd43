package com.ixtanix.base.bean.upload;

/**
 * 插件更新检查的请求内容。
 */
public class PluginInfoUpload {
	public int appId;
	public String packageName;
	public String channelId;
	public String deviceId;
	public String plgName;
	public long plgVer;
}
