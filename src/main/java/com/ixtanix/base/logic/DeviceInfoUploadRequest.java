package com.ixtanix.base.logic;

import com.ixtanix.base.bean.upload.DeviceInfoUpload;
import com.ixtanix.base.config.UrlConfig;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.RequestType;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the fields of one DeviceInfoUpload as a flat JSON object.
 */
final class DeviceInfoUploadRequest implements IClientRequest {

	private final DeviceInfoUpload deviceInfo;
	
	DeviceInfoUploadRequest(DeviceInfoUpload deviceInfo){
		this.deviceInfo=deviceInfo;
	}
	
	@Override
	public final String getBakUrl() {
		return UrlConfig.getInstance().UPLOAD_DEVICE_INFO_BAK;
	}

	@Override
	public final byte[] getBytes() {
		// A new object is built on every call, so the body reflects the bean's values at send
		// time.
		JSONObject object=new JSONObject();
		// If one put throws, the fields added before it are still sent; the rest are dropped.
		try {
			object.put("memSize", deviceInfo.memSize);
			object.put("cpuName", deviceInfo.cpuName);
			object.put("androidId", deviceInfo.androidId);
			object.put("coreNum", deviceInfo.coreNum);
			object.put("clockSpeed", deviceInfo.clockSpeed);
			object.put("sdSize", deviceInfo.sdSize);
			object.put("manuFactory", deviceInfo.manuFactory);
			object.put("phoneModel", deviceInfo.phoneModel);
			object.put("screenWidth", deviceInfo.screenWidth);
			object.put("screenHeight", deviceInfo.screenHeight);
			object.put("imei", deviceInfo.imei);
			object.put("imsi", deviceInfo.imsi);
			object.put("imsi2", deviceInfo.imsi2);
			object.put("iccid", deviceInfo.iccid);
			object.put("imei2", deviceInfo.imei2);
			object.put("deviceId", deviceInfo.deviceId);
			object.put("aOsApiLevel", deviceInfo.aOsApiLevel);
			object.put("aOsVersion", deviceInfo.aOsVersion);
			object.put("mac", deviceInfo.mac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Encoded with the platform default charset.
		return object.toString().getBytes();
	}

	@Override
	public final IClientListener getClientListener() {
		// A new listener is created on every call; it keeps no state between calls.
		return new DeviceInfoUploadListener();
	}

	@Override
	public final Map getCustomHeaders() {
		// No request-specific headers are supplied.
		return null;
	}

	@Override
	public final RequestType getRequesType() {
		return RequestType.POST;
	}

	@Override
	public final String getUrl() {
		return UrlConfig.getInstance().UPLOAD_DEVICE_INFO;
	}
	

}
