/*
 * Receives MSDK platform notifications and turns each one into calls on the listener given at
 * construction; the activity is used only to show toasts. Login results map flag codes to login,
 * to a toast plus stopWaiting, to a networkError or relogin message, or to logout. Wakeup results
 * record the platform, then log in, show the diff-login prompt, do nothing or log out. Share and
 * relation results are forwarded as text through sendResult. The listener is used without null
 * checks, so it must be set before any notification arrives.
 */
package com.ixtanix.passport.sdk.constant;

import android.app.Activity;

import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.IPassPort;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsdkCallback implements WGPlatformObserver {
    public Activity mainActivity;
    /**
     * Receives every outcome of these callbacks.
     */
    IPassPort.OnMsdkDataCallbackListener onMsdkDataCallbackListener = null;
    public MsdkCallback(Activity activity, IPassPort.OnMsdkDataCallbackListener onMsdkDataCallbackListener) {
        this.mainActivity = activity;
        this.onMsdkDataCallbackListener = onMsdkDataCallbackListener;
    }

    /**
     * 在此回调方法中，开发者可以获取自身关系链相关的信息（好友、群组等）。
     */
    @Override
    public void OnRelationNotify(RelationRet relationRet) {
        String loginRet = relationRet.toString();
        // The relation result reaches the listener only as its toString text.
        onMsdkDataCallbackListener.sendResult(loginRet);
    }

    /**
     * 用户在从QQ、微信、手机QQ和微信跳转到游戏后会执行此回调方法。
     */
    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        new StringBuilder(ret.toString()).append(":flag:").append(ret.flag);
        new StringBuilder(ret.toString()).append("desc:").append(ret.desc);
        new StringBuilder(ret.toString()).append("platform:").append(ret.platform);
        // The platform is recorded before branching, so the listener has it on every path,
        // including logout.
        onMsdkDataCallbackListener.setPlatform(ret.platform);
        // 判断拉起带来的场景值是否是登录场景，登录拉起会重新登录
        if (ret.flag == 0 || 3004 == ret.flag) {
            new StringBuilder("login success weixin refresh flag:")
                    .append(ret.flag);
            // Flags 0 and 3004 both lead to the same login call.
            onMsdkDataCallbackListener.letUserLogin();
        } else if (3003 == ret.flag) {
            // 游戏判断和之前登录的渠道是否一致
            onMsdkDataCallbackListener.showDiffLogin();

        } else if (3002 != ret.flag) {
            // flag 3002 needs no action
            // Every flag not handled above, except 3002, logs the user out.
            onMsdkDataCallbackListener.letUserLogout();
        }
    }

    /**
     * 每次游戏分享都会执行一次此回调方法
     */
    public void OnShareNotify(ShareRet ret) {
        String shareRet;
        // Flag 0 is reported as success and any other flag as failure; both messages include the
        // result's toString.
        switch (ret.flag) {
            case 0:
                shareRet = "Share success\n" + ret.toString();
                break;
            default:
                shareRet = "Share faild: \n" + ret.toString();
                break;
        }
        onMsdkDataCallbackListener.sendResult(shareRet);
    }

    /**
     * 获取Bugly上报的附加日志信息。
     *
     * @return 日志信息
     */
    @Override
    public String OnCrashExtMessageNotify() {
        Date date = new Date();
        // Bugly gets a message stamped with the current local time, formatted by a new
        // SimpleDateFormat on each call.
        return "new Upload extra crashing message for bugly on " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    @Override
    public void OnLoginNotify(LoginRet loginRet) {
        new StringBuilder("OnLoginNotify ret.flag").append(loginRet.flag);

        // For example, flag 1001 shows the cancel toast and calls stopWaiting but not
        // letUserLogout; listed error flags end waiting without logging out.
        switch (loginRet.flag) {
            case 0:
                onMsdkDataCallbackListener.letUserLogin();
                break;

            case 1001:
            case 2002:
                UIHelper.showToast(mainActivity, "用户取消授权...");
                onMsdkDataCallbackListener.stopWaiting();
                break;
            case 1002:
            case 2004:
                UIHelper.showToast(mainActivity, "用户登录失败...");
                onMsdkDataCallbackListener.stopWaiting();
                break;
            case -1:
                UIHelper.showToast(mainActivity, "授权错误...");
                onMsdkDataCallbackListener.stopWaiting();
                break;
            case 1004:
            case 1005:
                UIHelper.showToast(mainActivity, "QQ未安装或者版本过低...");
                onMsdkDataCallbackListener.stopWaiting();
                break;
            case 2000:
            case 2001:
                UIHelper.showToast(mainActivity, "微信未安装或者版本过低...");
                onMsdkDataCallbackListener.stopWaiting();
                break;
            case 1003:
                // A network error goes to the listener as the networkError string instead of a
                // toast.
                onMsdkDataCallbackListener.sendResult("networkError");
                onMsdkDataCallbackListener.stopWaiting();
                break;
            case -2:
                String msg = loginRet.desc;
                new StringBuilder(msg + "----ret.desc");

                // The listener receives relogin before the shared stopWaiting and logout calls
                // below.
                onMsdkDataCallbackListener.sendResult("relogin");
                // falls through: also stop waiting and log out
            default:
                // Any flag not listed above stops waiting and logs the user out.
                onMsdkDataCallbackListener.stopWaiting();
                onMsdkDataCallbackListener.letUserLogout();
                break;
        }
    }

}
