/*
 * Wraps a list of FriendEntry records, which stays null until assigned.
 */
package com.ixtanix.gfsys.entry;

import java.util.List;

public class FriendList {
	public List<FriendEntry> friends = null;
}
