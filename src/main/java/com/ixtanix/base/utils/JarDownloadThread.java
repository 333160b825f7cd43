/*
 * Runs one jar download on its own thread once started. It builds a ClientImplement on the context
 * from IBase.DEFAULT and sends a JarDownloadRequest, whose response listener reports the outcome
 * to the task listener.
 */
package com.ixtanix.base.utils;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.IDownloadTaskListener;
import com.ixtanix.base.net.ClientImplement;

final class JarDownloadThread extends Thread {
	private final String url;
	private final IDownloadTaskListener listener;
	private final String fileName;
	private final String targetDir;

	JarDownloadThread(IDownloadTaskListener listener, String url, String targetDir, String fileName) {
		super();
		this.listener = listener;
		this.url = url;
		this.targetDir = targetDir;
		this.fileName = fileName;
	}

	@Override
	public final void run() {
		try {
			ClientImplement httpClient = new ClientImplement(IBase.DEFAULT.getContext(), false, false, true);
			JarDownloadRequest request = new JarDownloadRequest(url, listener, targetDir, fileName);
			httpClient.sendRequest(request);

		} catch (Exception e) {
			// Any exception while building the client or sending the request is logged and
			// reported to the listener with status 0.
			MyLog.e("DownLoadFileUtil",
					"downloadJarFile::httpGet ERROR, " + e.getMessage());
			listener.onDownloadFaild(0, "download jar faild:" + e.getStackTrace());
			e.printStackTrace();
		}
	}
}
