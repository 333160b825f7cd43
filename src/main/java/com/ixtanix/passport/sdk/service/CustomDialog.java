/*
 * Dialog subclass constructed with the platform's base android.R.style.Theme style.
 */
package com.ixtanix.passport.sdk.service;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
	public CustomDialog(Context context, int theme) {
		super(context, android.R.style.Theme);
	}
}
