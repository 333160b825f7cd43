/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) shared message of text and image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
