package com.ixtanix.passport.sdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The SDK's toast: the text in the given colour on a dark box, shown on the UI thread.
 */
public class TipToast {
	Toast toast = null;

	/**
	 * @param color the text colour (Color.RED, Color.GREEN, ...)
	 */
	public void Show(final Activity activity, final String text, final int color) {
		// Some callers hold no activity yet (PlatFromUtils before its first share).
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView textView = new TextView(activity);
				textView.setText(text);
				textView.setTextColor(color);
				textView.setTextSize(15);
				textView.setPadding(30, 15, 30, 15);
				textView.setBackgroundColor(Color.argb(200, 0, 0, 0));
				toast = new Toast(activity.getApplicationContext());
				toast.setView(textView);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	public void cancel() {
		if (toast != null) {
			toast.cancel();
		}
	}
}
