package com.ixtanix.passport.sdk;

import com.ixtanix.passport.sdk.entity.LoginMsg;

/**
 * @ 返回值           :  class
 * @ 功能描述       :  接口回调声明
 */
public interface IPassPort$onLoginListener {
    /**
     * Delivers the login outcome as a LoginMsg plus a success flag.
     */
    public void onLogin(LoginMsg logMsg, boolean isSuccess);
}
