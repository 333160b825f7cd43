package com.ixtanix.passport.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.PropMsg;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * Entry contract for login, share and payment calls. DEFAULT is implicitly static final and shared
 * by every caller, so all calls through it reach one PassPortDefault.
 */
public interface IPassPort {

    /** 默认的接口实现类，提供IPassPort的实现 */
    public static IPassPort DEFAULT = new PassPortDefault();

    /**
     * 
     * @ 方法名         :  showToast
     * @ 返回值         :  void
     * @ 功能描述       :  显示Toast 提示
     */
    public void showToast(Activity act, String content, int duration);

    /**
     * 
     * @ 方法名         :  registLoginStatusListener
     * @ 返回值         :  void
     * @ 功能描述       :  用于注册状态监听
     */
    public void registLoginStatusListener(Activity act, OnLoginStatusCallBackListener listener);

    /**
     * 
     * @ 方法名         :  isSessionInvaild
     * @ 返回值         :  boolean
     * @ 功能描述       :  判断当前会话是否失效
     */
    public boolean isSessionInvaild(Activity act);

    /**
     * 
     * @ 方法名         :  initLogin
     * @ 返回值         :  void
     * @ 功能描述       :  初始化登陆
     */
    public void initLogin(Activity act);

    /**
     * 
     * @ 方法名         :  login
     * @ 返回值         :  void
     * @ 功能描述       :  登录
     */
    public void login(Activity act, onLoginListener listener, boolean flag);

    /**
     * 
     * @ 方法名         :  HiddenDialog
     * @ 返回值         :  void
     * @ 功能描述       :  隐藏登陆对话框
     */
    public void HiddenDialog(Activity act);

    /**
     * 
     * @ 方法名         :  reShowDialog
     * @ 返回值         :  void
     * @ 功能描述       :  用来显示被隐藏了的登陆对话框
     */
    public void reShowDialog(Activity act, boolean useClose);

    /**
     * Takes an incoming Intent plus a WeChat event handler; the Activity selects which executer
     * instance handles it.
     */
    public void handlerIntent(Activity act, Intent data, IWXAPIEventHandler handler);

    /**
     * Forwards an activity result, with its request and result codes, for authorization.
     */
    public void setAuthorInfo(Activity act, int requestCode, int resultCode, Intent data);

    /**
     * Intent-only overload. The Weibo overload below has the same name but also needs the response
     * object.
     */
    public void onNewIntent(Intent intent);

    /**
     * 
     * @ 方法名         :  getLoginMsg
     * @ 返回值         :  LoginMsg
     * @ 功能描述       :  获取登陆的玩家信息
     */
    public LoginMsg getLoginMsg(Activity act);

    /**
     * 
     * @ 方法名         :  getPropMsg
     * @ 返回值         :  void
     * @ 功能描述       :  获取道具列表
     */
    public void getPropMsg(Activity act, onPropCallBackListener listener, String zoneid, boolean isCanChange);

    //分享到平台
    public void SharePlatFrom(Activity act, String url, String title, onPlatFromShareListener callback);

    //购买道具
    public void buyProps();

    /** Activity生命周期方法 */
    public void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * These lifecycle hooks take no Activity; call each from the matching Activity callback.
     */
    public void onRestart();

    public void onResume();

    public void onStop();

    public void onPause();

    public void onDestroy();

    /**
     * 
     * @ 方法名         :  goUserCenter
     * @ 返回值         :  void
     * @ 功能描述       :  进入用户中心
     */
    public void goUserCenter(Activity act);

    /**
     * The outcome arrives through the listener, not as a return value.
     */
    public void invaildToken(OnLoginTokenInvaildListener listener);

    /** The same token check, answered with status 1 (valid, with the player's rank) or 0. */
    public void invaildToken(LoginCallback callback);

    public boolean isMobileNO(String send);

    /** 申请游戏币 */
    public void gameCoin(String usage, int amount, OnYYBPayCallBackListener listener);

    /** 微博分享回调使用 */
    public void onNewIntent(IWeiboHandler.Response response, Intent intent);

    /**
     * @ 返回值           :  class
     * @ 功能描述       :  接口回调声明
     */
    public interface onLoginListener {
        /**
         * Delivers the login outcome as a LoginMsg plus a success flag.
         */
        public void onLogin(LoginMsg logMsg, boolean isSuccess);
    }

    /**
     * @ 返回值           :  class
     * @ 功能描述       :  接口回调声明
     */
    public interface OnLoginStatusCallBackListener { 
        /**
         * Carries no data; the callback only signals a login status change.
         */
        public void onStatusCallBack();

    }

    /**
     * Single callback; the boolean flag is the only data passed back.
     */
    public interface OnLoginTokenInvaildListener {
        /**
         * 
         * @ 方法名         :  onTokenInvaild
         * @ 返回值         :  void
         * @ 功能描述       :  token无效的回调
         */
        public void onTokenInvaild(boolean tag);
    }

    /**
     * Callback set for MSDK data; implementers must provide all seven methods.
     */
    public interface OnMsdkDataCallbackListener {
        /** MSDK自己定义的回调方法 */
        public void onCallBack(String walk, String text);

        public void showDiffLogin();

        public void setPlatform(int platformOfQQ);

        public void letUserLogin();

        public void letUserLogout();

        public void sendResult(String result);

        public void stopWaiting();

    }

    /**
     * @ 返回值           :  class
     * @ 功能描述       :  接口回调声明
     */
    public interface OnYYBPayCallBackListener {

        /**
         * Reports a payment result as an int flag plus a message.
         */
        public void onPayCallBack(int flag, String message);

    }

    /**
     * @ 返回值           :  class
     * @ 功能描述       :  接口回调声明
     */
    public interface onPlatFromShareListener {
        /**
         * Only success or failure is reported; no share details come back.
         */
        public void onPlatFromShare(boolean isSuccess);

    }

    /**
     * @ 返回值           :  class
     * @ 功能描述       :  接口回调声明
     */
    public interface onPropCallBackListener {
        /**
         * Delivers the prop list result as a single PropMsg.
         */
        public void onPropCallBack(PropMsg propmsg);
    }
}
