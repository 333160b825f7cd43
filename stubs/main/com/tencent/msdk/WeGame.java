/*
 * Stand-in for the MSDK sign-in SDK's WeGame (platform ids). The SDK can't be had; only the members the
 * project calls are here. The ids agree with EPlatform.
 */
package com.tencent.msdk;

public class WeGame {
    public static int QQPLATID = 1;
    public static int WXPLATID = 2;
}
