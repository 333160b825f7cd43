/*
 * Stand-in for the MSDK sign-in SDK's app keys handed to WGPlatform.Initialized.
 */
package com.tencent.msdk.api;

public class MsdkBaseInfo {
    public String qqAppId;
    public String qqAppKey;
    public String msdkKey;
    public String wxAppId;
    public String offerId;
    public String appVersionName;
    public int appVersionCode;
}
