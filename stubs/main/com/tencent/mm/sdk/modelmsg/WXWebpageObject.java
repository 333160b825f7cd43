/*
 * Stand-in for the WeChat Open SDK's (old com.tencent.mm.sdk API) web page share object.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
