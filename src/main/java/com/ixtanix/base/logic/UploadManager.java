/*
 * Sends two kinds of report to the server, each through a fresh IBase client. The app activation
 * report is built as JSON from the device id, package name, channel, network type and version
 * number, and its result goes to the given listener. The device report carries the information
 * gathered by GetDeviceInfo, tagged with the device id.
 */
package com.ixtanix.base.logic;

import android.content.Context;

import com.ixtanix.base.bean.upload.AppActiveUpload;
import com.ixtanix.base.bean.upload.DeviceInfoUpload;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.IClient;
import com.ixtanix.base.entry.IReportAppActiveListener;
import com.ixtanix.base.utils.MobileNetworkUtils;
import com.ixtanix.base.utils.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传类
 */
public class UploadManager {

	public static void uploadAppActive(Context context,
			final IReportAppActiveListener listener) {
		final AppActiveUpload uploadBody = new AppActiveUpload();
		uploadBody.appId = IBase.DEFAULT.getAppInfo().getAppId();
		uploadBody.channelId = IBase.DEFAULT.getAppInfo().getChannelId();
		uploadBody.deviceId = IBase.DEFAULT.getDeviceId();
		// The network class is read from the context passed in, at the moment of the call.
		uploadBody.netType = MobileNetworkUtils.getNetworkClass(context);
		String postData = "";
		try {
			JSONObject bodyData = new JSONObject();
			bodyData.put("deviceId", uploadBody.deviceId);
			bodyData.put("pkgName", context.getPackageName());
			bodyData.put("channelId", uploadBody.channelId);
			bodyData.put("netType", uploadBody.netType);
			bodyData.put("verCode", IBase.DEFAULT.getAppInfo().getVerNumber());
			// If building the JSON fails, the body stays empty and the request is still sent.
			postData = bodyData.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MyLog.i("uploadUserActive:", postData);
		IClient client = IBase.DEFAULT.createClient(context, true, false);
		client.sendRequest(new AppActiveUploadRequest(postData, listener));
	}
	
	public static void uploadDeviceInfo(Context context) {
		DeviceInfoUpload uploadData = new DeviceInfoUpload(GetDeviceInfo.getInstance().getDeviceInfo(context));
		uploadData.deviceId = IBase.DEFAULT.getDeviceId();
		IClient client = IBase.DEFAULT.createClient(context, true, false);
		// No callback is passed to this request, so the caller gets no result back.
		client.sendRequest(new DeviceInfoUploadRequest(uploadData));
	}

}
