package org.cocos2dx.cpp;

import com.ixtanix.gfsys.entry.FriendEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Slot to user-id maps of the current round and the friends pages. Slots are 1-based, as the
 * engine numbers opponents, allies, friends and search hits.
 */
public class FriendCache {
	private static final Map<Integer, String> opponents = new HashMap<Integer, String>();
	private static final Map<Integer, String> alliances = new HashMap<Integer, String>();
	private static final Map<Integer, FriendEntry> friends = new HashMap<Integer, FriendEntry>();
	private static final Map<Integer, String> searchResults = new HashMap<Integer, String>();

	public static synchronized void clearOpponents() {
		opponents.clear();
	}

	public static synchronized void putOpponent(int slot, String userId) {
		opponents.put(slot, userId);
	}

	/**
	 * The opponent's user id in slot, null when the slot is empty.
	 */
	public static synchronized String getTargetId(int slot) {
		return opponents.get(slot);
	}

	public static synchronized void clearAlliances() {
		alliances.clear();
	}

	public static synchronized void putAlliance(int slot, String userId) {
		alliances.put(slot, userId);
	}

	/**
	 * The ally's user id in slot, null when the slot is empty.
	 */
	public static synchronized String getAltTargetId(int slot) {
		return alliances.get(slot);
	}

	public static synchronized void clearFriends() {
		friends.clear();
	}

	public static synchronized void putFriend(int slot, FriendEntry entry) {
		friends.put(slot, entry);
	}

	/**
	 * The live map, keyed by slot.
	 */
	public static synchronized Map<Integer, FriendEntry> getFriends() {
		return friends;
	}

	public static synchronized void clearSearchResults() {
		searchResults.clear();
	}

	public static synchronized void putSearchUserId(int slot, String userId) {
		searchResults.put(slot, userId);
	}
}
