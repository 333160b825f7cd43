package com.ixtanix.passport.sdk;

import com.ixtanix.passport.sdk.entity.PropMsg;

/**
 * @ 返回值           :  class
 * @ 功能描述       :  接口回调声明
 */
public interface IPassPort$onPropCallBackListener {
    /**
     * Delivers the prop list result as a single PropMsg.
     */
    public void onPropCallBack(PropMsg propmsg);
}
