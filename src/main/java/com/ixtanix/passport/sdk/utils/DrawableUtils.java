/*
 * Loads images from the passport/pics asset folder as bitmaps or drawables, builds pressed and
 * normal button selectors from pairs of them, and scales bitmaps. getBitmapFromAssetsFile halves
 * the decoded image through resizeBitmap. transImage decodes a file path and stretches it to an
 * exact width and height. Read failures are printed and give null rather than an exception.
 */
package com.ixtanix.passport.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

public class DrawableUtils {
	
	public static Bitmap getBitmapFromAssetsFile(Context context, String fileName) {
		AssetManager assetManager = context.getResources().getAssets();
		Bitmap bitmap = null;
		try {
			InputStream is = assetManager.open("passport/pics/"+fileName);
			bitmap = BitmapFactory.decodeStream(is);
			// resizeBitmap ignores the 120 and 60, so the result is always half the decoded width
			// and height.
			bitmap = resizeBitmap(bitmap,120,60);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * 从assets目录取得图片
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static BitmapDrawable getImageFromAssetsFile(Context context, String fileName)
	{
		AssetManager am = context.getResources().getAssets();
		BitmapDrawable bitmap = null;
		InputStream is;
		try {
			is = am.open("passport/pics/"+fileName);
			bitmap = new BitmapDrawable(BitmapFactory.decodeStream(is));
			is.close();
		}catch(IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	public static StateListDrawable newSelector(Context context,String normalImg,String pressedImg) {
		StateListDrawable bg = new StateListDrawable();
		BitmapDrawable normal = getImageFromAssetsFile(context,normalImg);
		BitmapDrawable pressed = getImageFromAssetsFile(context, pressedImg);
		// States are matched in the order they are added, so the pressed-and-enabled set must come
		// first. The empty set, added last, catches disabled views and shows the normal image.
		bg.addState(
			new int[] { android.R.attr.state_pressed,android.R.attr.state_enabled}, pressed);
			bg.addState(new int[] { android.R.attr.state_enabled }, normal);
			bg.addState(new int[] {}, normal);
		return bg;
	}
	
	/**
	 * 将图片缩小为原来的一半
	 * @param bitmap
	 * @param newWidth  未使用
	 * @param newHeight 未使用
	 * @return
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap,int newWidth,int newHeight){
	    Bitmap selectImage = null;
	    if(bitmap!= null){
	    	int width = bitmap.getWidth();
	    	int height = bitmap.getHeight();
	    	Matrix matrix = new Matrix();
	    	// For example, a 200x100 bitmap becomes 100x50, and filtering smooths the downscale.
	    	matrix.postScale((float)0.5, (float)0.5);
	    	selectImage = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	    }
	    return selectImage;
	}
	/**
	 * 按照指定的宽高缩放图片
	 * @param path 原图路径
	 * @param newWidth 新宽度
	 * @param newHeight 新高度
	 * @return
	 */
	public static Bitmap transImage(String path,int newWidth,int newHeight) {
	    try {
             // decodeFile gives null for an unreadable path, and the getWidth call then throws
             // into the catch, so the method returns null.
             Bitmap bitmap = BitmapFactory.decodeFile(path);// 打开文件
         
              int width = bitmap.getWidth();  
              int height = bitmap.getHeight();  
              Matrix matrix = new Matrix();  
              // Width and height are scaled separately, so the aspect ratio is not kept: a 400x200
              // image asked for at 100x100 gets factors 0.25 and 0.5.
              float scaleHeight =((float) newHeight)/height;  
              float scaleWidth =((float) newWidth)/width;  
      
              matrix.postScale(scaleWidth, scaleHeight);  
                        
              Bitmap bitmap1 = null;  
              bitmap1 = Bitmap.createBitmap(bitmap,  0, 0, width, height, matrix, false);
              if(bitmap1 != bitmap && !bitmap.isRecycled()){ // a picture of the asked size comes back as it is
            	  // The source is freed only when a separate scaled copy was made; otherwise the
            	  // bitmap about to be returned would be recycled.
            	  bitmap.recycle();
              }
              if(bitmap1 != null){
            	  return bitmap1;
              }
        }catch (Exception e) {
             e.printStackTrace();
        }
          return null;
   }
}
