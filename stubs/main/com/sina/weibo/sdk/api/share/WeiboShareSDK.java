/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) share client factory. No Weibo app is
 * installed here, so the client says so and sends nothing. A share response is an intent with the int
 * extra "errCode" (0 ok, 1 cancelled, 2 failed); handleWeiboResponse hands it to the Response.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
    private static final String EXTRA_ERR_CODE = "errCode";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp() {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResponse r = new BaseResponse();
                r.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                response.onResponse(r);
                return true;
            }
        };
    }
}
