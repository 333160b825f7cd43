/*
 * Switches to the friend tab when its button becomes checked. It notifies the music listener,
 * unchecks the system button, shows the friend list, hides the system list and asks the manager to
 * load friend mail. The two buttons sit in a plain LinearLayout, not a RadioGroup, so this code
 * unchecks the partner itself.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

final class MailManager$5 implements CompoundButton.OnCheckedChangeListener {
	final MailManager owner;
	private final RadioButton button;
	private final ListView gfListView;
	private final ListView sysListView;
	private final Activity activity;

	MailManager$5(
			MailManager manager,
			RadioButton buttonParam,
			ListView gfListParam,
			ListView sysListParam,
			Activity activityParam) {
		owner = manager;
		button = buttonParam;
		gfListView = gfListParam;
		sysListView = sysListParam;
		activity = activityParam;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Unchecking the partner fires the partner's listener with false, and the guard ignores
		// that call.
		if (isChecked) {
			if (ChatManager.getInstances().getMusicClickListener() != null) {
				ChatManager.getInstances().getMusicClickListener().onClick(1);
			}
			button.setChecked(false);
			gfListView.setVisibility(View.VISIBLE);
			sysListView.setVisibility(View.GONE);
			owner.getGFMail(activity);
		}
	}
}
