/*
 * Loads images from the app's assets under chat/pics/ and wraps them as drawables: a plain bitmap
 * drawable, a nine-patch drawable built from the chunk stored in the image, or a state list that
 * switches between two asset images. newChecker and newSelector both load through
 * getImageFromAssetsFile, so a load that fails there leaves a null drawable in the state list.
 */
package com.ixtanix.chatsys.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Drawable操作相关
 * 
 */
public class DrawableUtils {

	/**
	 * 从assets目录中读取图片资源并转换为NinePatchDrawable
	 * 
	 */
	public static NinePatchDrawable get9ImageFromAssetsFile(Context context, String fileName) {
		InputStream inputStream = null;
		Bitmap bitmap;
		NinePatchDrawable drawable;

		try {
			// The file name is resolved under chat/pics/ in the assets. An IOException from
			// opening falls to the catch, and the method then returns null.
			inputStream = context.getResources().getAssets().open("chat/pics/" + fileName);
			bitmap = BitmapFactory.decodeStream(inputStream);
			// The chunk holds the stretch and padding data compiled into a nine-patch PNG, and the
			// new Rect passes zero padding.
			byte[] chunk = bitmap.getNinePatchChunk();
			drawable = new NinePatchDrawable(bitmap, chunk, new Rect(), null);
			return drawable;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 从包下的assets目录中读取图片资源
	 * 
	 */
	public static BitmapDrawable getImageFromAssetsFile(Context context, String fileName) {
		BitmapDrawable bf = null;
		AssetManager am = context.getResources().getAssets();
		try {
			// When open fails, bf stays null and null is returned.
			InputStream is = am.open("chat/pics/" + fileName);
			bf = new BitmapDrawable(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bf;
	}

	/**
	 * 新建选择器
	 * 
	 */
	public static StateListDrawable newChecker(Context context, String stateOff, String normalOn) {
		StateListDrawable bg = new StateListDrawable();
		BitmapDrawable stateOffdrawable = DrawableUtils.getImageFromAssetsFile(context, stateOff);
		BitmapDrawable normalOndrawable = DrawableUtils.getImageFromAssetsFile(context, normalOn);
		// A StateListDrawable uses the first entry whose states all match. Checked is therefore
		// tested before pressed, and the empty set at the end is the default for every other
		// state.
		bg.addState(new int[] { android.R.attr.state_checked }, normalOndrawable);
		bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled },
				normalOndrawable);
		bg.addState(new int[] { android.R.attr.state_enabled }, stateOffdrawable);
		bg.addState(new int[] {}, stateOffdrawable);
		return bg;
	}

	/**
	 * 新建选择器
	 * 
	 */
	public static StateListDrawable newSelector(Context context, String stateNormal, String statePressed) {
		StateListDrawable bg = new StateListDrawable();
		BitmapDrawable normal = DrawableUtils.getImageFromAssetsFile(context, stateNormal);
		BitmapDrawable pressed = DrawableUtils.getImageFromAssetsFile(context, statePressed);
		// Pressed-and-enabled must come before the plain enabled entry. Otherwise a pressed view
		// that is also enabled would match the enabled entry first and never show the pressed
		// image.
		bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		bg.addState(new int[] { android.R.attr.state_enabled }, normal);
		bg.addState(new int[] {}, normal);
		return bg;
	}
}
