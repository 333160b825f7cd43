/*
 * Static network helpers: the connection type comes straight from AppStartInfo.networkClass, and
 * setNetState opens the system Wi-Fi picker from the Activity stored by init.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;

import com.android.a.b.AppStartInfo;

public class NetworkUtil
{
    /**
     * Set by init; setNetState dereferences it, so init must run first.
     */
    private static Activity activity;
    
    public static int getNetConnectType() {
        return AppStartInfo.networkClass;
    }
    
    public static void init(final Activity activity) {
        NetworkUtil.activity = activity;
    }
    
    public static void setNetState() {
        final Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        NetworkUtil.activity.startActivity(intent);
    }
}
