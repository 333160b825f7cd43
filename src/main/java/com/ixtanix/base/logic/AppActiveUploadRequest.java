package com.ixtanix.base.logic;

import com.ixtanix.base.config.UrlConfig;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.IReportAppActiveListener;
import com.ixtanix.base.entry.RequestType;

import java.util.Map;

/**
 * Posts a caller-supplied activation body; the outcome goes to callBack through a new
 * AppActiveUploadListener.
 */
final class AppActiveUploadRequest implements IClientRequest {

	private final String body;
	private final IReportAppActiveListener callBack;
	AppActiveUploadRequest(String body,IReportAppActiveListener callBack){
		this.body=body;
		this.callBack=callBack;
	}
	
	@Override
	public final String getBakUrl() {
		return UrlConfig.getInstance().UPLOAD_APP_ACTIVE_BAK;
	}

	@Override
	public final byte[] getBytes() {
		// Encoded with the platform default charset; a null body throws here.
		return body.getBytes();
	}

	@Override
	public final IClientListener getClientListener() {
		// callBack may be null; the listener checks for that before each use.
		return new AppActiveUploadListener(callBack);
	}

	@Override
	public final Map getCustomHeaders() {
		return null;
	}

	@Override
	public final RequestType getRequesType() {
		return RequestType.POST;
	}

	@Override
	public final String getUrl() {
		return UrlConfig.getInstance().UPLOAD_APP_ACTIVE;
	}


}
