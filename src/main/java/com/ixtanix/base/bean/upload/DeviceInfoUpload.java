package com.ixtanix.base.bean.upload;

import com.ixtanix.base.bean.DeviceInfo;

/**
 * 上报的设备信息。
 */
public class DeviceInfoUpload {
	public String memSize;
	public String cpuName;
	public String androidId;
	public int coreNum;
	public String clockSpeed;
	public String sdSize;
	public String manuFactory;
	public String phoneModel;
	public int screenWidth;
	public int screenHeight;
	public String imei;
	public String imsi;
	public String imsi2;
	public String iccid;
	public String imei2;
	public String deviceId;
	public int aOsApiLevel;
	public String aOsVersion;
	public String mac;

	public DeviceInfoUpload(DeviceInfo info) {
		this.memSize = info.mMemoryTotal;
		this.cpuName = info.cpuName;
		this.androidId = info.androidId;
		this.coreNum = info.coreNum;
		this.clockSpeed = info.mCpuMaxFreq;
		this.sdSize = info.mSdCardTotalSize;
		this.manuFactory = info.manuFactory;
		this.phoneModel = info.model;
		this.screenWidth = info.screenWidth;
		this.screenHeight = info.screenHeight;
		this.imei = info.imei;
		this.imsi = info.imsi;
		this.imsi2 = info.imsi2;
		this.iccid = info.iccid;
		this.imei2 = info.imei2;
		this.aOsApiLevel = info.aOsApiLevel;
		this.aOsVersion = info.aOsVersion;
		this.mac = info.mac;
	}
}
