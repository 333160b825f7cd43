/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) sign-in listener. onComplete gets the
 * sign-in values (access_token, expires_in, uid), which Oauth2AccessToken.parseAccessToken reads.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
