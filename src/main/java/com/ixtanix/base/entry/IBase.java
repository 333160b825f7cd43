package com.ixtanix.base.entry;

import android.content.Context;

import com.ixtanix.base.bean.DeviceInfo;
import com.ixtanix.base.net.TcpClient;

/**
 * 基础能力的API定义。对外提供的接口。
 */
public interface IBase {
    // 在类中申明对像的默认实现。
    IBase DEFAULT = new Base();

    /**
     * 检查APK升级。
     *
     */
    void checkApkUpdate(ICheckApkUpdateListener checkApkUpdateListener);

    /**
     * 下载操作，无界面提示。
     *
     * @param pluginName
     */
    void checkPluginUpdate(String pluginName);

    /**
     * 下载操作，无界面提示。
     *
     * @param pluginName
     * @param timeout
     * @param checkPluginUpdateListener
     */
    void checkPluginUpdate(String pluginName, long timeout,
                           ICheckPluginUpdateListener checkPluginUpdateListener);

    /**
     * 下载操作，无界面提示。
     *
     * @param pluginName
     * @param pluginPath           插件路径。
     * @param timeout              超时。
     * @param checkPluginUpdateListener
     */
    void checkPluginUpdate(String pluginName, String pluginPath,
                           long timeout, ICheckPluginUpdateListener checkPluginUpdateListener);

    /**
     * 创建一个客户端实例。
     *
     * @param requestEncrypted  请求是否要加密。
     * @param responseUnZiped 响应是否要压缩。
     * @return
     */
    IClient createClient(Context context, boolean requestEncrypted,
                         boolean responseUnZiped);

    /**
     * 创建一个TcpClient对像。
     *
     * @param host     服务器地址。
     * @param port     服务器端口。
     * @param listener 消息监听器。
     * @return 返回一个TcpClient对像。
     */
    TcpClient createTcpClient(String host, int port,
                              ISocketClientListener listener);

    /**
     * 获取应用信息
     *
     * @return
     */
    IAppInfo getAppInfo();

    // 获取上下文。
    Context getContext();

    /**
     * 获取设备ID。
     *
     * @return
     */
    String getDeviceId();

    /**
     * 获取进程类型。
     *
     * @return
     */
    ProcessType getProcessType();

    /**
     * 获取设备铭细。
     *
     * @return
     */
    DeviceInfo getDeviceInfo();

    /**
     * 获取网络状态。
     *
     * @return 返回网络状态。
     */
    INetwork getNetworkState();

    /**
     * 获取SDK所有对像都用到的配置实例。
     *
     * @return
     */
    ISDKConfig getSdkConfig();

    /**
     * 实现了初始化。
     *
     * @param context 上下文。
     */
    void init(Context context);

    /**
     * 是否rooted。
     *
     * @return
     */
    boolean isDeviceRooted();

    /**
     * 判断是否是在主进程。
     *
     * @param context 上下文。
     * @return
     */
    boolean isInMainProcess(Context context);

    /**
     * 这个是释放时调用。
     */
    void release();

    /**
     * 异步递交应用活跃信息给服务器。
     */
    void reportAppActive();

    /**
     * 异步递交应用活跃信息给服务器。
     *
     * @param listener 报告结果回调。
     */
    void reportAppActive(IReportAppActiveListener listener);

    /**
     * 上报异常。
     *
     * @param expMsg 异常信息。
     */
    void reportException(String expMsg);

    /**
     * 设置一个ReportExceptionCallback。
     *
     * @param rec ReportExceptionCallback对像。
     */
    void setReportExceptionCB(IReportExceptionCallback rec);

    /**
     * 开始异步线程的方式下载。
     *
     * @param downloadTask         下载任务。
     * @param downloadTaskListener 下载任务监听器。
     */
    void startDownloadTask(IDownloadTask downloadTask,
                           IDownloadTaskListener downloadTaskListener);

    /**
     * 启动后台服务。
     *
     * @param context
     */
    void startService(Context context);

    /**
     * 触发事件。
     *
     * @param event
     */
    void triggerEvent(IEvent event);

    /**
     * 触发事件。
     *
     * @param name
     * @param ext1
     * @param ext2
     * @param ext3
     */
    void triggerEvent(String name, String ext1, String ext2, String ext3);

}
