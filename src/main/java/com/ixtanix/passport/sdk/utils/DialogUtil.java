/*
 * Keeps a static registry of full-screen, non-cancelable dialogs keyed by fixed strings, so that
 * all of them can be hidden together and later either shown again or dismissed. The show and add
 * methods wrap a caller's view in a new dialog, store it under its key and return it without
 * showing it. HiddenDialogs copies the registry into hiddendialogs and hides the dialogs on
 * screen. ResetShowDialogs then acts only on that copy, so it does nothing unless HiddenDialogs
 * ran first.
 */
package com.ixtanix.passport.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.HashMap;
import java.util.Map.Entry;

@SuppressLint("InlinedApi")
public class DialogUtil {
	public static final String LOGIN = "login";
	public static final String GFMSG = "gfmsg";
	public static final String GF = "gf";
	public static final String GFDEL = "gfdel";
	public static final String SYSGF = "sysgf";
	public static final String MAIL = "mail";
	public static final String TALK = "talk";
	public static final String SHARE = "share";
	/**
	 * Both maps are shared static state with no locking, and hiddendialogs holds only the copy
	 * taken by HiddenDialogs.
	 */
	public static HashMap<String,Dialog> dialogs,hiddendialogs;
	static{
		dialogs = new HashMap<String, Dialog>();
		hiddendialogs=new HashMap<String,Dialog>();
	}
	
	public static void HiddenDialogs(){
		hiddendialogs.clear();
		// Because the copy is taken first, dialogs added to the registry afterwards are not shown
		// or dismissed by ResetShowDialogs.
		hiddendialogs.putAll(dialogs);
		if(dialogs.size()>0){
			for(Entry<String,Dialog> entry:hiddendialogs.entrySet()){
				Dialog dialog = entry.getValue();
				if(dialog!=null && dialog.isShowing()){
					dialog.hide();
				}
			}
		}
	}
	/**
	 * 重置隐藏的dialogs
	 * @param flag boolean 如果为true则显示否则从队列中清除
	 */
	public static void ResetShowDialogs(boolean flag){
		if(hiddendialogs.size()>0){
			for(Entry<String,Dialog> entry:hiddendialogs.entrySet()){
				Dialog dialog = entry.getValue();
				if(dialog!=null){
					if(flag){
						// Every copied dialog is shown, including one that was not on screen when
						// HiddenDialogs ran.
						dialog.show();
					}else{
						dialog.dismiss();
					}
				}
			}
			if(!flag){
				// This drops every registered dialog, including any added after the copy was
				// taken.
				dialogs.clear();
			}
			hiddendialogs.clear();
		}
	}
	public static Dialog showLoginDialog(Activity context,View v){
		return addLoginDialog(context,v,LOGIN);
	}
	public static Dialog showGFMsgDialog(Activity context,View v){
		return addDialog(context,v,GFMSG);
	}
	public static Dialog showGFDialog(Activity context,View v){
		return addDialog(context,v,GF);
	}
	public static Dialog showDelGFDialog(Activity context,View v){
		return addDialog(context,v,GFDEL);
	}
	public static Dialog showSysGFDialog(Activity context,View v){
		return addDialog(context,v,SYSGF);
	}
	public static Dialog showMailDialog(Activity context,View v){
		return addDialog(context,v,MAIL);
	}
	public static Dialog showTalkDialog(Activity context,View v){
		return addDialog(context,v,TALK);
	}
	public static Dialog showShareDialog(Activity context,View v){
		return addDialog(context,v,SHARE);
	}
	public static Dialog addLoginDialog(Activity context,View v,String key){
		Dialog dialog=new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen); 
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		// put replaces any earlier dialog under the same key without dismissing it, so only the
		// newest one stays tracked.
		dialogs.put(key, dialog);
		return dialog;
	}
	public static Dialog addDialog(Activity context,View v,String key){
		Dialog dialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen); 
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialogs.put(key, dialog);
		return dialog;
	}
	public static void removeDialog(String key){
		if(dialogs.size()>0 && dialogs.containsKey(key)){
			// The dialog is only unregistered; it is not hidden or dismissed.
			dialogs.remove(key);
		}
	}

}
