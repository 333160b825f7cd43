package com.ixtanix.passport.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps, in its own preferences, the flag that a login to the game server succeeded and the Weibo
 * access token.
 */
public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "passport_token";
	private static final String KEY_LOGGED_IN = "logged_in";
	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_TIME = "expires_time";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/** true once writeToken has recorded a login */
	public static boolean readToken(Context context) {
		return prefs(context).getBoolean(KEY_LOGGED_IN, false);
	}

	public static void writeToken(Context context) {
		prefs(context).edit().putBoolean(KEY_LOGGED_IN, true).commit();
	}

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		prefs(context).edit().putString(KEY_UID, token.getUid())
				.putString(KEY_ACCESS_TOKEN, token.getToken())
				.putLong(KEY_EXPIRES_TIME, token.getExpiresTime()).commit();
	}

	/** never null: an empty, invalid token when none was written */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = prefs(context);
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(pref.getString(KEY_UID, ""));
		token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
		token.setExpiresTime(pref.getLong(KEY_EXPIRES_TIME, 0));
		return token;
	}
}
