/*
 * Builds the JSON request strings for social actions (user info, groups, friend lists and search,
 * invites, accept, cancel, gifts) and parses the matching server replies into small result
 * objects. Each builder starts a new JSONObject with a fixed protocol name, adds its arguments
 * under fixed keys and returns the text, or null with a printed stack trace if building throws.
 * Each parser catches any exception, prints it and returns null instead of a partly filled object,
 * so a missing required key or malformed text reaches the caller as null.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社交相关的协议
 * 
 */
public final class SocialProtocol {

	public static String userInfoRequest(String userId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "userinfo");
			object.put("userId", userId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * groupId and actionId go out as JSON numbers; the parsers below read an actionId key back
	 * from replies.
	 */
	public static String leftGroupRequest(String userId, int groupId,
			int actionId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "leftgroup");
			object.put("userId", userId);
			object.put("groupId", groupId);
			object.put("actionId", actionId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The ids argument is sent unchanged as one string value; this method does no splitting or
	 * joining of it.
	 */
	public static String makeGroupRequest(String userId, String ids) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "makegroup");
			object.put("userId", userId);
			object.put("ids", ids);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * page goes out as a number; no range check is made here, so zero or negative values reach the
	 * server unchanged.
	 */
	public static String friendListRequest(String action, String userId,
			int page) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "friendlist");
			object.put("action", action);
			object.put("userId", userId);
			object.put("page", page);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String inviteRequest(String userId, String friendId,
			String action) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "invite");
			object.put("userId", userId);
			object.put("friendId", friendId);
			object.put("action", action);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String userActionRequest(String action, String userId,
			String fUserId, int actionId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "useraction");
			object.put("action", action);
			object.put("userId", userId);
			object.put("fUserId", fUserId);
			object.put("actionId", actionId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String cancelRequest(String userId, String masterId,
			String guestId, String action) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "cancel");
			object.put("userId", userId);
			object.put("masterId", masterId);
			object.put("guestId", guestId);
			object.put("action", action);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The caller's gift object is nested under gift as a JSON object, not as a string, and
	 * parseGiftInfo reads the same key back with getJSONObject.
	 */
	public static String donateRequest(String userId, String fUserId,
			JSONObject object2) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "donate");
			object.put("userId", userId);
			object.put("fUserId", fUserId);
			object.put("gift", object2);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * accept is sent as a JSON boolean under the same key that parseAcceptInfo reads with
	 * getBoolean.
	 */
	public static String acceptRequest(String userId, String masterId,
			boolean accept, String action) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "accept");
			object.put("userId", userId);
			object.put("masterId", masterId);
			object.put("accept", accept);
			object.put("action", action);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	public static String myGroupRequest(String userId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "mygroup");
			object.put("userId", userId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * keyword is sent as given, with no trimming or escaping beyond what JSONObject.toString
	 * applies.
	 */
	public static String friendSearchRequest(String userId, String keyword, int page) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "friendsearch");
			object.put("userId", userId);
			object.put("keyword", keyword);
			object.put("page", page);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static UserActionResult parseUserActionResult(String result) {
		UserActionResult result2 = null;
		try {
			// The result object is created before the text is parsed, but the catch sets it back
			// to null, so a failed parse never hands out a half-filled object.
			result2 = new UserActionResult();
			JSONObject object = new JSONObject(result);
			result2.action = object.getString("action");
			result2.result = object.getBoolean("result");
			// actionId is optional here with an explicit 0 default; action and result are
			// required, so their absence yields null.
			result2.actionId = object.optInt("actionId", 0);
		} catch (Exception e) {
			e.printStackTrace();
			result2 = null;
		}
		return result2;
	}
	
	public static MasterNotice parseMasterNotice(String result) {
		MasterNotice notice = null;
		try {
			notice = new MasterNotice();
			JSONObject object = new JSONObject(result);
			notice.userId = object.getString("masterId");
			notice.content = object.getString("desc");
			notice.type = object.getString("action");
		} catch (Exception e) {
			e.printStackTrace();
			notice = null;
		}
		return notice;
	}
	
	/**
	 * Reads the same three keys as parseMasterNotice; only the returned type differs.
	 */
	public static InviteInfo parseInviteInfo(String result) {
		InviteInfo info = null;
		try {
			info = new InviteInfo();
			JSONObject object = new JSONObject(result);
			info.userId = object.getString("masterId");
			info.content = object.getString("desc");
			info.type = object.getString("action");
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}
	
	public static AcceptInfo parseAcceptInfo(String result) {
		AcceptInfo info = null;
		try {
			info = new AcceptInfo();
			JSONObject object = new JSONObject(result);
			info.userId = object.getString("oppId");
			info.accepted = object.getBoolean("accept");
			info.type = object.getString("action");
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}
	
	public static GiftInfo parseGiftInfo(String result) {
		GiftInfo info = null;
		try {
			info = new GiftInfo();
			JSONObject object = new JSONObject(result);
			info.userId = object.getString("userId");
			info.gift = object.getJSONObject("gift");
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}
	
	public static ActionResult parseActionResult(String result) {
		ActionResult r = null;
		try {
			JSONObject object = new JSONObject(result);
			r = new ActionResult();
			// Only result is required; optInt gives 0 and optString an empty string when actionId
			// or desc are missing.
			r.actionId = object.optInt("actionId");
			r.success = object.getBoolean("result");
			r.desc = object.optString("desc");
		} catch (Exception e) {
			e.printStackTrace();
			r = null;
		}
		return r;
	}
	
	/**
	 * Parses the pkgs array and, for each package, its nested mates array; one bad element
	 * anywhere makes the whole call return null rather than a shorter array.
	 */
	public static PkgInfo[] parsePkgInfos(String result) {
		PkgInfo[] infos = null;
		try {
			JSONObject object = new JSONObject(result);
			JSONArray pkgs = object.getJSONArray("pkgs");
			infos = new PkgInfo[pkgs.length()];
			for (int i = 0; i < pkgs.length(); i++) {
				PkgInfo info = new PkgInfo();
				JSONObject pkg = pkgs.getJSONObject(i);
				info.id = pkg.getInt("id");
				info.round = pkg.getInt("round");
				info.result = pkg.getString("result");
				JSONArray mates = pkg.getJSONArray("mates");
				// Each mates array gets its own exact-size MateInfo array, so a package with no
				// mates has a zero-length array.
				info.mates = new MateInfo[mates.length()];
				for (int j = 0; j < mates.length(); j++) {
					MateInfo mate = new MateInfo();
					JSONObject object3 = mates.getJSONObject(j);
					mate.userId = object3.getString("userId");
					mate.headUrl = object3.getString("icon");
					mate.level = object3.getInt("level");
					mate.name = object3.getString("name");
					info.mates[j] = mate;
				}
				infos[i] = info;
			}
		} catch (Exception e) {
			e.printStackTrace();
			infos = null;
		}
		return infos;
	}
	
	/**
	 * userId is required while desc falls back to an empty string, so a reply with only userId
	 * still succeeds.
	 */
	public static UserInfo2 parseUserInfo(String result) {
	    UserInfo2 info = null;
	    try {
	        JSONObject object = new JSONObject(result);
	        info = new UserInfo2();
	        info.userId = object.getString("userId");
	        info.desc = object.optString("desc");
	    } catch (Exception e) {
	        e.printStackTrace();
	        info = null;
	    }
	    return info;
	}

}
