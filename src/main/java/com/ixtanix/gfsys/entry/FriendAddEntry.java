/*
 * Holds the outcome of an action: success flag, ids, code and message.
 */
package com.ixtanix.gfsys.entry;

public class FriendAddEntry {
	public boolean result;
	public int actionId,code;
	public String msg;
}
