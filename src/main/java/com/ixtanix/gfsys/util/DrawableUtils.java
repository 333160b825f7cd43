/*
 * Loads images from the app's assets under fixed folder prefixes and turns them into Bitmap or
 * BitmapDrawable objects. It then pairs two such images into StateListDrawables that switch by
 * view state. The checker and selector builders call the drawable loaders, so their string
 * arguments are file names relative to those same prefixes. When opening or reading an asset
 * throws IOException, each loader prints the stack trace and returns null.
 */
package com.ixtanix.gfsys.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

public class DrawableUtils {
	public static Bitmap getCircleImageFromAssetsFile(Context context,
			String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			// If open throws, the result stays null and the method returns null.
			InputStream is = am.open("gfsystem/pics/" + fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;

	}
	
	public static Bitmap getDefaultImageFromAssetsFile(Context context,
			String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open("passport/pics/" + fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;

	}


	public static Bitmap getHeaderImageFromAssetsFile(Context context,
			String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open("gfsystem/pics/" + fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// The decoded bitmap is passed to ImageUtil.getRoundedCornerBitmap, and that method's
			// result is what gets returned.
			image = ImageUtil.getRoundedCornerBitmap(bitmap);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;

	}


	public static BitmapDrawable getImageFromAssetsFile(Context context,
			String fileName) {
		BitmapDrawable image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open("gfsystem/pics/" + fileName);
			// The BitmapDrawable is built without Resources, so it has no display density
			// information.
			image = new BitmapDrawable(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;

	}

	public static BitmapDrawable getPropImageFromAssetsFile(Context context,
			String fileName) {
		BitmapDrawable image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			// Reads from the "prop/" asset folder instead of "gfsystem/pics/", which is the only
			// difference from getImageFromAssetsFile.
			InputStream is = am.open("prop/" + fileName);
			image = new BitmapDrawable(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;

	}

	public static StateListDrawable newChecker(Context context, String bg1,
			String bg2) {
		StateListDrawable sld = new StateListDrawable();
		Drawable d1 = getImageFromAssetsFile(context, bg1);
		Drawable d2 = getImageFromAssetsFile(context, bg2);
		// StateListDrawable uses the first state set that matches, in the order added. Checked
		// comes first, so a checked view shows bg2 even when not pressed. An enabled, unchecked
		// and unpressed view falls through to the enabled entry and shows bg1.
		sld.addState(new int[] { android.R.attr.state_checked }, d2);
		sld.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, d2);
		sld.addState(new int[] { android.R.attr.state_enabled }, d1);
		// The empty state set matches any state and acts as the fallback, so disabled views show
		// bg1.
		sld.addState(new int[] {}, d1);
		return sld;
	}

	public static StateListDrawable newPropChecker(Context context, String bg1,
			String bg2) {
		StateListDrawable sld = new StateListDrawable();
		Drawable d1 = getPropImageFromAssetsFile(context, bg1);
		Drawable d2 = getPropImageFromAssetsFile(context, bg2);
		sld.addState(new int[] { android.R.attr.state_checked }, d2);
		sld.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, d2);
		sld.addState(new int[] { android.R.attr.state_enabled }, d1);
		sld.addState(new int[] {}, d1);
		return sld;
	}

	public static StateListDrawable newSelector(Context context, String bg1,
			String bg2) {
		StateListDrawable sld = new StateListDrawable();
		Drawable d1 = getImageFromAssetsFile(context, bg1);
		Drawable d2 = getImageFromAssetsFile(context, bg2);
		// With no checked entry, only a press on an enabled view shows bg2, and checking the view
		// has no effect on the image.
		sld.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, d2);
		sld.addState(new int[] { android.R.attr.state_enabled }, d1);
		sld.addState(new int[] {}, d1);
		return sld;
	}
}
