/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) error, reported to WeiboAuthListener.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
