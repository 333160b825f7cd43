/*
 * Stand-in for the MSDK sign-in SDK's wake-up result (the game started from the QQ or WeChat app).
 */
package com.tencent.msdk.api;

public class WakeupRet {
    public int flag;
    public String desc;
    public int platform;
}
