/*
 * Plain record pairing a user id with a user name; ChatResponse carries a list of them.
 */
package com.ixtanix.chatsys.entry;

public class BlockEntry {
	/**
	 * 用户id
	 */
	public String userId;
	/**
	 * 用户名
	 */
	public String name;
}
