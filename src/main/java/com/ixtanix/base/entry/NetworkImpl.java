/*
 * Stateless INetwork that forwards each query, with the caller's context, to MobileNetworkUtils.
 * Base.getNetworkState returns a fresh instance on each call.
 */
package com.ixtanix.base.entry;

import android.content.Context;

import com.ixtanix.base.utils.MobileNetworkUtils;

/**
 * 网络状态的实现。
 */
final class NetworkImpl implements INetwork {
    @Override
    public final int getNetworkClass(Context context) {
        return MobileNetworkUtils.getNetworkClass(context);
    }

    @Override
    public final int getNetworkType(Context context) {
        return MobileNetworkUtils.getNetworkType(context);
    }

    @Override
    public final boolean isNetAvailable(Context context) {
        return MobileNetworkUtils.isNetAvailable(context);
    }
}
