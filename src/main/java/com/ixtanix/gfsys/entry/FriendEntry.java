/*
 * Public-field record of one friend's profile data and status flags.
 */
package com.ixtanix.gfsys.entry;

public class FriendEntry {
	public String icon, userId, level, name, rate,props;
	public boolean part, friend, donate, online;
	public int status;
}
