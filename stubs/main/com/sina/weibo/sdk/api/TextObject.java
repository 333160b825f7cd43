/*
 * Stand-in for the Weibo SDK's (old com.sina.weibo.sdk API) text part of a shared message.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String actionUrl;
}
