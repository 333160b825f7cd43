/*
 * Gives out one lazily created shared instance with two helpers. One builds, shows and returns a
 * progress dialog that a touch outside it will not close. The other shows a tip toast and keeps at
 * most one live at a time.
 */
package com.ixtanix.passport.sdk.utils;

import android.app.Activity;

public class PDManager {
	
	private static PDManager pdManager = null;
	
	TipToast tipToast = null; 
	
	private void dismissToast() {
		if (tipToast!= null) {
			tipToast.cancel();
			tipToast = null;
		}
	}
	
	public static PDManager getInstance() {
		if (pdManager == null) {
			pdManager = new PDManager();
		}
		return pdManager;
	}
	
	/**
	 * 显示ProgressDialog
	 * @param context
	 * @param text
	 * @return
	 */
	public MProgressDialog showProgressDialog(Activity context, String text){
		// The caller owns the returned dialog and must dismiss it. Nothing here keeps a reference
		// to it.
		MProgressDialog pd = new MProgressDialog(context,text);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
        return pd;
    }

	/**
	 * 显示ToastDialog
	 * @param context
	 * @param text
	 */
	public void showToastDialog(Activity context, String text,int timeFlag){
		// Cancels any earlier toast first, so a quick second call replaces the first tip instead
		// of stacking on it.
		dismissToast();
		tipToast = new TipToast();
		tipToast.Show(context, text, timeFlag);
	}

}
