/*
 * Stand-in for the WeChat Open SDK's (old com.tencent.mm.sdk API) receiver of requests and responses
 * that come from the WeChat app. The project only passes it on, so it has no members here.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
}
