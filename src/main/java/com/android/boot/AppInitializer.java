package com.android.boot;

import android.app.Application;

import com.android.a.b.a_2;
import com.ixtanix.base.entry.IBase;

/**
 * Early start of the app: fills a_2 from the base SDK's app info and network state.
 */
public class AppInitializer {

    public static void init(Application app) {
        // The app info reads the manifest meta-data that the base SDK loads in its init; a later
        // init call is a no-op.
        IBase.DEFAULT.init(app.getApplicationContext());
        a_2.n = IBase.DEFAULT.getAppInfo().getChannelId();
        a_2.k = IBase.DEFAULT.getNetworkState().getNetworkClass(app);
    }
}
