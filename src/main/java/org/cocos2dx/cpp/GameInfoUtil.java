package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The game's own settings, kept in SharedPreferences: the date of the last daily sign-in and int
 * flags by name. init must run before the other methods.
 */
public class GameInfoUtil {
	private static final String PREFS_NAME = "gameInfo";
	private static final String KEY_LAST_SIGN_DATE = "lastSignDate";

	private static GameInfoUtil instance;

	private SharedPreferences sp;

	public static synchronized GameInfoUtil getInstance() {
		if (instance == null) {
			instance = new GameInfoUtil();
		}
		return instance;
	}

	public void init(Context context) {
		sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * "" when no sign-in date was stored yet, never null.
	 */
	public String getLastSignDate() {
		return sp.getString(KEY_LAST_SIGN_DATE, "");
	}

	public void setLastSignDate(String date) {
		sp.edit().putString(KEY_LAST_SIGN_DATE, date).commit();
	}

	/**
	 * Today as yyyy-MM-dd.
	 */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public void setData(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}
}
