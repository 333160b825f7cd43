package com.ixtanix.base.entry;

import java.util.Map;

/**
 * 客户端请求接口。
 */
public interface IClientRequest {
	/**
	 * 获取备选URL。
	 * 
	 * @return
	 */
	String getBakUrl();

	/**
	 * 获取原始的post数据。可以是加密后额。
	 * 
	 * @return
	 */
	byte[] getBytes();

	/**
	 * 获取客户端监听器。
	 * 
	 * @return
	 */
	IClientListener getClientListener();

	/**
	 * 自定义的Headers。
	 * 
	 * @return
	 */
	Map getCustomHeaders();

	/**
	 * 获取请求类型。
	 * 
	 * @return
	 */
	RequestType getRequesType();

	/**
	 * 获取请求的URL。
	 * 
	 * @return
	 */
	String getUrl();

}
