/*
 * Wraps a list of item entries as one message object.
 */
package com.ixtanix.passport.sdk.entity;

import java.util.List;

public class PropMsg {
	public List<Prop> propList;//道具列表
}
