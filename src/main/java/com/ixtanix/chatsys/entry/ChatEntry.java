/*
 * Plain chat message record with sender id and name, recipient name, text, group id, channel and
 * receive time; toString joins name and text with three dashes.
 */
package com.ixtanix.chatsys.entry;

public class ChatEntry {
	/**
	 * 用户id
	 */
	public String fromId;
	/**
	 * 用户名
	 */
	public String name;
	public String toName;
	/**
	 * 消息内容
	 */
	public String msg;
	/**
	 * 消息类型
	 */
	public int groupid;
	public String channel;
	public long msgReceiverTime;
	@Override
	public String toString() {
		return name+"---"+msg;
	}
	
}
