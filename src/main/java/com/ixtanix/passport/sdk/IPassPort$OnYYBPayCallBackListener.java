package com.ixtanix.passport.sdk;

/**
 * @ 返回值           :  class
 * @ 功能描述       :  接口回调声明
 */
public interface IPassPort$OnYYBPayCallBackListener {

    /**
     * Reports a payment result as an int flag plus a message.
     */
    public void onPayCallBack(int flag, String message);

}
