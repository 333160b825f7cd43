package com.ixtanix.passport.sdk;

/**
 * @ 返回值           :  class
 * @ 功能描述       :  接口回调声明
 */
public interface IPassPort$OnLoginStatusCallBackListener { 
    /**
     * Carries no data; the callback only signals a login status change.
     */
    public void onStatusCallBack();

}
