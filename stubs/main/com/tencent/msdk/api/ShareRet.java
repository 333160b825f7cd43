/*
 * Stand-in for the MSDK sign-in SDK's share result.
 */
package com.tencent.msdk.api;

public class ShareRet {
    public int flag;
    public String desc;
}
