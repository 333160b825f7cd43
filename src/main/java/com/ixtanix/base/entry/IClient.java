package com.ixtanix.base.entry;

/**
 * 客户端接口。
 */
public interface IClient {
	/**
	 * 发起一个请求。
	 *
     * @param request 客户端请求模型。
	 */
	void sendRequest(IClientRequest request);

}
