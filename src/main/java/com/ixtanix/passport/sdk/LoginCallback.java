package com.ixtanix.passport.sdk;

import java.util.Map;

/**
 * Answer of IPassPort.invaildToken(LoginCallback): statesCode 1 means the login is still valid and
 * rankInfo carries the player's rank; 0 means the login has to be redone.
 */
public interface LoginCallback {
	public void callback(int statesCode, String message, RankInfo rankInfo,
			Map<String, String> parames, Throwable e);
}
