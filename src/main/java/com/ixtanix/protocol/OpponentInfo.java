package com.ixtanix.protocol;

/**
 * One entry of the opps array; a missing field fails the whole payload.
 */
public final class OpponentInfo {
	public String userId; // key oppUserId
	public String name; // key oppName
	public String headIcon; // key oppIcon
	public int level; // key oppLevel
}
