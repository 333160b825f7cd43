package com.ixtanix.base.entry;

/**
 * Socket客户端连接监听器。
 */
public interface ISocketClientListener {

    /**
     * 当连接成功的时候，触发此回调。
     */
    void onConnected();

    /**
     * 消息接收。
     *
     * @param data   数据。
     * @param length 长度。
     */
    void onMessage(byte[] data, int length);

    /**
     * 发生异常时回调。
     *
     * @param errorcode 错误码。
     * @param extra     附加信息。
     */
    void onException(int errorcode, Object extra);
}
