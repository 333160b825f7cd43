/*
 * Stand-in for the MSDK sign-in SDK's log helper, as the in-tree SwitcherManager calls it.
 */
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
    private static final String TAG = "MSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
