/*
 * Keeps a JSON-serialized LoginMsg and a JSON chat type list in the private preferences file
 * "loginsp". One SharedPreferences instance is cached statically on the first call and reused
 * after that. Each update reads the stored LoginMsg, changes some fields, serializes it again and
 * commits synchronously. updatePropHornMsg and updatePropMsg both route their write through
 * updateGameInfo. The update methods expect a login message to already be stored.
 */
package com.ixtanix.gfsys.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ixtanix.gfsys.entry.AccountInfo;
import com.ixtanix.gfsys.entry.GameInfo;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.Prop;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import java.util.List;

public class SharePreferenceUtil {
	static SharedPreferences sp = null;

	public static List<String> getChatType(Activity activity) {
		String chatTypes = getSharePreference(activity).getString(
				"key_chattype", null);
		// Returns null when no chat types have been saved.
		if (chatTypes != null) {
			return (List<String>) JsonUtil.parseCollection(chatTypes, List.class, String.class);

		}
		return null;
	}

	private static SharedPreferences getSharePreference(Activity activity) {
		// Later calls reuse the instance from the first call, whatever activity they pass.
		if (sp == null) {
			sp = activity.getSharedPreferences("loginsp", Activity.MODE_PRIVATE);

		}
		return sp;

	}

	public static void saveHeaderIcon(Activity activity, String icon) {
		String json = getSharePreference(activity).getString("key_loginmsg",
				null);
		LoginMsg loginMsg = JsonUtil.parseObject(json, LoginMsg.class);
		loginMsg.headIcon = icon;
		json = JsonUtil.toJSON(loginMsg);
		getSharePreference(activity).edit().putString("key_loginmsg", json)
				.commit();

	}

	public static void saveNick(Activity activity, String nick,
			boolean isFreeModify) {
		String json = getSharePreference(activity).getString("key_loginmsg",
				null);
		LoginMsg loginMsg = JsonUtil.parseObject(json, LoginMsg.class);
		loginMsg.nick = nick;
		if (!isFreeModify) {
			// A paid change takes 10 diamonds off the stored balance, so 25 becomes 15.
			loginMsg.diamond -= 10;
		}
		json = JsonUtil.toJSON(loginMsg);
		getSharePreference(activity).edit().putString("key_loginmsg", json)
				.commit();

	}

	public static void setChatType(Activity activity,
			List<String> chatTypeList) {
		String chatTypes = JsonUtil.toJSON(chatTypeList);
		getSharePreference(activity).edit()
				.putString("key_chattype", chatTypes).commit();
	}

	static void updateGameInfo(Activity activity, LoginMsg loginMsg,
			GameInfo gameInfo, AccountInfo accountInfo) {
		// A null gameInfo keeps the stored game info unchanged.
		if (gameInfo != null) {
			loginMsg.gameInfo = gameInfo;
		}
		if (accountInfo != null) {
			// A non-null accountInfo overwrites all eight account fields, taking headIcon from its
			// icon value.
			loginMsg.diamond = accountInfo.diamond;
			loginMsg.gold = accountInfo.gold;
			loginMsg.left = accountInfo.left;
			loginMsg.level = accountInfo.level;
			loginMsg.strength = accountInfo.strength;
			loginMsg.ticket = accountInfo.ticket;
			loginMsg.exp = accountInfo.exp;
			loginMsg.headIcon = accountInfo.icon;
		}
		String json = JsonUtil.toJSON(loginMsg);
		getSharePreference(activity).edit().putString("key_loginmsg", json)
				.commit();

	}

	public static void updatePropHornMsg(Activity activity, int hornNumber) {
		String loginMsgStr = getSharePreference(activity).getString(
				"key_loginmsg", null);
		LoginMsg loginMsg = JsonUtil.parseObject(loginMsgStr, LoginMsg.class);
		boolean isUpdate = false;
		// An empty or missing prop list leaves the stored message unchanged.
		if (loginMsg.propList == null || loginMsg.propList.size() <= 0) {
			return;
		}
		for (Prop prop : loginMsg.propList) {
			// Only the first prop with id "17" is updated. If none matches, nothing is written.
			if (prop.id.equals("17")) {
				prop.num = String.valueOf(hornNumber);
				isUpdate = true;
				break;
			}
		}
		if (isUpdate) {
			updateGameInfo(activity, loginMsg, null, null);
		}
	}

	public static LoginMsg updatePropMsg(Activity activity,
			List<Prop> propList, GameInfo gameInfo, AccountInfo accountInfo) {
		String loginMsgStr = getSharePreference(activity).getString(
				"key_loginmsg", null);
		LoginMsg loginMsg = JsonUtil.parseObject(loginMsgStr, LoginMsg.class);
		// The whole prop list is replaced, not merged, and the returned object is the same one
		// that was saved.
		loginMsg.propList = propList;
		updateGameInfo(activity, loginMsg, gameInfo, accountInfo);
		return loginMsg;
	}

}
