package com.ixtanix.base.utils;

import com.ixtanix.base.entry.IDownloadTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件下载：在新线程里GET，应答写到 targetDir/fileName。
 */
public class DownLoadFileUtil {
	private static final int CHUNK = 8192;

	public static void downloadFile(String url, IDownloadTaskListener listener, String targetDir, String fileName) {
		new JarDownloadThread(listener, url, targetDir, fileName).start();
	}

	/**
	 * 分块写入文件，每块后报告进度 onDownloadProcess(已写, len)；成功返回true（成功回调由调用者发出）。
	 */
	public static boolean saveFile(byte[] data, long len, String targetDir, String fileName, IDownloadTaskListener listener) {
		File dir = new File(targetDir);
		FileUtils.createDir(dir);
		try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
			for (int done = 0; done < data.length; ) {
				int n = Math.min(CHUNK, data.length - done);
				out.write(data, done, n);
				done += n;
				listener.onDownloadProcess(done, len);
			}
			return true;
		} catch (IOException e) {
			MyLog.e("DownLoadFileUtil", "saveFile " + fileName + ": " + e);
			return false;
		}
	}
}
