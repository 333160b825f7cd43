package com.ixtanix.protocol;

/**
 * summary (key title) is an empty string when the message has none. missions may be empty but is
 * never null on return.
 */
public final class MissionList {
	public String summary; // key title
    public String type; // key tag
	public MissionEntry[] missions;
}
