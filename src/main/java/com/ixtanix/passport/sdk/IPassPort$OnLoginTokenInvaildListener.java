package com.ixtanix.passport.sdk;

/**
 * Single callback; the boolean flag is the only data passed back.
 */
public interface IPassPort$OnLoginTokenInvaildListener {
    /**
     * 
     * @ 方法名         :  onTokenInvaild
     * @ 返回值         :  void
     * @ 功能描述       :  token无效的回调
     */
    public void onTokenInvaild(boolean tag);
}
