/*
 * Describes a plain GET download for the HTTP client. It has no backup URL, no body and no custom
 * headers, and its reply goes to a JarDownloadResponseListener built from the same task listener,
 * target directory and file name.
 */
package com.ixtanix.base.utils;

import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.IDownloadTaskListener;
import com.ixtanix.base.entry.RequestType;

import java.util.Map;

final class JarDownloadRequest implements IClientRequest {

	private final String url;
	private final IDownloadTaskListener listener;
	private final String targetDir;
	private final String fileName;

	JarDownloadRequest(String url, IDownloadTaskListener listener, String targetDir, String fileName) {
		super();
		this.url = url;
		this.listener = listener;
		this.targetDir = targetDir;
		this.fileName = fileName;
	}

	@Override
	public final String getBakUrl() {

		return null;
	}

	@Override
	public final byte[] getBytes() {
		return null;
	}

	@Override
	public final IClientListener getClientListener() {

		// A new listener is built on each call. Each one carries the directory and file name it
		// needs to save the body.
		return new JarDownloadResponseListener(listener, targetDir, fileName);
	}

	@Override
	public final Map getCustomHeaders() {
		return null;
	}

	@Override
	public final RequestType getRequesType() {
		return RequestType.GET;
	}

	@Override
	public final String getUrl() {
		if (!url.contains("http://") && !url.contains("https://")) {
			return "http://" + url;
		}
		return url;
	}
}
