/*
 * Adds nothing to its superclass d and only passes the given Context to d's constructor.
 */
package com.ixtanix.passport.sdk.utils;

import android.content.Context;

import oicq.wlogin_sdk.request.d;

public class LoginHelper extends d{

	public LoginHelper(Context context) {
		super(context);
	}
	
}
