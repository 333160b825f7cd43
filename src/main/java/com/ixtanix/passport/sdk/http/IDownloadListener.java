/*
 * Callback contract for a download: lifecycle events, content-length and existing-file queries,
 * progress, and errors reported with the integer codes declared here.
 */
package com.ixtanix.passport.sdk.http;

/**
 * 下载回调
 */
public interface IDownloadListener {
	int CONN_ERROR = 403;
	int FILE_RENAME_ERROR = 404;
	int GETFILE_LENGTH_ERROR = 402;
	int NETWORK_ERROR = 400;
	int NOT_NETWORK = 202;
	int SDCARD_NOTENOUTH = 401;

	void onCancel();

	void onClose();

	void onComplete();

	int onContentLengthGet(long start, long length);

	void onError(int errorCode, Exception exception);

	int onExist();

	void onProgress(long current, long total);

	void onStart(long start, long total);

	void onWait();
}
