package com.ixtanix.base.entry;

/**
 * 客户端监听器接口。
 */
public interface IClientListener {
    /**
     * 请求成功时回调。
     *
     * @param response  请求的响应对像。
     */
    void onClientSuccess(IServerResponse response);

    /**
     * 请求失败时回调。
     *
     * @param errorCode 错误状态码。
     * @param errorMessage  错误信息。
     */
    void onClientFaild(int errorCode, String errorMessage);

}
