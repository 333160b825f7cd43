/*
 * Stand-in for the MSDK sign-in SDK's entry point (QQ and WeChat sign-in through the platform apps).
 * No platform app exists here: a login signs in the device's account named by the settings
 * msdk_open_id, msdk_access_token, msdk_pay_token and msdk_platform (res/values/sdk.xml), remembers the
 * signed-in platform, and answers the observer on the main thread with a LoginRet of flag 0.
 */
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.consts.EPlatform;

public class WGPlatform {
    /** Flag of a record read while nobody is signed in. */
    private static final int FLAG_NOT_SIGNED_IN = 1;
    private static final String PREFS = "msdk_stand_in";
    private static final String KEY_PLATFORM = "platform";

    private static Context context;
    private static WGPlatformObserver observer;

    public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
        context = activity.getApplicationContext();
    }

    /** The platform apps would ask for these rights; there are none here. */
    public static void WGSetPermission(int permission) {
    }

    public static void WGSetObserver(WGPlatformObserver platformObserver) {
        observer = platformObserver;
    }

    /** No game hall app exists here, so no start comes from it. */
    public static boolean wakeUpFromHall(Intent intent) {
        return false;
    }

    /** Platform apps answer through intents; none exists here, so no intent carries a result. */
    public static void handleCallback(Intent intent) {
    }

    public static boolean IsDifferentActivity(Activity activity) {
        return false;
    }

    public static void WGLogin(EPlatform platform) {
        signIn(platform == EPlatform.ePlatform_Weixin ? WeGame.WXPLATID : WeGame.QQPLATID);
    }

    /** Signs in again on the remembered platform, or on the device account's platform when none is. */
    public static void WGLoginWithLocalInfo() {
        int platform = prefs().getInt(KEY_PLATFORM, 0);
        signIn(platform != 0 ? platform : Integer.parseInt(setting("msdk_platform")));
    }

    public static void WGLogout() {
        prefs().edit().remove(KEY_PLATFORM).commit();
    }

    /** Fills ret with the current record: flag 0 with the account when signed in. */
    public static void WGGetLoginRecord(LoginRet ret) {
        int platform = context == null ? 0 : prefs().getInt(KEY_PLATFORM, 0);
        ret.token.clear();
        if (platform == 0) {
            ret.flag = FLAG_NOT_SIGNED_IN;
            ret.platform = 0;
            ret.open_id = null;
            ret.desc = "not signed in";
            return;
        }
        ret.flag = 0;
        ret.platform = platform;
        ret.open_id = setting("msdk_open_id");
        ret.pf = "";
        ret.pf_key = "";
        ret.desc = "";
        ret.token.add(token(TokenRet.ACCESS_TOKEN, setting("msdk_access_token")));
        ret.token.add(token(TokenRet.PAY_TOKEN, setting("msdk_pay_token")));
    }

    /** Switching needs an incoming account from a wake-up; none comes here. */
    public static boolean WGSwitchUser(boolean useIncoming) {
        return false;
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    public static void onDestory(Activity activity) {
    }

    public static void onResume() {
    }

    public static void onRestart() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void signIn(int platform) {
        prefs().edit().putInt(KEY_PLATFORM, platform).commit();
        final LoginRet ret = new LoginRet();
        WGGetLoginRecord(ret);
        final WGPlatformObserver target = observer;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.OnLoginNotify(ret);
                }
            });
        }
    }

    private static TokenRet token(int type, String value) {
        TokenRet t = new TokenRet();
        t.type = type;
        t.value = value;
        return t;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String setting(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
