package com.ixtanix.base.entry;

import android.content.Context;

/**
 * 网络状态。
 */
public interface INetwork {
    // 2G.
    static final int NETWORK_CLASS_2_G = 1;
    // 3G.
    static final int NETWORK_CLASS_3_G = 2;
    // 4G.
    static final int NETWORK_CLASS_4_G = 3;
    // 未知。
    static final int NETWORK_CLASS_UNKNOWN = 0;
    // WIFI。
    static final int NETWORK_CLASS_WIFI = 4;

    /**
     * 获得网络类别。
     *
     * @return 返回网络类别。
     */
    int getNetworkClass(Context context);

    /**
     * 获取网络类型。
     *
     * @return 返回网络类型。
     */
    int getNetworkType(Context context);

    /**
     * 手机网络或wifi是否可用
     *
     * @param context 上下文。
     * @return
     */
    boolean isNetAvailable(Context context);

}
