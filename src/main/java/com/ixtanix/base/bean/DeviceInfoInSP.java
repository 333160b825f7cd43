package com.ixtanix.base.bean;

import com.ixtanix.base.utils.TypeUtil;

/**
 * 与deviceid一起加密保存的设备信息；imei和imsi以数字保存。
 */
public class DeviceInfoInSP {
	public String androidId;
	public String manuFactory;
	public String model;
	public String deviceId;
	public long imei;
	public long imsi;

	public DeviceInfoInSP() {
	}

	public DeviceInfoInSP(DeviceInfo info) {
		this.androidId = info.androidId;
		this.manuFactory = info.manuFactory;
		this.model = info.model;
		this.imei = TypeUtil.toLong(info.imei);
		this.imsi = TypeUtil.toLong(info.imsi);
	}
}
