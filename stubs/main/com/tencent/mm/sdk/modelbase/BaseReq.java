/*
 * Stand-in for the WeChat Open SDK's (old com.tencent.mm.sdk API) base of the requests sent to the
 * WeChat app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
