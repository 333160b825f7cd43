/*
 * Answers app-information queries from two sources held by the given Base. Label, package name and
 * version come from its Context and PackageManager. App ID, channel, file ID and key/value
 * settings come from its XML meta info.
 */
package com.ixtanix.base.entry;

import android.content.pm.PackageManager;

import java.util.Set;

/**
 * 应用程序信息实现。
 */
final class AppInfoImpl implements IAppInfo {

    /**
     * Base's fields are read on every call rather than copied, so the meta getters need Base.init
     * to have set metaInfo first.
     */
    private Base base;

    AppInfoImpl(Base base) {
        this.base = base;
    }

    @Override
    public final int getAppId() {
        return this.base.metaInfo.getAppId();
    }

    @Override
    public final String getAppName() {
        // Returns null when the package lookup throws NameNotFoundException.
        String str = null;
        try {
            // Looks up the app's own package with flags 0 on every call; nothing is cached.
            CharSequence appName = this.base.context.getPackageManager()
                    .getApplicationLabel(this.base.context
                            .getPackageManager().getPackageInfo(
                                    this.base.context.getPackageName(), 0).applicationInfo);
            str = (String) appName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public final String getChannelId() {
        return this.base.metaInfo.getChannelId();
    }

    @Override
    public final int getFileId() {
        return this.base.metaInfo.getFileId();
    }

    @Override
    public final Set getKeys() {
        return this.base.metaInfo.getKeys();
    }

    @Override
    public final String getPackageName() {
        return this.base.context.getPackageName();
    }

    @Override
    public final Object getValue(String key) {
        return this.base.metaInfo.getValue(key);
    }

    @Override
    public final String getVerName() {
        // Stays null if the package lookup throws NameNotFoundException.
        String str = null;
        try {
            str = this.base.context.getPackageManager().getPackageInfo(
                    this.base.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public final int getVerNumber() {
        // Falls back to 0 when the package lookup fails.
        int i = 0;
        try {
            i = this.base.context.getPackageManager().getPackageInfo(
                    this.base.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return i;
    }

}
