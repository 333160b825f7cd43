/*
 * Loads a named plugin jar and provides a class loader that tries the plugin loader before a
 * fallback. loadPlugin chooses a jar in the plugin directory by comparing a recorded version, the
 * bundled version from the app's meta-data and the version numbers in file names, then passes it
 * to NativeUtils. When that yields nothing, it writes out the bundled asset copy and tries again.
 * In the main process it also asks IBase.DEFAULT for an update, whose result returns through the
 * shared static handler.
 */
package com.ixtanix.base.utils;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.WindowManager;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckPluginListener;
import com.ixtanix.base.entry.ICheckPluginUpdateListener;
import com.ixtanix.base.logic.PluginCheckUpdate;
import com.ixtanix.base.ndk.NativeUtils;
import com.ixtanix.base.ndk.PluginInfo;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * 插件加载工具类
 */
public class PluginUtil extends ClassLoader {
	private ClassLoader fallbackLoader;

	private ClassLoader pluginLoader;

	public PluginUtil(ClassLoader fallbackLoader, ClassLoader pluginLoader) {
		this.fallbackLoader = fallbackLoader;
		this.pluginLoader = pluginLoader;
	}

	@Override
	protected Class loadClass(String classname, boolean resolve) throws ClassNotFoundException {
		Class clazz;
		try {
			clazz = pluginLoader.loadClass(classname);
		} catch (ClassNotFoundException e) {
			clazz = fallbackLoader.loadClass(classname);
		}

		if (clazz == null) {
			throw new ClassNotFoundException();
		}
		return clazz;
	}

	/**
	 * 查找最新版本的插件jar文件
	 * @param context 
	 * @param pluginName
	 * @param isUseSDCard
	 * @param bodVer 只查找比该版本更高的版本
	 * @return null 表示没有
	 */
	private static File findLatestPluginJar(Context context, String pluginName, boolean isUseSDCard, int bodVer) {
		// Only versions strictly above bodVer are accepted, and bodVer is raised to each match, so
		// the highest version wins and a tie keeps the first file listed. For example, bodVer 3
		// with foo_2.jar, foo_7.jar and foo_5.jar returns foo_7.jar.
		File parentDir = getPluginDir(context, isUseSDCard);
		File[] files = parentDir.listFiles();
		File result = null;
		if (files != null) {
			for (File f : files) {
				String fileName = f.getName();
				if (fileName.startsWith(pluginName) && fileName.endsWith(".jar")) {
					try {
						// The version is the text between the first underscore and the next dot,
						// so foo_7.jar gives 7. For my_plug_7.jar, index 1 is "plug", the parse
						// throws and the file is skipped.
						String verStr = fileName.split("_")[1].split("\\.")[0];
						int iVer = Integer.valueOf(verStr);
						if (iVer > bodVer) {
							bodVer = iVer;
							result = f;
						}
					} catch (Exception e) {
						// 文件名不符合 名字_版本号.jar 的格式，跳过
					}

				}
			}
		}

		return result;
	}

	private static File getPluginDir(Context context, boolean isUseSDCard) {
		File parentDir;
		// SD卡可用且剩余空间足够时使用SD卡目录，否则使用应用私有目录
		if (isUseSDCard && CmmnFiles.isSDcardAvailable() && CmmnFiles.getSDcardStortageLeft() >= 4194304L) {
			parentDir = new File(BasicUtil.PLUGINS_DIR_PATH);
		} else {
			parentDir = context.getDir("plugins", Context.MODE_PRIVATE);
		}
		return parentDir;
	}

	private static void ensureLibDir(Context context) {
		File libDir = new File(context.getFilesDir(), "lib");
		// A plain file named lib is deleted first so that mkdirs can create the directory in its
		// place.
		if (!libDir.exists() || !libDir.isDirectory()) {
			libDir.delete();
			libDir.mkdirs();
		}
	}

	/** 向引擎询问插件更新 */
	private static void checkPluginUpdate(final Context context, final long pluginVer, final String localDirPath, final String pluginName,
			final ICheckPluginListener listener) {
		// The update listener keeps the name, version, directory and context, so a successful
		// check can start a download into the same directory the jar was chosen from.
		ICheckPluginUpdateListener chyyListener = new PluginUpdateListener(pluginName, pluginVer, listener, localDirPath, context);
		IBase.DEFAULT.checkPluginUpdate(localDirPath, pluginName, pluginVer, chyyListener);
	}

	/**
	 * Created when PluginUtil is first initialized, with no Looper argument, so it binds to that
	 * thread's Looper. That thread must have one, usually the main thread, or the Handler
	 * constructor throws.
	 */
	static Handler handler = new PluginUpdateHandler();

	/**
	 * These match the what codes that PluginUpdateHandler switches on.
	 */
	private static final int MSG_SUCCESS = 0;
	private static final int MSG_FAILURE = 1;

	/**
	 * 加载Cocos2d-x的App
	 */
	public static boolean cocos2dAppInit(Context ctx) {
		boolean result = true;
		try {
			Class applicationClass = NativeUtils.O("org/cocos2dx/cpp/GameApplication");

			Object applicationInstance = applicationClass.newInstance();
			// attachBaseContext is protected in ContextWrapper, so it is made accessible first. It
			// runs before onCreate, the order Android uses for an Application, so onCreate can
			// already use the context.
			Method attachMethod = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
			attachMethod.setAccessible(true);
			attachMethod.invoke(applicationInstance, ctx);
			Method onCreateMethod = Application.class.getMethod("onCreate");
			onCreateMethod.invoke(applicationInstance);

		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 加载插件jar文件：优先加载本地已有的最新版本，失败时从assets中释放内置版本并加载
	 * @param context
	 * @param pluginName 插件的名字
	 * @param isUseSDCard 是否优先使用SD卡上的插件目录
	 * @param listener 插件更新检查回调，仅在主进程中检查；不需要检查时传null
	 * @return 是否加载成功
	 */
	public static boolean loadPlugin(Context context, String pluginName, boolean isUseSDCard, final ICheckPluginListener listener) {
		//确保lib目录存在
		ensureLibDir(context);
		AssetManager am = context.getAssets();
		boolean result = false;
		//先获取内置版本号
		int basePluginVer = 0;
		try {
			// Any failure here, including an app with no meta-data, leaves basePluginVer at 0.
			// Meta-data without a CHYY_PV key gives 1.
			basePluginVer = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getInt("CHYY_PV", 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//插件所在目录
		File parentDir = getPluginDir(context, isUseSDCard);

		{
			File filePlg = null;
			int plgVer = PluginCheckUpdate.getLastPluginVer(context, pluginName);
			// A recorded version of 0 or one below the bundled version starts a scan for anything
			// newer than the bundled version, falling back to the bundled file name. With bundled
			// 3 and foo_5.jar present this gives foo_5.jar, and with none present it gives
			// foo_3.jar. A recorded 6 uses foo_6.jar without scanning.
			if (plgVer == 0 || plgVer < basePluginVer) {
				filePlg = findLatestPluginJar(context, pluginName, isUseSDCard, basePluginVer);
				if (filePlg == null) {
					filePlg = new File(parentDir, pluginName + "_" + basePluginVer + ".jar");
				}
			} else {
				  filePlg = new File(parentDir, pluginName + "_" + plgVer + ".jar");
			}

			PluginInfo info = NativeUtils.A(filePlg.getAbsolutePath());
			// A null result for the chosen file retries with the bundled-version name in the same
			// directory. A file whose version is below the bundled one has its info dropped, so
			// the asset copy below is used.
			if (info == null) {
				filePlg = new File(filePlg.getParentFile(), pluginName + "_" + basePluginVer + ".jar");
				info = NativeUtils.A(filePlg.getAbsolutePath());
			} else if (info.ver < basePluginVer) {
				info = null;
			}

			// The update check gets version 0 when no usable info was found, and it gets the
			// directory of the file finally chosen.
			if (listener != null && IBase.DEFAULT.isInMainProcess(context)) {
				String dirPath;
				long ver = 0;
				if (info == null) {
					ver = 0;
				} else {
					ver = info.ver;
				}
				dirPath = filePlg.getParent();
				checkPluginUpdate(context, ver, dirPath, pluginName, listener);

			}

			//加载上次版本
			if (info != null) {
				// The second argument is the files directory. The third is a colon-separated list
				// of two lib directories: lib beside files, and the files/lib that ensureLibDir
				// creates.
				result = result || NativeUtils.K(filePlg.getAbsolutePath(), context.getFilesDir().getAbsolutePath(),
						context.getFilesDir().getParent() + "/lib" + ":" + context.getFilesDir() + "/lib");
			}

			//加载内置版本
			if (!result) {
				try {
					// The asset pluginName.plg is written to whatever file filePlg names at this
					// point, which can be a higher-version name if the attempt above failed. The
					// version read back is recorded for the next start, and any exception here,
					// such as a missing asset, gives false.
					InputStream plgInputStream = am.open(pluginName + ".plg");
					FileUtils.streamToFile(filePlg, plgInputStream, false);
					boolean loaded = NativeUtils.K(filePlg.getAbsolutePath(), context.getFilesDir().getAbsolutePath(),
							context.getFilesDir().getParent() + "/lib" + ":" + context.getFilesDir() + "/lib");
					info = NativeUtils.A(filePlg.getAbsolutePath());
					PluginCheckUpdate.setLastPluginVer(context, pluginName, (int) info.ver);
					result = loaded;
				} catch (Exception e) {
					result = false;
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/** 显示更新重启App的对话框 */
	public static void showRestartAppDialog(Context context) {
		AlertDialog ad = new AlertDialog.Builder(context).setTitle("提示").setMessage("模块已经更新，需要关闭游戏。")
				.setPositiveButton("确定", new ExitOnClickListener()).setCancelable(false).create();
		// TYPE_SYSTEM_ALERT lets the dialog show from a non-activity context but needs the overlay
		// window permission. Because the dialog cannot be cancelled, the only way out is the
		// button that ends the process.
		ad.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		ad.show();
	}

	/** 将assets中的so文件复制到lib目录下 */
	public static void updateLibFiles(Context context, String[] soFileNames) {
		for (String fileName : soFileNames) {
			// Writes into the same files/lib that ensureLibDir creates and that loadPlugin puts in
			// its library path. This method does not call ensureLibDir itself.
			FileUtils.assetToFile(context, fileName, new File(context.getFilesDir() + "/lib", fileName));
		}
	}
}
