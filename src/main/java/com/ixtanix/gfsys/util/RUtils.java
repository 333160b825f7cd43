package com.ixtanix.gfsys.util;

import android.content.Context;

/**
 * Resource ids by name, from the app's own R through Resources.getIdentifier.
 */
public class RUtils {

	private Context context;

	private RUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	public static RUtils getInstance(Context context) {
		return new RUtils(context);
	}

	private int get(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int getId(String name) {
		return get(name, "id");
	}

	public int getLayoutId(String name) {
		return get(name, "layout");
	}

	public int getLayout(String name) {
		return getLayoutId(name);
	}

	public int getDrawableId(String name) {
		return get(name, "drawable");
	}

	public int getStringId(String name) {
		return get(name, "string");
	}
}
