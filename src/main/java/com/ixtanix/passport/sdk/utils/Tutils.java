/*
 * Checks whether a string is a mainland mobile number. A null string gives false instead of
 * throwing.
 */
package com.ixtanix.passport.sdk.utils;

import java.util.regex.Pattern;

public class Tutils {
	/** a mainland mobile number: 11 digits, 1 then 3-9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && MOBILE.matcher(mobiles).matches();
	}
}
