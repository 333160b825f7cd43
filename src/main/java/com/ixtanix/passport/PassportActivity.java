package com.ixtanix.passport;

import android.app.Activity;
import android.os.Bundle;

import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.IMailBase;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.passport.sdk.utils.DialogUtil;

/**
 * Landscape window of the SDK pages that the script opens by showType (showJaveUI): 0 friends
 * page, 1 own profile, 2 chat (tab = channel: 0 world, 1 private, other group), 3 mail. It
 * finishes when the page has closed.
 */
public class PassportActivity extends Activity {
	public static final int SHOW_FRIENDS = 0;
	public static final int SHOW_SELF = 1;
	public static final int SHOW_CHAT = 2;
	public static final int SHOW_MAIL = 3;
	/** the DialogUtil key each page registers its dialog under, by showType */
	static final String[] PAGE_KEYS = { DialogUtil.GF, DialogUtil.GFMSG, DialogUtil.TALK, DialogUtil.MAIL };

	int showType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showType = getIntent().getIntExtra(CHYYConst.KeyEntry.KEY_SHOW_FRAGMENT, -1);
		int tab = getIntent().getIntExtra(CHYYConst.KeyEntry.KEY_PLAYER_TABINDEX, 0);
		switch (showType) {
		case SHOW_FRIENDS:
			IGFBase.DEFAULT.showGFPage(this, null);
			break;
		case SHOW_SELF:
			IGFBase.DEFAULT.showSelfMsg(this, null);
			break;
		case SHOW_CHAT:
			IChatBase.DEFAULT.showChatPage(this, tab);
			break;
		case SHOW_MAIL:
			IMailBase.DEFAULT.showMailPage(this, null);
			break;
		default:
			finish();
		}
	}

	/**
	 * The page is a dialog over this window, so the window gets the focus back once the page is
	 * closed; its dismiss listener has then taken it out of DialogUtil.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !isFinishing() && showType >= 0 && showType < PAGE_KEYS.length
				&& !DialogUtil.dialogs.containsKey(PAGE_KEYS[showType])) {
			finish();
		}
	}
}
