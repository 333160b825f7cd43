package com.android.boot;

import android.app.Application;

import com.android.a.b.AppStartInfo;
import com.ixtanix.base.entry.IBase;

/**
 * Early start of the app: fills AppStartInfo from the base SDK's app info and network state.
 */
public class AppInitializer {

    public static void init(Application app) {
        // The app info reads the manifest meta-data that the base SDK loads in its init; a later
        // init call is a no-op.
        IBase.DEFAULT.init(app.getApplicationContext());
        AppStartInfo.channelId = IBase.DEFAULT.getAppInfo().getChannelId();
        AppStartInfo.networkClass = IBase.DEFAULT.getNetworkState().getNetworkClass(app);
    }
}
