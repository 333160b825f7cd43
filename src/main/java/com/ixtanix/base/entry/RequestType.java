/*
 * Request kinds an IClientRequest reports through getRequesType.
 */
package com.ixtanix.base.entry;

/**
 * 请求类型。
 */
public enum RequestType {
    GET, POST
}
