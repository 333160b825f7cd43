/*
 * Keeps a Cocos2d-x Android game's local files: it picks a storage root (external storage when
 * mounted, else the activity's internal files directory), copies bundled assets into it, downloads
 * images cached under the MD5 of their URL, and downloads, checks and installs an update apk.
 * Results go back to the native side through Cocos2dxGLSurfaceView.queueEvent, which runs them on
 * the GL thread. Dialogs and toasts go through runOnUiThread. init must run first, because context
 * is needed for internal paths, asset reads and UI work. setApkDownloadInfo must run before
 * downloadApk or loadApk, which read apkUrl, md5 and length.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.widget.Toast;

import com.android.a.b.AppStartInfo;
import com.ixtanix.base.entry.Base;
import com.ixtanix.base.entry.IDownloadTask;
import com.ixtanix.base.entry.IDownloadTaskListener;
import com.ixtanix.base.entry.INetwork;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.http.DownloadManager;
import com.ixtanix.passport.sdk.http.IDownloadListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 和下载工作有关的方法的集合
 */
public class DownLoadUtil {
	/**
	 * Set only by init and null until then; any path method that falls back to internal storage,
	 * and every asset, UI or intent call, dereferences it.
	 */
	static Activity context = null; //参数，上下文敞亮  
	/**
	 * Shared by all image downloads: each task's getTargetLocalFilePath writes it, and the
	 * matching success handler builds its result path from it. It therefore holds the directory
	 * set by whichever task asked most recently.
	 */
	static String fileDir; //参数，图片本地路径目录
	/**
	 * Download address handed to both downloaders; written only by setApkDownloadInfo.
	 */
	static String apkUrl=""; //参数，游戏主apk下载地址
	/**
	 * Stored by setApkDownloadInfo alongside the other apk values.
	 */
	private static String note=""; //参数，游戏主apk下载提示内容
	/**
	 * Expected apk digest, compared case-insensitively with Md5Util.getFileMd5 of the downloaded
	 * file.
	 */
	static String md5=""; //参数，游戏主apk下载文件md5
	/**
	 * Expected apk size, compared for exact equality with FileSizeUtil.getFileSize cast to int;
	 * both this and md5 must match for a file to count as valid.
	 */
	static int length=0; //参数，游戏主apk下载文件大小
	
	
	/**
	 * Must be called before any other method here that touches context.
	 */
	public static void init(Activity ctx) {
		context = ctx;
	}
	
	/**
	 * 方法描述：删除所有根目录下存在的文件
	 */
	public static void deleteAllFile() {
		// deleteDir finishes with dir.delete(), so the headicon directory itself is removed along
		// with every cached image in it.
		File path=new File(getRootPath());
		if (path.exists()) {
			DownLoadUtil.deleteDir(path);
		}
	}
	
	/**
	 * 方法描述：删除根目录下存在的文件
	 * @param type 文件名中的编号
	 */
	public static void deleteFile(int type) {
		String name="match_head.png";
		
		// No separator goes between the number and the name, so type 3 gives "<headicon
		// root>3match_head.png".
		String filePath=getRootPath()+type+name;
		File temp=new File(filePath);
		if(temp.exists()) {
			temp.delete();    //删除文件夹下的文件
		}
	}
	/**
	 * 方法描述：删除文件或文件夹（含其中所有文件）
	 * @param dir 要删除的文件或文件夹
	 */
	private static boolean deleteDir(File dir) {
        // Depth-first, because a directory can only be deleted once it is empty. The first child
        // that fails to delete stops the walk and returns false, so later entries and all parents
        // stay on disk.
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File temp : children) {
            	if (!DownLoadUtil.deleteDir(temp))
	                return false;
            }
        }
        
        // Reached for plain files and for directories whose children have all been removed.
        return dir.delete();
    }
	
	/**
	 * 方法描述：检测根目录下存在的图片
	 * @param name 目标图片名
	 */
	public static boolean isPngExist (String name) {
		// The name is relative to the headicon root, e.g. "<md5>_head.png" for a cached head icon.
		File temp=new File(getRootPath()+name);
		return temp.exists();
	}
	
	/**
	 * 方法描述：判断文件是否存在
	 * @param strFile 目标文件路径
	 * @return 存在返回true，不存在返回false
	 */
	private static boolean isFileExist (String strFile) {
		File file=new File(strFile);
		return file.exists();
	}
	
	/**
	 * 方法描述：判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 * @return true:存在; false:不存在
	 */
	static boolean isSDCardExist() {   
		// Only the fully mounted state counts; a read-only mount reports MEDIA_MOUNTED_READ_ONLY
		// and falls back to internal storage everywhere in this class.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);   
	} 
	
	/**
	 * 方法描述：判断当前网络是否为wifi
	 */
	public static boolean isWifiConnect() {
		// Reads a static field kept by AppStartInfo, so the answer is only as current as the last
		// value stored there.
		return AppStartInfo.networkClass == INetwork.NETWORK_CLASS_WIFI;
	}
	
	/**
	 * 方法描述：获取SD卡可用空间（MB）
	 */
	private static int getSDAvailableSize() {
		// Free space is available blocks times block size, in long so the product does not
		// overflow. It is then divided by 1024 twice and truncated, e.g. 25600 blocks of 4096
		// bytes = 104857600 bytes = 100 MB.
		File path = Environment.getExternalStorageDirectory(); 
		StatFs stat = new StatFs(path.getPath()); 
		long blockSize = stat.getBlockSize(); 
		long availableBlocks = stat.getAvailableBlocks();
		return (int) ((availableBlocks*blockSize)/1024/1024);
	}
	/**
	 * 方法描述：获取内部存储可用空间（MB）
	 */
	private static int getRomAvailableSize() {
		// Same calculation as getSDAvailableSize, applied to the data partition.
		File path = Environment.getDataDirectory(); 
		StatFs stat = new StatFs(path.getPath()); 
		long blockSize = stat.getBlockSize(); 
		long availableBlocks = stat.getAvailableBlocks(); 
		return (int) ((availableBlocks*blockSize)/1024/1024);
	}
	
	/**
	 * 方法描述：获取游戏根目录
	 * @return	目录路径
	 */
	public static String getBaseRootPath() {
		// Ends with a separator, so callers append file names directly, as moveFile does with
		// getBaseRootPath()+"test1.apk".
		String rootPath="";
		if (isSDCardExist()) { // 判断SD卡存在
			rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
						+ File.separator + "game" + File.separator;
		} else { // 这里就用默认的路径
			rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
						+ File.separator + "game" + File.separator;
		}
		
		return rootPath;
	}
	
	/**
	 * 方法描述：获取游戏图片根目录（头像目录）
	 * @return 目录路径
	 */
	public static String getRootPath () {
		// Holds the cached images and ends with a separator. The download tasks build the same
		// directory without the trailing separator and add File.separator themselves.
		String rootPath="";
		if (isSDCardExist()) { // 判断SD卡存在
			rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
						+ File.separator + "game" + File.separator + "headicon" + File.separator;
		} else { // 这里就用默认的路径
			rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
						+ File.separator + "game" + File.separator + "headicon" + File.separator;
		}
		
		return rootPath;
	}
	/**
	 * 方法描述：获取apk下载目录，SD卡可用空间不超过50MB时使用内部目录
	 * @return 目录路径
	 */
	public static String getApkRootPath () {
		// Has no trailing separator, so callers insert File.separator. The test is strictly
		// greater than 50, so exactly 50 MB free selects internal storage. The choice is made
		// again on every call, so the directory follows the free space at the moment of each call.
		String rootPath="";
		if (isSDCardExist()) { // 判断SD卡存在
			if (getSDAvailableSize()>50) {
				rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
						+ File.separator + "game";
			}else{
				rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
						+ File.separator + "game";
			}
		} else { // 这里就用默认的路径
			rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
						+ File.separator + "game";
		}
		
		return rootPath;
	}
	
	/**
	 * 方法描述：获取定位文件路径
	 * @return 文件路径
	 */
	public static String  getJsonPath() {
		// Same directory as getBaseRootPath plus a fixed file name; the file is not created here.
		String rootPath="";
		if (isSDCardExist()) { // 判断SD卡存在
			rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
						+ File.separator + "game" + File.separator;
		} else { // 这里就用默认的路径
			rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
						+ File.separator + "game" + File.separator;
		}
		
		return rootPath+"positionInfo.json";
	}
	
	/**
	 * 方法描述：复制assets目录下得资源到本地游戏目录
	 * @return 本地路径
	 */
	@SuppressWarnings("resource")
	public static String moveFile() {
		// An existing copy is returned without checking its contents. Both branches of the storage
		// test build the same path, so the early return depends only on whether the file exists.
		InputStream is = null; 
		FileOutputStream fos = null;
		if (isSDCardExist()) { // 判断SD卡存在
			String path=DownLoadUtil.getBaseRootPath()+"test1.apk";
			if (isFileExist(path)) {
				return path;
			}
		} else {
			String path=DownLoadUtil.getBaseRootPath()+"test1.apk";
			if (isFileExist(path)) {
				return path;
			}
		}
		
		File file=new File(getBaseRootPath());
		if(!file.exists()) {
			// FileOutputStream does not create missing parent directories, so the game directory
			// is made first.
			file.mkdirs();
		}
		
		try {
			// Copied in 1024-byte chunks until read returns -1.
			is= (InputStream)context.getAssets().open("test1.apk");
			fos = new FileOutputStream(getBaseRootPath()+"test1.apk");
			int len=-1;
			byte[] buf=new byte[1024];
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			} 
			// The flag is written only after the whole copy succeeds, and its key records which
			// storage was used.
			if (isSDCardExist()) { // 判断SD卡存在
				GameInfoUtil.getInstance().setData("sdExistGif", 1);
			} else { // 这里就用默认的路径
				GameInfoUtil.getInstance().setData("memExistGif", 1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// Removes a partial copy; otherwise the next call would find it and return it early as
			// if it were complete.
			new File(getBaseRootPath()+"test1.apk").delete();
		} finally{
			try {
				if(fos!=null){
					fos.close();
				}
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returned whether or not the copy worked; after a failure this path names the file that
		// was just deleted.
		return getBaseRootPath()+"test1.apk";
	}
	/**
	 * 方法描述：复制assets目录下得资源到本地游戏目录
	 * @return 本地路径
	 */
	@SuppressWarnings("resource")
	public static String moveJsonFile(int num) {
		// num picks both the asset "json/positionInfo<num>.json" and the local name, e.g. num 2
		// copies json/positionInfo2.json to <base>positionInfo2.json. Existence short-circuits and
		// failures behave as in moveFile.
		InputStream is = null; 
		FileOutputStream fos = null;
		if (isSDCardExist()) { // 判断SD卡存在
			String path=DownLoadUtil.getBaseRootPath()+"positionInfo"+num+".json";
			if (isFileExist(path)) {
				return path;
			}
		} else {
			String path=DownLoadUtil.getBaseRootPath()+"positionInfo"+num+".json";
			if (isFileExist(path)) {
				return path;
			}
		}
		
		File file=new File(getBaseRootPath());
		if(!file.exists()) {
			file.mkdirs();
		}
		
		try {
			is= (InputStream)context.getAssets().open("json"+File.separator+"positionInfo"+num+".json");
			fos = new FileOutputStream(getBaseRootPath()+"positionInfo"+num+".json");
			int len=-1;
			byte[] buf=new byte[1024];
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			} 
			// Sets the same flags as moveFile, so a successful copy here also marks the storage
			// flag.
			if (isSDCardExist()) { // 判断SD卡存在
				GameInfoUtil.getInstance().setData("sdExistGif", 1);
			} else { // 这里就用默认的路径
				GameInfoUtil.getInstance().setData("memExistGif", 1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			new File(getBaseRootPath()+"positionInfo"+num+".json").delete();
		} finally{
			try {
				if(fos!=null){
					fos.close();
				}
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return getBaseRootPath()+"positionInfo"+num+".json";
	}
	
	/**
	 * 方法描述：复制assets目录下得资源到本地游戏目录
	 * @return 本地路径
	 */
	@SuppressWarnings("resource")
	public static String moveSingleJsonFile() {
		// Same copy-once flow as moveJsonFile with a fixed name, but it records no storage flag.
		InputStream is = null; 
		FileOutputStream fos = null;
		if (isSDCardExist()) { // 判断SD卡存在
			String path=DownLoadUtil.getBaseRootPath()+"positionInfo_single.json";
			if (isFileExist(path)) {
				return path;
			}
		} else {
			String path=DownLoadUtil.getBaseRootPath()+"positionInfo_single.json";
			if (isFileExist(path)) {
				return path;
			}
		}
		
		File file=new File(getBaseRootPath());
		if(!file.exists()) {
			file.mkdirs();
		}
		
		try {
			is= (InputStream)context.getAssets().open("json"+File.separator+"positionInfo_single.json");
			fos = new FileOutputStream(getBaseRootPath()+"positionInfo_single.json");
			int len=-1;
			byte[] buf=new byte[1024];
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			} 
			
		} catch (Exception e) {
			e.printStackTrace();
			new File(getBaseRootPath()+"positionInfo_single.json").delete();
		} finally{
			try {
				if(fos!=null){
					fos.close();
				}
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return getBaseRootPath()+"positionInfo_single.json";
	}
	
	/**
	 * 方法描述：读取assets目录下reconnect.txt的内容
	 * @return 文件内容，读取失败返回空字符串
	 */
	public static String readFile() {
		// Lines are joined with no separators, so "a\nb" comes back as "ab". Any failure,
		// including a missing asset, returns "".
		String result="";
		BufferedReader bufReader = null;
		try {
			// Uses the platform default charset, which is UTF-8 on Android.
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("reconnect.txt"));
			bufReader = new BufferedReader(inputReader);
			String line="";
			while ((line = bufReader.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result="";
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 方法描述：根据用户头像url获取本地头像路径
	 * @param index 用户对应索引
	 * @param url 未使用
	 * @param temp 用户头像url
	 * @param type 头像类型
	 */
	public static void loadHeadIcon (final int index, final String url, final String temp, final int type) {
		// Only temp is used as the URL; url is ignored. Images are cached under
		// md5(temp)+"_head.png" in the headicon directory.
		final String iconUrl=temp;
		// An empty string or the literal text "null" counts as having no URL. In that case, and
		// when the download fails, only types 1 and 5 get a callback, with an empty path.
		if (iconUrl != null && !iconUrl.equals("") && !iconUrl.equals("null")) {
			if (DownLoadUtil.isPngExist(Md5Util.getStringMd5(iconUrl)+"_head.png")) {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						// Dispatch shared by all four result blocks: 0 and 6 go to the login
						// callback, 1 and 5 go to the match callback with type passed through, 3
						// to the rank callback, 1000 to the user callback, and any other value to
						// the friends callback.
						if (type == 0)
							JniLoginCallback.headIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
					else if (type == 1)
							JniGameCallback.matchHeadIconCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
						else if (type == 3)
							JniGameCallback.matchRankHeadIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
						else if (type == 5)
							JniGameCallback.matchHeadIconCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
						else if (type == 6)
							JniLoginCallback.headIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
						else if (type == 1000)
							JniGameCallback.userHeadIconCallback(getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
						else
							JniGameCallback.friendsHeadIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
					}
				});
			} else {
				// Downloads to "<md5>temp_head.png", then decodes and re-encodes it as
				// "<md5>_head.png". A file only gets the name the cache check looks for after it
				// has decoded as an image.
				Base.DEFAULT.startDownloadTask(new IDownloadTask() {

					@Override
					public String getFileName() {
						// Every branch builds the same name, so type does not affect the temporary
						// file.
						String name="";
						if (type == 0)
							name=Md5Util.getStringMd5(iconUrl)+"temp_head.png";
						else if (type == 1)
							name=Md5Util.getStringMd5(iconUrl)+"temp_head.png";
						else if (type == 3)
							name=Md5Util.getStringMd5(iconUrl)+"temp_head.png";
						else if (type == 5)
							name=Md5Util.getStringMd5(iconUrl)+"temp_head.png";
						else if (type == 6)
							name=Md5Util.getStringMd5(iconUrl)+"temp_head.png";
						else
							name=Md5Util.getStringMd5(iconUrl)+"temp_head.png";
						return name;
					}

					@Override
					public String getTargetLocalFilePath() {
						// Also stores the directory in fileDir, which onDownloadSuccess reads; the
						// listener adds File.separator because this path has none at the end.
						String rootPath="";
						if (isSDCardExist()) { // 判断SD卡存在
							rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
								+ File.separator + "game" + File.separator + "headicon";
						} else { // 这里就用默认的路径
							rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
									+ File.separator + "game" + File.separator + "headicon";
						}
						fileDir=rootPath;
						return rootPath;
					}
					@Override
					public boolean isResumeAble() {
						// Allows the downloader to resume a partly fetched temporary file.
						return true;
					}
					@Override
					public String getURL() {
						return iconUrl;
					}
				}, new IDownloadTaskListener() {

					@Override
					public void onDownloadProcess(long processValue, long totalValue) {
					}

					@Override
					public void onDownloadSuccess() {
						// decodeFile returns null for data that is not an image; throwing here
						// sends that case to the catch block, which reports the temp path.
						Bitmap bitmap = BitmapFactory.decodeFile(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
						try {
							if (bitmap == null) {
								throw new IOException("decode failed");
							}
							FileOutputStream out = new FileOutputStream(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
				            // PNG is lossless, so Android ignores the quality value 90.
				            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				            out.flush();
				            out.close();
							File temp=new File(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
							//判断文件是否存在
							// Without the re-encoded _head.png, the downloaded temp file is reported.
							if (!temp.exists()) {
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									public void run() {
										// In this block and the next, type 3 builds its path from
										// getRootPath() while the others use fileDir plus a
										// separator; both name the headicon directory.
										if (type == 0)
											JniLoginCallback.headIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
										else if (type == 1)
											JniGameCallback.matchHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
										else if (type == 3)
						        			JniGameCallback.matchRankHeadIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
						        		else if (type == 5)
						        			JniGameCallback.matchHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
										else if (type == 6)
											JniLoginCallback.headIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
										else if (type == 1000)
						        			JniGameCallback.userHeadIconCallback(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
										else
											JniGameCallback.friendsHeadIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
									}
								});
							}else{
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									public void run() {
										if (type == 0)
											JniLoginCallback.headIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
										else if (type == 1)
											JniGameCallback.matchHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
										else if (type == 3)
						        			JniGameCallback.matchRankHeadIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
										else if (type == 5)
						        			JniGameCallback.matchHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
						        		else if (type == 6)
						        			JniLoginCallback.headIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
						        		else if (type == 1000)
						        			JniGameCallback.userHeadIconCallback(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
										else
											JniGameCallback.friendsHeadIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Deletes any partly written final file, so a later call does not find
							// it and treat it as a cached icon.
							new File(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png").delete();
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								public void run() {
									if (type == 0)
										JniLoginCallback.headIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
									else if (type == 1)
										JniGameCallback.matchHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
									else if (type == 3)
										JniGameCallback.matchRankHeadIconCallback(index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
									else if (type == 5)
										JniGameCallback.matchHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
					        		else if (type == 6)
					        			JniLoginCallback.headIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
					        		else if (type == 1000)
					        			JniGameCallback.userHeadIconCallback(fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
									else
										JniGameCallback.friendsHeadIconCallback(index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"temp_head.png");
								}
							});
						}
					}
					@Override
					public void onDownloadFaild(int errorCode, String errorMessage) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								// Failure is reported only for types 1 and 5, and only with an
								// empty path; other types get no callback.
								if (type == 1||type == 5)
									JniGameCallback.matchHeadIconCallback(type, index, "");
							}
						});
					}
				});
			}
    	} else {
    		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
    			public void run() {
    				// Same reply as a failed download, for a missing or "null" URL.
    				if (type == 1||type == 5)
    					JniGameCallback.matchHeadIconCallback(type, index, "");
    			}
    		});
    	}
	}
	/**
	 * 方法描述：根据约战房间头像url获取本地头像路径
	 * @param type 头像类型
	 * @param index 用户对应索引
	 * @param temp 用户头像url
	 */
	public static void loadMeetsHeadIcon (final int type, final int index, final String temp) {
		// No URL checks here, and the download goes straight to the final "<md5>_head.png" name
		// with no decode step. A failed download produces no callback.
		final String iconUrl=temp;
		// A hit skips the network and reports the cached path at once.
		if (DownLoadUtil.isPngExist(Md5Util.getStringMd5(iconUrl)+"_head.png")) {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						JniGameCallback.meetsHeadIconCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+"_head.png");
					}
				});
		} else {
				Base.DEFAULT.startDownloadTask(new IDownloadTask() {
					@Override
					public String getFileName() {
						return Md5Util.getStringMd5(iconUrl)+"_head.png";
					}
	
					@Override
					public String getTargetLocalFilePath() {
						String rootPath="";
						if (isSDCardExist()) { // 判断SD卡存在
							rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
								+ File.separator + "game" + File.separator + "headicon";
						} else { // 这里就用默认的路径
							rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
									+ File.separator + "game" + File.separator + "headicon";
						}
						// Side effect that onDownloadSuccess depends on, as in loadHeadIcon.
						fileDir=rootPath;
						return rootPath;
					}
					@Override
					public boolean isResumeAble() {
						return true;
					}
					@Override
					public String getURL() {
						return iconUrl;
					}
				}, new IDownloadTaskListener() {
	
					@Override
					public void onDownloadProcess(long processValue, long totalValue) {
					}
	
					@Override
					public void onDownloadSuccess() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								// The path is built from fileDir, which the task wrote just before
								// downloading.
								JniGameCallback.meetsHeadIconCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+"_head.png");
							}
						});
					}
					@Override
					public void onDownloadFaild(int errorCode, String errorMessage) {
					}
				});
		}
	}
	/**
	 * 方法描述：根据公告url获取本地png路径
	 * @param type 图片类型
	 * @param index 对应索引
	 * @param temp 公告url
	 */
	public static void loadPng (final int type, final int index, final String temp) {
		// Uses "<md5>.png" with no "_head" suffix in the same headicon directory. Only types 1 to
		// 6 get a callback; any other type finishes silently, cached or not.
		final String iconUrl=temp;
		if (DownLoadUtil.isPngExist(Md5Util.getStringMd5(iconUrl)+".png")) {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						if (type == 1)
							JniGameCallback.noticePngCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+".png");
						else if (type == 2)
							JniGameCallback.noticePngCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+".png");
						else if (type == 3)
							JniGameCallback.noticePngCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+".png");
						else if (type == 4)
							JniGameCallback.noticePngCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+".png");
						else if (type == 5)
							JniGameCallback.noticePngCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+".png");
						else if (type == 6)
							JniGameCallback.noticePngCallback(type, index, getRootPath()+Md5Util.getStringMd5(iconUrl)+".png");
					}
				});
		} else {
				Base.DEFAULT.startDownloadTask(new IDownloadTask() {
					@Override
					public String getFileName() {
						String name="";
						// All branches build the same name.
						if (type == 1)
							name=Md5Util.getStringMd5(iconUrl)+".png";
						else if (type == 2)
							name=Md5Util.getStringMd5(iconUrl)+".png";
						else 
							name=Md5Util.getStringMd5(iconUrl)+".png";
						return name;
					}
	
					@Override
					public String getTargetLocalFilePath() {
						String rootPath="";
						if (isSDCardExist()) { // 判断SD卡存在
							rootPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chyy"
								+ File.separator + "game" + File.separator + "headicon";
						} else { // 这里就用默认的路径
							rootPath=context.getFilesDir().getAbsolutePath() + File.separator + "chyy" 
									+ File.separator + "game" + File.separator + "headicon";
						}
						// Written for onDownloadSuccess to read, as in the other image loaders.
						fileDir=rootPath;
						return rootPath;
					}
					@Override
					public boolean isResumeAble() {
						return true;
					}
					@Override
					public String getURL() {
						return iconUrl;
					}
				}, new IDownloadTaskListener() {
	
					@Override
					public void onDownloadProcess(long processValue, long totalValue) {
					}
	
					@Override
					public void onDownloadSuccess() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								// Same 1 to 6 filter as the cached branch; every match passes
								// type, index and path unchanged.
								if (type == 1)
									JniGameCallback.noticePngCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+".png");
								else if (type == 2)
									JniGameCallback.noticePngCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+".png");
								else if (type == 3)
									JniGameCallback.noticePngCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+".png");
								else if (type == 4)
									JniGameCallback.noticePngCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+".png");
								else if (type == 5)
									JniGameCallback.noticePngCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+".png");
								else if (type == 6)
									JniGameCallback.noticePngCallback(type, index, fileDir+File.separator+Md5Util.getStringMd5(iconUrl)+".png");
							}
						});
					}
					@Override
					public void onDownloadFaild(int errorCode, String errorMessage) {
					}
				});
		}
	}
	/**
	 * 方法描述：转ascii为16进制字符串
	 */
	public static String toChineseHex(String ASCII){
		   // Turns each byte of the string (default charset) into hex digits, then uppercases the
		   // result and removes spaces. For example "Ab" gives bytes 0x41 0x62, then "41 62 ",
		   // then "4162". The 0xFF mask makes bytes above 127 come out as 80 to FF rather than
		   // sign-extended values. Bytes below 16 give a single digit, e.g. 0x0A gives "A".
		   String rethex = null;
		   byte[] bytes = ASCII.getBytes();//获取utf_8编码
		   rethex = "";
		   for(int i = 0; i < bytes.length; i++){
		   String hex = Integer.toHexString(bytes[i]&0xFF);//取utf_8每个字节转为16进制，实质上为对应的ASCII码
		   if(hex.length() > 2)
		   hex = hex.substring(hex.length()-2);//取16进制后两个位，不足两位，全取。
		   rethex += hex + " ";
		   }
		   // The spaces added in the loop are removed here, so the result has no separators.
		   return rethex.toUpperCase().replace(" ", "");
	}
	/**
	 * 方法描述：显示对话框
	 */
	public static void showDialog() {
		// Managed dialogs must be shown on the UI thread; id 2 is built by the activity's own
		// onCreateDialog and must match the id used in removeDialog.
		context.runOnUiThread(new Runnable() {
        	  public void run() {
        		context.showDialog(2);
        	  }
        });
	}
	/**
	 * 方法描述：移除对话框
	 */
	public static void removeDialog() {
		context.runOnUiThread(new Runnable() {
        	  public void run() {
        		// Removes managed dialog 2 entirely instead of just hiding it, so the next
        		// showDialog creates it anew.
        		context.removeDialog(2);
        	  }
        });
	}
	/**
	 * 方法描述：显示错误提示
	 */
	public static void showErrorMsg() {
		context.runOnUiThread(new Runnable() {
        	  public void run() {
        		// Posted to the UI thread because a Toast needs a Looper thread and callers may be
        		// on another thread.
        		Toast.makeText(context, "下载失败，请稍后再试...", Toast.LENGTH_LONG).show();
        	  }
        });
	}
	/**
	 * 方法描述：下载对应apk
	 */
	public static void downloadApk() {
		// An existing file is reused only if both its MD5 and its size match setApkDownloadInfo.
		// Otherwise it is deleted and fetched again through Base.DEFAULT.
		File temp=new File(getApkRootPath() + File.separator + "findys.apk");
		if(temp.exists()){
			String md52 =Md5Util.getFileMd5(getApkRootPath() + File.separator + "findys.apk");
			int length2 =(int) FileSizeUtil.getFileSize(getApkRootPath() + File.separator + "findys.apk");
			if(md52.equalsIgnoreCase(md5)&&length2==length){
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    		public void run() {
		    			// Code 0 tells the native side the apk is ready; the installer is opened
		    			// right after.
		    			JniLoginCallback.downloadSuccess(0);
		    		}
				});
				Intent intent = new Intent();  
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// ACTION_VIEW with the package-archive MIME type hands the file to the system
				// package installer.
				intent.setAction(Intent.ACTION_VIEW);  
	            intent.setDataAndType(Uri.fromFile(temp) , "application/vnd.android.package-archive");  
	            context.startActivity(intent); 
				return;
			}else{
				// Deleting the file stops the resumable download from continuing onto a file that
				// failed the check.
				temp.delete();    //删除文件夹下的文件
			}
		}
		Base.DEFAULT.startDownloadTask(new IDownloadTask() {
			@Override
			public String getFileName() {
				String name="";
				name="findys.apk";
				return name;
			}
			@Override
			public String getTargetLocalFilePath() {
				// Computed again when the downloader asks, so the directory follows the free space
				// at that moment.
				return getApkRootPath();
			}
			@Override
			public boolean isResumeAble() {
				return true;
			}
			@Override
			public String getURL() {
				return apkUrl;
			}
		},  new IDownloadTaskListener() {
			@Override
			public void onDownloadProcess(final long processValue, final long totalValue) {
				 Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			    		public void run() {
			    			// The cast applies before the division, e.g. totalValue 5242880 gives
			    			// 5120; the first argument is the total and the second the amount
			    			// done, both in KB.
			    			JniLoginCallback.downloadApkProgressCallback((int)totalValue/1024,(int)processValue/1024);
			    		}
				 });
			}
			@Override
			public void onDownloadSuccess() {
				File temp=new File(getApkRootPath() + File.separator + "findys.apk");
				// Reported as 0 when the file exists and both the MD5 and size match, and as 1
				// otherwise; the native callback is queued before the install decision.
				final boolean valid=temp.exists()&&Md5Util.getFileMd5(getApkRootPath() + File.separator + "findys.apk").equalsIgnoreCase(md5)
						&&(int) FileSizeUtil.getFileSize(getApkRootPath() + File.separator + "findys.apk")==length;
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    		public void run() {
		    			JniLoginCallback.downloadSuccess(valid?0:1);
		    		}
				});
				//判断文件是否存在
				if (temp.exists()) { 
					GameApplication application=GameApplication.getInstance();
					// The installer is opened, or an invalid file deleted, only while the app is
					// in the foreground. Otherwise the file stays and the next downloadApk or
					// loadApk call checks it again.
					if (application.isAppInForeground(context)) {
						if(valid){
							Intent intent = new Intent();  
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setAction(Intent.ACTION_VIEW);  
				            intent.setDataAndType(Uri.fromFile(temp) , "application/vnd.android.package-archive");  
				            context.startActivity(intent);
						}else{
							temp.delete();    //删除文件夹下的文件
						}
					}
				}
			}
			@Override
			public void onDownloadFaild(int errorCode, String errorMessage) {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    		public void run() {
		    			// Any downloader failure is reported as code 1 with no retry.
		    			JniLoginCallback.downloadSuccess(1);
		    		}
				});
			}
		});
	}
	
	/**
	 * 方法描述：设置apk下载信息
	 */
	public static void setApkDownloadInfo(String url,String note,String md5,int length) {
		// Must be called before downloadApk or loadApk; those read these fields when they check
		// and download.
		DownLoadUtil.apkUrl=url;
		DownLoadUtil.note=note;
		DownLoadUtil.md5=md5;
		DownLoadUtil.length=length;
	}
	/**
	 * 方法描述：下载对应apk
	 */
	public static void loadApk() {
		//获取SD卡的可用空间
		getSDAvailableSize();
		// The check and the download start run on the UI thread. This also means the Handler below
		// is created there and binds to the main looper; new Handler() throws on a thread without
		// a Looper.
		context.runOnUiThread(new Runnable() {
            public void run() {
            	final String fileName = "findys.apk";  
				final File file = new File(getApkRootPath() + File.separator + fileName);
				//判断文件是否存在
				if (file.exists()) { 
					
					// Same reuse rule as downloadApk: MD5 and size must both match, or the file is
					// deleted.
					String md52 =Md5Util.getFileMd5(getApkRootPath() + File.separator + "findys.apk");
					int length2 =(int) FileSizeUtil.getFileSize(getApkRootPath() + File.separator + "findys.apk");
					if(md52.equalsIgnoreCase(md5)&&length2==length){
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				    		public void run() {
				    			JniLoginCallback.downloadSuccess(0);
				    		}
						});
						Intent intent = new Intent();  
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setAction(Intent.ACTION_VIEW);  
			            intent.setDataAndType(Uri.fromFile(file) , "application/vnd.android.package-archive");  
			            context.startActivity(intent);
						return;
					}else{
						file.delete();    //删除文件夹下的文件
					}
				} 
				
				// Uses the same file name and directory as the check above, so a finished download
				// is found by the next call.
				String path = getApkRootPath() + File.separator + fileName;
				//下载更新  
				DownloadManager.startAsync(context, 
					path, //文件地址
					apkUrl, //下载地址
					new Handler(), 
					new IDownloadListener() {
						@Override
						public void onError(int statusCode, Exception e) {
							// Only 202, 400 and 401 show a toast; any other code shows nothing.
							// The native side always receives 1.
							if(statusCode==202){
								IPassPort.DEFAULT.showToast(context, "请检查网络连接", Color.RED);
							}else if(statusCode==400){
								IPassPort.DEFAULT.showToast(context, "网络异常，请检查网络", Color.RED);
							}else if(statusCode==401){
								IPassPort.DEFAULT.showToast(context, "下载失败：空间不足", Color.RED);
							}
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					    		public void run() {
					    			JniLoginCallback.downloadSuccess(1);
					    		}
							});
						}
							
						@Override
						public void onProgress(final long cur, final long prog) {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					    		public void run() {
					    			// Here prog is passed first as the total and cur second as the
					    			// amount done, each cast to int and then divided by 1024.
					    			JniLoginCallback.downloadApkProgressCallback((int)prog/1024,(int)cur/1024);
					    		}
							});
						}
						
						@Override
						public void onStart(long cur, long total) {
						}
						
						@Override
						public void onCancel() {
							
						}
						
						@Override
						public void onClose() {
						}
						
						@Override
						public int onContentLengthGet(long cur, long total) {
							return 0;
						}
						
						@Override
						public int onExist() {
							return 1;
						}
						
						@Override
						public void onWait() {
						}

					@Override
					public void onComplete() {
						// Checks and installs exactly as downloadApk's onDownloadSuccess does,
						// including leaving the file in place while the app is in the background.
						File temp=new File(getApkRootPath() + File.separator + "findys.apk");
						final boolean valid=temp.exists()&&Md5Util.getFileMd5(getApkRootPath() + File.separator + "findys.apk").equalsIgnoreCase(md5)
								&&(int) FileSizeUtil.getFileSize(getApkRootPath() + File.separator + "findys.apk")==length;
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				    		public void run() {
				    			JniLoginCallback.downloadSuccess(valid?0:1);
				    		}
						});
						//判断文件是否存在
						if (temp.exists()) { 
							GameApplication application=GameApplication.getInstance();
							if (application.isAppInForeground(context)) {
								
								if(valid){
									Intent intent = new Intent();  
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setAction(Intent.ACTION_VIEW);  
						            intent.setDataAndType(Uri.fromFile(temp) , "application/vnd.android.package-archive");  
						            context.startActivity(intent);
								}else{
									temp.delete();    //删除文件夹下的文件
								}
							}
						}
					}
				});
            }
        });
	}
}
