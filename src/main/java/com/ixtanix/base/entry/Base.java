/*
 * Implements the SDK's public entry interface by combining cached device and process facts with
 * short calls into the logic, net and service helpers. init stores the Context and XML meta info,
 * and other members read them: triggerEvent, reportAppActive and AppInfoImpl's meta getters all
 * need init to have run. Uploads, plugin checks and downloads are wrapped in this package's
 * Runnable tasks, and each call starts a new Thread. Events and the service start reach
 * BaseService as Intents. Process type, main-process status, device ID and root state are computed
 * on first use and then kept.
 */
package com.ixtanix.base.entry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ixtanix.base.bean.DeviceInfo;
import com.ixtanix.base.bean.XmlMetaInfo;
import com.ixtanix.base.config.SDKConfig;
import com.ixtanix.base.exception.CrashHandler;
import com.ixtanix.base.logic.ApkCheckUpdate;
import com.ixtanix.base.logic.GetDeviceId;
import com.ixtanix.base.logic.GetDeviceInfo;
import com.ixtanix.base.net.ClientImplement;
import com.ixtanix.base.net.TcpClient;
import com.ixtanix.base.service.BaseService;
import com.ixtanix.base.utils.MyLog;
import com.ixtanix.base.utils.RootUtil;

/**
 * 实现了IBase接口的Base class。
 *
 */
public class Base implements IBase {
    private static final String TAG = "Base";

    public static final String VER = "1.010";

    // 初始化标志。
    private boolean initialized = false;

    // 使用回调把举报崩溃信息给API使用者。
    private IReportExceptionCallback reportExceptionCallback;

    // 设备ID
    private String deviceId;

    // 是否root。
    private Boolean deviceRooted = null;

    // 进程类型。
    private ProcessType processType;

    /**
     * Cached result of isInMainProcess; null means it has not been computed yet.
     */
    private Boolean inMainProcess = null;

    /**
     * Set only by init; package-private so AppInfoImpl can read it.
     */
    Context context;
    /**
     * Loaded by init; AppInfoImpl reads it for app ID, channel, file ID and key/value settings.
     */
    XmlMetaInfo metaInfo;

    /**
     * Starts a fresh thread on each call and keeps no handle, so repeated calls can upload in
     * parallel.
     */
    private void uploadDeviceInfoAsync(Context context) {
        new Thread(new DeviceInfoUploadTask(context)).start();
    }

    /**
     * The listener may be null, as reportAppActive() passes it; it is handed on to UploadManager
     * on the new thread.
     */
    private void uploadAppActiveAsync(Context context,
                                      IReportAppActiveListener listener) {
        new Thread(new AppActiveReportTask(context, listener)).start();
    }

    /**
     * Runs on the caller's thread, unlike the plugin checks below, which each get a new thread.
     */
    @Override
    public void checkApkUpdate(ICheckApkUpdateListener listener) {
        ApkCheckUpdate.checkApkUpdate(listener);
    }

    @Override
    public void checkPluginUpdate(String pluginName) {
        new Thread(new PluginCheckTask(pluginName)).start();
    }

    @Override
    public void checkPluginUpdate(String pluginName, long curVer, ICheckPluginUpdateListener listener) {
        new Thread(new PluginUpdateCheckTask(pluginName, curVer, listener)).start();
    }

    /**
     * PluginDownloadCheckTask stores the string and the long as its pluginPath and timeout fields.
     */
    @Override
    public void checkPluginUpdate(String pluginName, String md5, long curVer, ICheckPluginUpdateListener listener) {
        new Thread(new PluginDownloadCheckTask(pluginName, md5, curVer, listener)).start();
    }

    /**
     * 创建一个客户端实例。
     *
     * @param requestEncrypted  请求内容是否加密。
     * @param responseUnZiped 响应内容是否压缩。
     * @return
     */
    @Override
    public IClient createClient(Context context, boolean requestEncrypted,
                                boolean responseUnZiped) {
        return new ClientImplement(context, requestEncrypted, responseUnZiped);
    }

    @Override
    public TcpClient createTcpClient(String host, int port,
                                     ISocketClientListener listener) {
        return new TcpClient(host, port, listener);
    }

    /**
     * A new AppInfoImpl on each call; it reads this Base's fields live rather than taking a
     * snapshot.
     */
    @Override
    public IAppInfo getAppInfo() {
        return new AppInfoImpl(this);
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 获取设备ID。
     *
     */
    @Override
    public String getDeviceId() {
        // GetDeviceId is queried again while the cached ID is null or empty, so an empty result is
        // retried on the next call instead of being kept.
        if (deviceId == null || deviceId.length() <= 0)
            deviceId = GetDeviceId.getDeviceId(context);
        return deviceId;
    }

    /**
     * 获取设备铭细。
     *
     * @return
     */
    @Override
    public DeviceInfo getDeviceInfo() {
        // Not cached; each call goes through the GetDeviceInfo singleton with the stored context.
        return GetDeviceInfo.getInstance().getDeviceInfo(context);
    }

    @Override
    public INetwork getNetworkState() {
        return new NetworkImpl();
    }

    /**
     * 获取进程类型。
     *
     * @return
     */
    @Override
    public ProcessType getProcessType() {
        // The first type computed is kept for the life of this object, and release does not clear
        // it.
        if (this.processType != null)
            return this.processType;
        // Finds this process's name by matching its pid in the running-process list. If no entry
        // matches, the name stays empty, and the result is GAME unless isInMainProcess reports
        // APP.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) this.context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Example for package com.example: process com.example is APP (via isInMainProcess),
        // com.example:swtech is SERVICE, and com.example:game or an unmatched pid is GAME.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                MyLog.i("process name:", "p--name:" + processName);
                break;
            }
        }

        // 主进程为APP，":swtech"后缀的进程为后台服务，其余为游戏进程。
        if (isInMainProcess(this.context))
            this.processType = ProcessType.APP;
        else if (processName.endsWith(":swtech"))
            this.processType = ProcessType.SERVICE;
        else
            this.processType = ProcessType.GAME;

        return this.processType;
    }

    @Override
    public ISDKConfig getSdkConfig() {
        return SDKConfig.getInstance();
    }

    /**
     * 实现了初始化。
     */
    @Override
    public synchronized void init(Context context) {
        // The flag makes repeat calls do nothing until release clears it; synchronized keeps two
        // threads from running the steps at the same time.
        if (!initialized) {
            // The context is stored first because getProcessType and isInMainProcess read
            // this.context. metaInfo must be set before the AppInfoImpl getters are used. Only the
            // APP process starts the device-info upload.
            MyLog.i(TAG, "=====================" + "init()"
                    + "=====================");
            // 保持Context对像。
            this.context = context;

            // 加载必需的静态库。
            System.loadLibrary("magicwdb");

            // 启用自定义的异常捕捉。
            CrashHandler.getInstance().init(context);

            // XML metainfo。
            metaInfo = XmlMetaInfo.getInstance(context);

            // 上报设备信息。
            if (this.getProcessType() == ProcessType.APP)
                uploadDeviceInfoAsync(context);

            // 执行必要的初始化代码。
            if (this.getProcessType() == ProcessType.APP) {
            } else {
                if (this.getProcessType() == ProcessType.SERVICE) {
                } else {
                    // Game。
                }
            }
            // Set last, so if any step above throws, a later init call runs every step again.
            initialized = true;
        }
    }

    /**
     * 是否rooted。
     *
     * @return
     */
    @Override
    public boolean isDeviceRooted() {
        // The root check runs once; a null in the boxed Boolean means it has not been checked yet.
        if (deviceRooted == null)
            deviceRooted = RootUtil.isDeviceRooted();
        return deviceRooted;
    }

    /**
     * 判断是否是在主进程。
     *
     * @param context
     * @return
     */
    @Override
    public boolean isInMainProcess(Context context) {
        // Cached after the first call, so later calls ignore their context argument.
        if (this.inMainProcess != null)
            return this.inMainProcess;
        int pid = android.os.Process.myPid();
        String currentProcessName = null;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                currentProcessName = process.processName;
                break;
            }
        }

        // The main process is the one whose name equals the package name exactly. An unmatched pid
        // leaves the name null, which gives false.
        if (currentProcessName != null
                && currentProcessName.equals(context.getPackageName()))
            this.inMainProcess = true;
        else
            this.inMainProcess = false;
        return this.inMainProcess;
    }

    // 这个是释放时调用。
    @Override
    public void release() {
        // Only clears the flag. context, metaInfo and the cached process, device and root values
        // stay, and the next init repeats all its steps.
        this.initialized = false;
    }

    /**
     * 异步递交应用活跃信息给服务器。
     *
     */
    @Override
    public void reportAppActive() {
        // Uses the context stored by init and passes no result listener.
        uploadAppActiveAsync(context, null);
    }

    /**
     * 异步递交应用活跃信息给服务器。
     *
     */
    @Override
    public void reportAppActive(IReportAppActiveListener listener) {
        uploadAppActiveAsync(context, listener);
    }

    /**
     * 使用回调把举报崩溃信息给API使用者。
     *
     * @param expMsg 崩溃信息。
     */
    @Override
    public void reportException(String expMsg) {
        // Drops the message without notice when no callback is set or the message is null or
        // empty.
        if (this.reportExceptionCallback != null && expMsg != null
                && expMsg.length() > 0)
            this.reportExceptionCallback.onReportException(expMsg);
    }

    /**
     * 设置一个reportExceptionCallback。
     *
     * @param rec
     */
    @Override
    public void setReportExceptionCB(IReportExceptionCallback rec) {
        // Replaces any earlier callback; passing null turns reporting off.
        this.reportExceptionCallback = rec;
    }

    /**
     * 用异步线程的方式执行下载任务。
     *
     * @param downloadTask
     * @param downloadTaskListener
     */
    @Override
    public void startDownloadTask(IDownloadTask downloadTask,
                                  IDownloadTaskListener downloadTaskListener) {
        // The task's URL, folder and file name are read on the worker thread when it starts, not
        // here.
        new Thread(new DownloadFileTask(downloadTask, downloadTaskListener))
                .start();
    }

    /**
     * 启动后台服务。
     *
     * @param context
     */
    @Override
    public void startService(Context context) {
        Intent service = new Intent(context, BaseService.class);
        // Uses the caller's context, not the one stored by init, so it does not depend on init
        // having run.
        context.startService(service);
    }

    /**
     * 触发事件。
     *
     */
    @Override
    public void triggerEvent(IEvent event) {
        // Unpacks the event so both overloads send the same Intent; event must not be null.
        triggerEvent(event.getName(), event.getExt1(), event.getExt2(),
                event.getExt3());
    }

    /**
     * 触发事件。
     *
     * @param name
     * @param ext1
     * @param ext2
     * @param ext3
     */
    @Override
    public void triggerEvent(String name, String ext1, String ext2, String ext3) {
        // Uses the context stored by init, so init must run first. The action string and the extra
        // keys event, ext1, ext2 and ext3 are what BaseService receives through startService.
        Intent service = new Intent(context, BaseService.class);
        service.setAction("action.trigger.event");
        service.putExtra("event", name);
        service.putExtra("ext1", ext1);
        service.putExtra("ext2", ext2);
        service.putExtra("ext3", ext3);
        context.startService(service);
    }

}
