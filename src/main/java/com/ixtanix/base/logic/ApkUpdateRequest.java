/*
 * Describes the POST request for an APK update check. The body is a prepared string, and the main
 * and backup URLs come from UrlConfig. getClientListener supplies an ApkUpdateListener that
 * carries the stored caller listener, channel, app id and version code.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.config.UrlConfig;
import com.ixtanix.base.entry.ICheckApkUpdateListener;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.RequestType;

import java.util.Map;

final class ApkUpdateRequest implements IClientRequest {

	private final String requestBody;

	private final ICheckApkUpdateListener listener;

	private final int verCode;

	private final String channel;

	private final String appId;

	ApkUpdateRequest(String post, ICheckApkUpdateListener listener,
			String channel, String appId, int verCode) {
		this.requestBody = post;
		this.listener = listener;
		this.channel = channel;
		this.appId = appId;
		this.verCode = verCode;
	}

	@Override
	public final String getBakUrl() {
		return UrlConfig.getInstance().UPDATE_APK_BAK;
	}

	@Override
	public final byte[] getBytes() {
		// String.getBytes with no argument encodes with the platform default charset.
		return this.requestBody.getBytes();
	}

	@Override
	public final IClientListener getClientListener() {
		// A new listener object is built on each call, so separate responses share no listener
		// state.
		return new ApkUpdateListener(this.listener, this.channel, this.appId,
				this.verCode);
	}

	@Override
	public final Map getCustomHeaders() {
		// Returning null means no extra headers are supplied for this request.
		return null;
	}

	@Override
	public final RequestType getRequesType() {
		return RequestType.POST;
	}

	@Override
	public final String getUrl() {
		return UrlConfig.getInstance().UPDATE_APK;
	}
}
