package com.ixtanix.base.entry;

/**
 * 服务器响应。
 */
public interface IServerResponse {
    /**
     * 获取响应的数据
     *
     * @return
     */
    byte[] getBytes();

    /**
     * 获取自定义的Header字段。
     *
     * @param fieldKey 字段名称。
     * @return
     */
    String getHeader(String fieldKey);

}
