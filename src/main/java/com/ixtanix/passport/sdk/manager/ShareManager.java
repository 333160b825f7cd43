/*
 * Shows a modal share dialog for one image. The image at the given path is scaled and stamped with
 * a logo from assets. The result is written to a fixed file and shown above two buttons, each of
 * which dismisses the dialog and sends that file through the system share chooser. The single
 * shared instance holds the current dialog and the written file path, so ShowShareDialog first
 * dismisses any showing dialog. The button handlers read the filePath that getShareView set while
 * building the view, so getShareView must run before share has a file to send.
 */
package com.ixtanix.passport.sdk.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.gfsys.util.ScreenUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareManager {

	/**
	 * Created lazily by getInstances and kept for the process, so dialog and filePath carry over
	 * between calls.
	 */
	private static ShareManager instance = null;
	/**
	 * The dialog currently shown by ShowShareDialog, or null once dismissDialog has closed it.
	 */
	private Dialog dialog = null;

	/**
	 * Path of the last image written by getShareView; both share buttons read it when clicked.
	 */
	String filePath = null;

	private ShareManager(){

	}

	/**
	 * Creates the one instance on the first call; later calls return the same object along with
	 * its dialog state.
	 */
	public static ShareManager getInstances(){
		if(instance==null)
			instance = new ShareManager();
		return instance;
	}
	
	
	/**
	 * Any dialog already showing is dismissed first. If activity is null or finishing, nothing is
	 * shown and the listener is not called. Otherwise the listener gets true right after show.
	 */
	public void ShowShareDialog(final Activity activity, String type, String path, IPassPort.onPlatFromShareListener listener){
		dismissDialog();
		if (activity == null || activity.isFinishing())
		{
			return;
		}
		RelativeLayout mainLayout = getShareView(activity,type,path);
		dialog = DialogUtil.showShareDialog(activity, mainLayout);
		// However the dialog goes away, its "share" entry is removed from DialogUtil.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				DialogUtil.removeDialog("share");
			}
		});
		dialog.show();
		if(listener!=null){
			listener.onPlatFromShare(true);
		}
	}


	/**
	 * The reference is cleared only when the dialog is showing; a dialog that exists but is not
	 * showing keeps its reference.
	 */
	final void dismissDialog(){
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
			dialog = null;
		}
	}


	/**
	 * relative fills its parent, and mainLayout is centred in it at ScreenUtils' width minus 100
	 * px and height minus 20 px. mainLayout holds shareView (image area over a 50 dp button row)
	 * with closeLayout added after it, so the close control draws on top. type must be non-null
	 * because it is compared with equals.
	 */
	RelativeLayout getShareView(final Activity activity, String type, String path) {
		RelativeLayout relative = new RelativeLayout(activity);
		LinearLayout.LayoutParams myParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		relative.setLayoutParams(myParams);

		RelativeLayout
		mainLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ScreenUtils.width-100, ScreenUtils.height-20);
		mainParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainLayout.setLayoutParams(mainParams);



		// The close control is a 38 dp square pinned top-right, with a 25 dp icon centred over a
		// full-size pressable button.
		RelativeLayout closeLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 38), ScreenUtils.dpToPxInt(activity, 38));
		closeParams.rightMargin = ScreenUtils.dpToPxInt(activity, 3);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeLayout.setLayoutParams(closeParams);

		Button closeButton = new Button(activity);
		closeButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		closeButton.setBackgroundDrawable(DrawableUtils.newSelector(activity,
				"btn_close_normal.png", "btn_close_select.png"));
		closeButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After dismissing, ChatManager's music click listener gets 1 when one is set;
				// both share buttons do the same before sharing.
				dismissDialog();
				if(ChatManager.getInstances().getMusicClickListener()!=null)
				ChatManager.getInstances().getMusicClickListener().onClick(1);
			}
		});

		ImageView closeImage = new ImageView(activity);
		RelativeLayout.LayoutParams returnParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 25), ScreenUtils.dpToPxInt(activity, 25));
		returnParams.addRule(RelativeLayout.CENTER_IN_PARENT );
		closeImage.setLayoutParams(returnParams);
		closeImage.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "btn_close.png"));

		closeLayout.addView(closeButton);
		closeLayout.addView(closeImage);

		LinearLayout shareView = new LinearLayout(activity);
		shareView.setOrientation(LinearLayout.VERTICAL);
		shareView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		shareView.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "chat_bg.png"));

		RelativeLayout imageRelativeLayout = new RelativeLayout(activity);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		int margingTop = ScreenUtils.dpToPxInt(activity, 5);
		imageParams.rightMargin = ScreenUtils.dpToPxInt(activity, 8);
		imageParams.leftMargin = ScreenUtils.dpToPxInt(activity, 8);
		imageParams.topMargin = margingTop;
		// Weight 1 lets the image area take all the height left after the 50 dp button row and
		// margins.
		imageParams.weight = 1;
		imageRelativeLayout.setLayoutParams(imageParams);


		// The image is loaded via transImage with 600 and 350 as its size arguments. The logo is
		// drawn onto a same-size copy with its top-left corner at (15,15) px. For a 600x350
		// result, the logo covers from (15,15) onward.
		Bitmap bitmap = com.ixtanix.passport.sdk.utils.DrawableUtils.transImage(path,600,350);
		Bitmap logoBm = com.ixtanix.passport.sdk.utils.DrawableUtils.getBitmapFromAssetsFile(activity, "share_login_icon.png");
		Bitmap newBm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		Canvas canvas = new Canvas(newBm);
		canvas.drawBitmap(bitmap, new Matrix(), null);
		canvas.drawBitmap(logoBm, 15, 15, null);
		BitmapDrawable bDrawable = new BitmapDrawable(newBm);
		imageRelativeLayout.setBackgroundDrawable(bDrawable);


		FileOutputStream fOut = null;
		try {
			// filePath is set before writing, so share later uses this path even if the write
			// failed; failures are only printed.
			filePath="/sdcard/shareImage.png";
			fOut = new FileOutputStream(new File(filePath));
			// The image is written as JPEG at quality 90. The stream is flushed and closed here
			// only when compress succeeds, and the finally block closes it in every case.
			if(newBm.compress(Bitmap.CompressFormat.JPEG, 90, fOut)){
				fOut.flush();
				fOut.close();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		};


		LinearLayout bottomLinearLayout = new LinearLayout(activity);
		bottomLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams centerParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ScreenUtils.dpToPxInt(activity, 50));
		centerParms.bottomMargin = ScreenUtils.dpToPxInt(activity, 5);
		bottomLinearLayout.setLayoutParams(centerParms);
		bottomLinearLayout.setGravity(Gravity.CENTER);


		Button blockButton = new Button(activity);
		LinearLayout.LayoutParams blockButtonParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 105), ScreenUtils.dpToPxInt(activity, 37));
		blockButtonParams.rightMargin = ScreenUtils.dpToPxInt(activity, 30);
		blockButtonParams.gravity = Gravity.CENTER;
		blockButton.setLayoutParams(blockButtonParams);
		blockButton.setText("屏蔽");
		blockButton.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		blockButton.setTextColor(Color.WHITE);
		blockButton.setTextSize((float)11);


		Button chatButton = new Button(activity);
		LinearLayout.LayoutParams chatParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 105), ScreenUtils.dpToPxInt(activity, 37));
		chatParams.leftMargin = ScreenUtils.dpToPxInt(activity, 30);
		chatButton.setLayoutParams(chatParams);
		chatButton.setText("私聊");
		chatButton.setTextSize((float)11);
		chatButton.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		chatButton.setTextColor(Color.WHITE);
		bottomLinearLayout.addView(blockButton);
		bottomLinearLayout.addView(chatButton);

		shareView.addView(imageRelativeLayout);
		shareView.addView(bottomLinearLayout);


		mainLayout.addView(shareView);

		mainLayout.addView(closeLayout);

		relative.addView(mainLayout);

		// Only "qq" and "weixin" relabel the two buttons; any other type keeps the labels set
		// above.
		if(type.equals("qq")){
			blockButton.setText("分享QQ好友");
			chatButton.setText("分享QQ空间");
		}else if(type.equals("weixin")){
			blockButton.setText("发给朋友");
			chatButton.setText("分享朋友圈");
		}


		// Both buttons share the same file in the same way and differ only in their labels.
		blockButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				if(ChatManager.getInstances().getMusicClickListener()!=null)
					ChatManager.getInstances().getMusicClickListener().onClick(1);
				share(activity,filePath);
			}
		});

		chatButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				if(ChatManager.getInstances().getMusicClickListener()!=null)
					ChatManager.getInstances().getMusicClickListener().onClick(1);
				share(activity,filePath);
			}
		});


		return relative;
	}

	void share(Activity activity,String path){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		intent.setType("image/*");
		activity.startActivity(Intent.createChooser(intent, "分享到"));
	}

}
