/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) sign-in through the Weibo app. The app
 * isn't installed here, so authorize reports that to the listener and no result comes back.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo is not installed"));
    }

    /** Results come from the Weibo app's sign-in page; that page never opens here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
