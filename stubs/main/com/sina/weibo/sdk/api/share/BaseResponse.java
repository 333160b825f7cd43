/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) share response; errCode 0 ok, 1 cancelled,
 * 2 failed.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
