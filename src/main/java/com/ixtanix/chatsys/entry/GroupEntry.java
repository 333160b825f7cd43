/*
 * Minimal record holding only a string id; TeamAdapter does not display it.
 */
package com.ixtanix.chatsys.entry;

public class GroupEntry {
	public String id;
}
