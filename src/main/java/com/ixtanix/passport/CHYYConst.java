package com.ixtanix.passport;

public class CHYYConst {
	/** Intent extra keys of PassportActivity / PassportSHUActivity. */
	public static class KeyEntry {
		/** int: the page to show (PassportActivity.SHOW_*) */
		public static final String KEY_SHOW_FRAGMENT = "key_show_fragment";
		/** int: the tab of that page, where it has tabs */
		public static final String KEY_PLAYER_TABINDEX = "key_player_tabindex";
	}
}
