package com.ixtanix.protocol;

/**
 * One entry of the opps array; a missing field fails the whole payload.
 */
public final class OpponentInfo {
	public String oppUserId;
	public String oppName;
	public String oppIcon;
	public int oppLevel;
}
