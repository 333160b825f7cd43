package com.ixtanix.base.bean.upload;

/**
 * 上报的一条用户事件。
 */
public class UserEventInfoUpload {
	public long id;
	public String pkgName;
	public String channelId;
	public String deviceId;
	public String clientTime;
	public String eventId;
	public String ext1;
	public String ext2;
	public String ext3;
	public int appVerCode;
}
