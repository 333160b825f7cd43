/*
 * Turns the HTTP client's reply into exactly one IDownloadTaskListener callback per call. It
 * checks for a body and a Content-Length header, saves the bytes through DownLoadFileUtil.saveFile
 * into the target directory under the file name, and then reports success or a failure message.
 * Client failures keep their status code, while failures found here use status 0.
 */
package com.ixtanix.base.utils;

import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IDownloadTaskListener;
import com.ixtanix.base.entry.IServerResponse;

final class JarDownloadResponseListener implements IClientListener {
	private final IDownloadTaskListener listener;
	private final String targetDir;
	private final String fileName;

	JarDownloadResponseListener(IDownloadTaskListener listener, String targetDir, String fileName) {
		super();
		this.listener = listener;
		this.targetDir = targetDir;
		this.fileName = fileName;
	}

	@Override
	public final void onClientFaild(int statusCode, String msg) {
		MyLog.e("download IClientListener",
				"onClientFaild");
		listener.onDownloadFaild(statusCode, msg);
	}

	@Override
	public final void onClientSuccess(IServerResponse response) {
		if (response == null || response.getBytes() == null) {
			MyLog.e("download IClientListener", "onClientFaild");
			listener.onDownloadFaild(0, "网络响应异常");
			return;
		}
		MyLog.e("download IClientListener", "onClientSuccess");
		String length = response.getHeader("Content-Length");
		// A missing header, an empty one or the literal text "null" fails before any parsing is
		// tried.
		if (length == null || length.length() <= 0 || "null".equals(length)) {
			listener.onDownloadFaild(0, "download file faild! length <= 0");
			return;
		}

		// If the header does not parse as a long, len stays 0 and saving is skipped below.
		long len = 0L;
		try {
			len = Long.valueOf(response.getHeader("Content-Length"));
		} catch (Exception ignore) {

		}

		boolean saveSuccess = false;
		// saveFile gets the declared length as well as the bytes. With len 0 or negative it is
		// never called and saveSuccess stays false.
		if (len > 0) {
			saveSuccess = DownLoadFileUtil.saveFile(response.getBytes(), len, targetDir, fileName, listener);
		}

		if (saveSuccess) {
			listener.onDownloadSuccess();
		} else if (len >= FileUtils.getSDLeftSpace()) {
			listener.onDownloadFaild(0, "save file faild!" + "NO_SPACE:" + len + ">"
					+ FileUtils.getSDLeftSpace());
		} else {
			listener.onDownloadFaild(0, "save file faild!");
		}
	}
}
