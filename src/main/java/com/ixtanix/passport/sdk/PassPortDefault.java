/*
 * Forwards each IPassPort call to a helper, chosen per method. Dialog, intent,
 * authorization-result, prop-list and login-status-listener calls go to the PassPortExecuter
 * fetched with the caller's Activity. Login, session and token checks, payment, sharing, the plain
 * onNewIntent and the lifecycle callbacks go to the argument-free PassPortYYBExecuter instance.
 * Toasts go to PDManager and phone-number checks to Tutils, while buyProps and goUserCenter have
 * empty bodies. The LoginCallback overload of invaildToken wraps the listener overload and reports
 * a status and a RankInfo.
 */
package com.ixtanix.passport.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.manager.PassPortExecuter;
import com.ixtanix.passport.sdk.manager.PassPortYYBExecuter;
import com.ixtanix.passport.sdk.utils.PDManager;
import com.ixtanix.passport.sdk.utils.Tutils;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * @ 返回值        :  class
 * @ 功能描述      :  IPassPort的默认实现
 */
public class PassPortDefault implements IPassPort {

    @Override
    public void showToast(Activity act, String msg, int type) {
        PDManager.getInstance().showToastDialog(act, msg, type);

    }

    @Override
    public void HiddenDialog(Activity act) {
        PassPortExecuter.getInstances(act).HiddenDialog(act);
    }

    @Override
    public void reShowDialog(Activity act, boolean isCancel) {
        PassPortExecuter.getInstances(act).reShowDialog(act, isCancel);
    }

    @Override
    public void handlerIntent(Activity act, Intent intent, IWXAPIEventHandler handler) {
        PassPortExecuter.getInstances(act).handlerIntent(intent, handler);
    }

    @Override
    public void onNewIntent(IWeiboHandler.Response response, Intent intent) {
        // The Weibo response is cast to Activity to look up the executer, so callers must pass a
        // handler that is itself an Activity, or the cast throws ClassCastException.
        PassPortExecuter.getInstances((Activity) response).onNewIntent(response, intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Unlike the Weibo overload, this one goes to the YYB executer and needs no Activity.
        PassPortYYBExecuter.getInstances().onNewIntent(intent);
    }

    @Override
    public void setAuthorInfo(Activity act, int requestCode, int resultCode, Intent data) {
        PassPortExecuter.getInstances(act).setAuthorInfo(requestCode, resultCode, data);
    }

    @Override
    public void getPropMsg(Activity act, IPassPort.onPropCallBackListener listener, String zoneid, boolean isCanChange) {

        PassPortExecuter.getInstances(act).getPropMsg(listener, zoneid, isCanChange);
    }

    @Override
    public void SharePlatFrom(Activity act, String url, String title, IPassPort.onPlatFromShareListener callback) {
        PassPortYYBExecuter.getInstances().SharePlatFrom(act, url, title, callback);
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    @Override
    public void buyProps() {

    }

    @Override
    public void gameCoin(String usage, int amount, IPassPort.OnYYBPayCallBackListener listener) {
        PassPortYYBExecuter.getInstances().gameCoin(usage, amount, listener);
    }

    @Override
    public void login(Activity act, IPassPort.onLoginListener listener, boolean isAnim) {
        PassPortYYBExecuter.getInstances().login(act, listener, isAnim);
    }

    @Override
    public void onDestroy() {
        PassPortYYBExecuter.getInstances().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PassPortYYBExecuter.getInstances().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        PassPortYYBExecuter.getInstances().onRestart();
    }

    @Override
    public void onStop() {
        PassPortYYBExecuter.getInstances().onStop();
    }

    @Override
    public void onPause() {
        PassPortYYBExecuter.getInstances().onPause();
    }

    @Override
    public void onResume() {
        PassPortYYBExecuter.getInstances().onResume();
    }

    @Override
    public LoginMsg getLoginMsg(Activity act) {
        // The Activity argument is not used here; the message comes from the YYB executer's own
        // state.
        return PassPortYYBExecuter.getInstances().getLoginMsg();
    }

    @Override
    public boolean isSessionInvaild(Activity act) {
        // Unlike getLoginMsg, the Activity is handed on to the executer.
        return PassPortYYBExecuter.getInstances().isSessionInvaild(act);
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    @Override
    public void goUserCenter(Activity act) {

    }

    @Override
    public void invaildToken(IPassPort.OnLoginTokenInvaildListener listener) {
        PassPortYYBExecuter.getInstances().invaildToken(listener);
    }

    /**
     * Joins the rank-aware overload to the same MSDK token check. The rank is the level saved with
     * the last login (0 when there is none or it is not a number).
     */
    @Override
    public void invaildToken(final LoginCallback callback) {
        invaildToken(new IPassPort.OnLoginTokenInvaildListener() {
            @Override
            public void onTokenInvaild(boolean tag) {
                // A false tag means the token is no longer valid, so the caller gets status 0 with
                // the message "relogin" and no rank.
                if (!tag) {
                    callback.callback(0, "relogin", null, null, null);
                    return;
                }
                RankInfo rankInfo = new RankInfo();
                // Passing null is fine here because this class's getLoginMsg ignores its Activity.
                LoginMsg loginMsg = getLoginMsg(null);
                // parseInt runs only on a non-empty, digits-only level: "12" sets currRank to 12,
                // while a null, empty or "12a" level keeps the RankInfo default.
                if (loginMsg != null && loginMsg.level != null && loginMsg.level.matches("\\d+")) {
                    rankInfo.currRank = Integer.parseInt(loginMsg.level);
                }
                // A valid token is reported as status 1 with an empty message and the rank, and
                // the last two arguments are always null.
                callback.callback(1, "", rankInfo, null, null);
            }
        });
    }

    @Override
    public void initLogin(Activity act) {
        PassPortYYBExecuter.getInstances().initLogin(act);
    }

    @Override
    public void registLoginStatusListener(Activity act, IPassPort.OnLoginStatusCallBackListener listener) {
        // The listener is registered with the executer for this Activity, not with the YYB
        // executer that performs login.
        PassPortExecuter.getInstances(act).registLoginStatusListener(act, listener);
    }

    @Override
    public boolean isMobileNO(String send) {
        // Delegates the phone-number format check entirely to Tutils.
        return Tutils.isMobileNO(send);
    }

}
