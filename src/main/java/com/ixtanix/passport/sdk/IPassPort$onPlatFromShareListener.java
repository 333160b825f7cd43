package com.ixtanix.passport.sdk;

/**
 * @ 返回值           :  class
 * @ 功能描述       :  接口回调声明
 */
public interface IPassPort$onPlatFromShareListener {
    /**
     * Only success or failure is reported; no share details come back.
     */
    public void onPlatFromShare(boolean isSuccess);

}
