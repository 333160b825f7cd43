package com.ixtanix.passport.sdk;

/**
 * Callback set for MSDK data; implementers must provide all seven methods.
 */
public interface IPassPort$OnMsdkDataCallbackListener {
    /** MSDK自己定义的回调方法 */
    public void onCallBack(String walk, String text);

    public void showDiffLogin();

    public void setPlatform(int platformOfQQ);

    public void letUserLogin();

    public void letUserLogout();

    public void sendResult(String result);

    public void stopWaiting();

}
