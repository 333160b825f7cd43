/*
 * startAsync runs download on a new thread named DownloadManager. download checks the network,
 * asks for the file from the end of the leftover temp file, and checks the reply code, the length
 * and the free space. It then streams the body into the temp file and renames it. Each failure
 * posts one onError and returns, so the listener sees onStart, then onProgress calls, then
 * onComplete or onError.
 */
package com.ixtanix.passport.sdk.http;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Downloads a file in the background into path + ".tmp", going on from the bytes a broken earlier
 * run left there, and renames it to path when complete. Every report reaches the listener through
 * the handler.
 */
public class DownloadManager {
	static final String TEMP_SUFFIX = ".tmp";
	static final int BUFFER_SIZE = 8192;

	public static void startAsync(final Context context, final String path, final String url,
			final Handler handler, final IDownloadListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(context, path, url, handler, listener);
			}
		}, "DownloadManager").start();
	}

	static void download(Context context, String path, String url, Handler handler,
			final IDownloadListener listener) {
		if (HttpUtils.getActiveNetworkInfo(context) == null) {
			error(handler, listener, IDownloadListener.NOT_NETWORK, null);
			return;
		}
		File temp = new File(path + TEMP_SUFFIX);
		// Resume offset: a 4000-byte temp file asks for the rest from byte 4000, and with no temp
		// file the request starts at 0.
		long start = temp.exists() ? temp.length() : 0;
		HttpURLConnection conn = HttpUtils.httpGetData(context, url, start);
		if (conn == null) {
			error(handler, listener, IDownloadListener.CONN_ERROR, null);
			return;
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {
			int code = conn.getResponseCode();
			// A 200 reply carries the whole file, so start drops to 0 and the temp file is later
			// opened without append, which overwrites the old bytes.
			if (code == HttpURLConnection.HTTP_OK) {
				start = 0; // the server ignored the range: start over
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				error(handler, listener, IDownloadListener.NETWORK_ERROR, null);
				return;
			}
			long length = conn.getContentLength();
			if (length < 0) {
				error(handler, listener, IDownloadListener.GETFILE_LENGTH_ERROR, null);
				return;
			}
			// The content length counts only the remaining bytes, so resuming at 4000 with 6000
			// bytes left gives a total of 10000.
			final long total = start + length;
			File dir = temp.getAbsoluteFile().getParentFile();
			dir.mkdirs();
			// Only the bytes still to come need room, because the temp part is already on disk.
			if (dir.getUsableSpace() < length) {
				error(handler, listener, IDownloadListener.SDCARD_NOTENOUTH, null);
				return;
			}
			final long begin = start;
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onStart(begin, total);
				}
			});
			in = conn.getInputStream();
			out = new FileOutputStream(temp, start > 0);
			byte[] buffer = new byte[BUFFER_SIZE];
			long current = start;
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				current += read;
				// Each chunk gets its own copy because current changes again before the posted
				// runnable runs.
				final long done = current;
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onProgress(done, total);
					}
				});
			}
			// The stream is closed and nulled before the rename so the data is written out first
			// and finally does not close it a second time.
			out.close();
			out = null;
			File file = new File(path);
			file.delete();
			if (!temp.renameTo(file)) {
				error(handler, listener, IDownloadListener.FILE_RENAME_ERROR, null);
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onComplete();
				}
			});
		} catch (IOException e) {
			error(handler, listener, IDownloadListener.NETWORK_ERROR, e);
		} finally {
			conn.disconnect();
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}

	static void error(Handler handler, final IDownloadListener listener, final int errorCode,
			final Exception e) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onError(errorCode, e);
			}
		});
	}
}
