package com.ixtanix.base.bean;

import com.ixtanix.base.entry.IEvent;

/**
 * 一条待保存的用户事件。
 */
public class UserEvent {
	public long id;
	public String clientTime;
	public String event;
	public String ext1;
	public String ext2;
	public String ext3;

	public UserEvent(long id, String clientTime, IEvent ev) {
		this.id = id;
		this.clientTime = clientTime;
		this.event = ev.getName();
		this.ext1 = ev.getExt1();
		this.ext2 = ev.getExt2();
		this.ext3 = ev.getExt3();
	}
}
