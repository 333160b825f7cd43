/*
 * Stand-in for the QQ Connect SDK's client (QQ sign-in and share to QQ / Qzone). It keeps the session
 * (token, expiry, open id). Sign-in and share need the QQ app, which isn't installed here: they report
 * an error to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static final int ERROR_NO_APP = -1;
    private static final String NO_APP = "QQ is not installed";

    private String accessToken;
    private long expiresAt;
    private String openId;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void releaseResource() {
        accessToken = null;
        openId = null;
        expiresAt = 0;
    }

    /** expiresIn: seconds from now, as a decimal string. */
    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String id) {
        openId = id;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_NO_APP, NO_APP, null));
    }

    /** Results come back from the QQ app's sign-in page; that page never opens here. */
    public static void handleResultData(Intent data, IUiListener listener) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NO_APP, NO_APP, null));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NO_APP, NO_APP, null));
    }
}
