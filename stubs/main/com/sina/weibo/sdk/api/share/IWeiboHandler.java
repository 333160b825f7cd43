/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) handler interfaces; the project uses the
 * nested Response, which gets share responses.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
