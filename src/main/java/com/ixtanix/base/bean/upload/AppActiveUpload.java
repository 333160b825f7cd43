package com.ixtanix.base.bean.upload;

/**
 * 应用活跃上报内容。
 */
public class AppActiveUpload {
	public int appId;
	public int netType;
	public String channelId;
	public String deviceId;
}
