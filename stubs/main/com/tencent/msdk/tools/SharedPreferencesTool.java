/*
 * Stand-in for the MSDK sign-in SDK's preferences helper, as the in-tree SwitcherManager calls it. All
 * values live in one preferences file.
 */
package com.tencent.msdk.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTool {
    private static final String PREFS = "msdk_tools";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** Stores a boolean and a string in one commit. */
    public static void putDouble(Context context, String boolKey, boolean boolValue, String stringKey, String stringValue) {
        prefs(context).edit().putBoolean(boolKey, boolValue).putString(stringKey, stringValue).commit();
    }
}
