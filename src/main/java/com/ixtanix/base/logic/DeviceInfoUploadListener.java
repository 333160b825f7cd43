package com.ixtanix.base.logic;

import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IServerResponse;
import com.ixtanix.base.utils.MyLog;

import org.json.JSONObject;

/**
 * Logs the device-info upload outcome; every failure it detects itself is reported with code 104.
 */
final class DeviceInfoUploadListener  implements IClientListener {


	@Override
	public final void onClientFaild(int code,String msg) {
		MyLog.i("DeviceInfoUpload","upload device Info faild,code="+code+",msg:"+msg);
	}

	@Override
	public final void onClientSuccess(IServerResponse response) {
		// A null body counts as a failure, which covers responses whose content could not be read.
		if(response.getBytes()!=null){
			String jstr=new String(response.getBytes());
			try {
				JSONObject jobject=new JSONObject(jstr);
				// Only a "result" field equal to "ok" counts as success; a missing field throws
				// and ends in the parse-error branch.
				if("ok".equals(jobject.getString("result"))){
					MyLog.i("DeviceInfoUpload","upload device Info success");
				}
				else{
					onClientFaild(104,"DeviceInfoUpload result is not ok.");
				}
			} catch (Exception e) {
				onClientFaild(104,"parser jason data error.");
			}
		}
		else{
			onClientFaild(104,"get server data is null.");
		
		}
		
	}

}
