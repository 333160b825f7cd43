package com.ixtanix.base.logic;

import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IReportAppActiveListener;
import com.ixtanix.base.entry.IServerResponse;
import com.ixtanix.base.utils.MyLog;

import org.json.JSONObject;

/**
 * Maps the activation upload outcome to callBack: 0 for success, 1 for any failure.
 */
final class AppActiveUploadListener implements IClientListener {

	private final IReportAppActiveListener callBack;
	AppActiveUploadListener ( IReportAppActiveListener callBack){
		this.callBack=callBack;
	}
	@Override
	public final void onClientFaild(int code, String msg) {
		if (callBack != null) {
			callBack.onReportResult(1);
		}
		MyLog.i("uploadUserActive:","faild,code="+code+",msg:"+msg);
	}

	@Override
	public final void onClientSuccess(IServerResponse response) {
		byte[] data=response.getBytes();
		// All failure paths go through onClientFaild, so callBack receives exactly one result per
		// response.
		if(data!=null){
			String jstr=new String(data);
			try {
				JSONObject jobject=new JSONObject(jstr);
				// Success requires the "result" field to equal "ok"; a missing field throws and
				// counts as a parse error.
				if("ok".equals(jobject.getString("result"))){
					if (callBack != null) {
						callBack.onReportResult(0);
					}
					MyLog.i("uploadUserActive:","success");
				}
				else{
					onClientFaild(104,"uploadUserActive result is not ok.");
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
