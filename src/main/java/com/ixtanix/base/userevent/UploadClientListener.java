package com.ixtanix.base.userevent;

import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IServerResponse;
import com.ixtanix.base.utils.MyLog;

import org.json.JSONObject;

/**
 * 一批事件的上报结果：服务器回 {"result":"ok"} 时删除已上报的事件；无论成败都安排下一次上报。
 */
final class UploadClientListener implements IClientListener {
	private final UploadRequest request;

	UploadClientListener(UploadRequest request) {
		this.request = request;
	}

	@Override
	public final void onClientFaild(int code, String msg) {
		MyLog.i("UploadEventLogic", "upload events faild,code=" + code + ",msg:" + msg);
		request.events.scheduleUpload();
	}

	@Override
	public final void onClientSuccess(IServerResponse response) {
		try {
			if ("ok".equals(new JSONObject(new String(response.getBytes())).getString("result"))) {
				request.events.db.deleteUploaded();
				MyLog.i("UploadEventLogic", "upload events success");
			} else {
				MyLog.i("UploadEventLogic", "upload events result is not ok.");
			}
		} catch (Exception e) {
			MyLog.i("UploadEventLogic", "parser upload result error:" + e);
		}
		request.events.scheduleUpload();
	}
}
