package com.ixtanix.base.bean;

/**
 * 设备信息，由GetDeviceInfo填写。
 */
public class DeviceInfo {
	public String imsi;
	public String imsi2;
	public String iccid;
	public String imei;
	public String imei2;
	public String mac;
	public String mSdCardTotalSize;
	public String mSdCardAvailSize;
	public String mIpAddr;
	public String mPhoneNumber;
	public String mMemoryTotal;
	public String mMemoryAvail;
	public String manuFactory;
	public String model;
	public String aOsVersion;
	public String mCpuMaxFreq;
	public String cpuName;
	public String androidId;
	public int netType;
	public int appVersion;
	public int aOsApiLevel;
	public int mDensitydpi;
	public int coreNum;
	public short screenWidth;
	public short screenHeight;
}
