/*
 * Handles the server's reply to an APK update check. On failure it reports an ASDK_APK_CHECKUPDATE
 * event with the channel, error code and message, then passes the error to the optional caller
 * listener. On success it parses the JSON body into an ApkUpdateInfo, hands that to the listener
 * and reports a success event. Any error while reading or parsing the body becomes a failure with
 * code 500.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckApkUpdateListener;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IServerResponse;

import org.json.JSONObject;

final class ApkUpdateListener implements IClientListener {

	private final ICheckApkUpdateListener listener;
	private final String appId;
	private final String channel;
	private final int verCode;

	ApkUpdateListener(ICheckApkUpdateListener listener, String appId,
			String channel, int verCode) {
		this.listener = listener;
		this.appId = appId;
		this.channel = channel;
		this.verCode = verCode;
	}

	@Override
	public final void onClientFaild(int errCode, String errDetail) {
		IBase.DEFAULT.triggerEvent("ASDK_APK_CHECKUPDATE", this.appId, String
				.valueOf(this.verCode), "channel:" + this.channel + "|"
				+ "code:" + errCode + "|" + "message:" + errDetail);
		if (this.listener != null) {
			this.listener.onCheckApkUpdateFaild(errCode, errDetail);
		}
	}

	@Override
	public final void onClientSuccess(IServerResponse response) {
		// Declared outside the try so the catch block can add the raw body to its event. If
		// getBytes itself failed, the text stays null.
		String responseText = null;
		try {
			responseText = new String(response.getBytes());
			JSONObject jsonObj = new JSONObject(responseText);
			// Each getX call throws when its key is missing or has the wrong type, so all six
			// fields are required. A single bad field sends the whole response to the catch block.
			String note = jsonObj.getString("note");
			int ver = jsonObj.getInt("ver");
			String url = jsonObj.getString("url");
			boolean restart = jsonObj.getBoolean("restart");
			int size = jsonObj.getInt("size");
			String md5 = jsonObj.getString("md5");
			if (this.listener != null) {
				this.listener.onCheckApkUpdateSuccess(new ApkUpdateInfo(
						restart, ver, url, note, size, md5));
			}
			// The success event carries the new version from the reply, while the failure events
			// carry the caller's current verCode.
			IBase.DEFAULT
					.triggerEvent("ASDK_APK_CHECKUPDATE", this.appId,
							String.valueOf(ver), "success,new plugin channel="
									+ this.channel);
		} catch (Exception e) {
			e.printStackTrace();
			IBase.DEFAULT.triggerEvent("ASDK_APK_CHECKUPDATE", this.appId,
											String.valueOf(verCode), "response data exception:"
											+ e.getMessage() + "\r\n" + "data=" + responseText);
			if (this.listener != null) {
				this.listener.onCheckApkUpdateFaild(500,
						"response data exception:" + e.getMessage());
			}
		}
	}
}
