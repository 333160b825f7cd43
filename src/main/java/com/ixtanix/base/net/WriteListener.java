package com.ixtanix.base.net;

/**
 * IOManager写流时的监听器（目前没有回调方法）。
 */
public interface WriteListener {
}
