/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) app keys for sign-in.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    /** Only the Weibo app's sign-in page would use these keys; it isn't here. */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
