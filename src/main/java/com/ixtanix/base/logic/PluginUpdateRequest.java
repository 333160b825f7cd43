package com.ixtanix.base.logic;

import com.ixtanix.base.config.UrlConfig;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.RequestType;

import java.util.Map;

/**
 * Request that posts a caller-supplied body for a plugin update check and reports the result to
 * the listener given here.
 */
final class PluginUpdateRequest implements IClientRequest{

	private final IClientListener listener;
	private final String body;
	
	
	PluginUpdateRequest(IClientListener listener,String body){
		this.listener=listener;
		this.body=body;
	}
	
	@Override
	public final String getBakUrl() {
		// Alternate address, used alongside getUrl.
		return UrlConfig.getInstance().UPDATE_PLUGIN_BAK;
	}

	@Override
	public final byte[] getBytes() {
		// Encodes with the platform default charset; a null body throws here.
		return body.getBytes();
	}

	@Override
	public final IClientListener getClientListener() {
		return listener;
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
		return UrlConfig.getInstance().UPDATE_PLUGIN;
	}


	
}
