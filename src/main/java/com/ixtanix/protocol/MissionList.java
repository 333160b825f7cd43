package com.ixtanix.protocol;

/**
 * title is an empty string when the message has none. missions may be empty but is never null on
 * return.
 */
public final class MissionList {
	public String title;
    public String tag;
	public Mission[] missions;
}
