/*
 * Shows a modal loading dialog whose layout, view IDs and pictures are all looked up by name at
 * runtime, with a message line and three dots that fill in one by one. The message is stored by
 * the two-argument constructor and put on screen in onCreate. setMsg can change it later, but only
 * once the view exists. The spinner view drives the dot cycle through a callback that shares the
 * step counter with this dialog, and dismiss detaches that callback.
 */
package com.ixtanix.passport.sdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtanix.gfsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.RUtils;

public class MProgressDialog extends ProgressDialog {
	
	Context context = null;
	private CharSequence text;
	TextView textView = null;
	ImageView load_desc = null;
	RoundSpinView loading_title_image = null;
	ImageView point1,point2,point3;
	/**
	 * Counts spinner ticks. Each tick first wraps 4 back to 0, then shows that many dots: 0 shows
	 * none, 1 to 3 show one to three, and the next tick starts over at none.
	 */
	int step = 0;
	ImageView[] images = new ImageView[3];
	
	public MProgressDialog(Context context,String text) {
		// Theme 0 means no specific theme resource is asked for. The text is kept for onCreate,
		// because the views do not exist yet.
		super(context, 0);
		this.context = context;
		this.text = text;
	}
	
	/**
	 * Leaves text null, so the message view gets no text unless setMsg is called after the dialog
	 * is shown.
	 */
	public MProgressDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// Detaches the dot-cycling callback registered in onCreate so the spinner no longer drives
		// the dots after the dialog closes.
		loading_title_image.removeCallBack();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loading layout must define views with the names looked up below. Each lookup goes
		// through RUtils by string name instead of compiled R constants.
		View view = LayoutInflater.from(context).inflate(RUtils.getInstance(context).getLayoutId("loading"), null);
	    setContentView(view);
		textView = (TextView) view.findViewById(RUtils.getInstance(context).getId("loading_text"));
		load_desc = (ImageView) view.findViewById(RUtils.getInstance(context).getId("load_desc"));
		point1 = (ImageView) view.findViewById(RUtils.getInstance(context).getId("point1"));
		point2 = (ImageView) view.findViewById(RUtils.getInstance(context).getId("point2"));
		point3 = (ImageView) view.findViewById(RUtils.getInstance(context).getId("point3"));
		
		textView.setText(text);
		textView.setTextColor(Color.parseColor("#7294FF"));
		
		// The caption and the three dot images come from asset files, not resources. All three
		// dots share one picture, and the callback changes only their visibility.
		load_desc.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(context, "load_txt.png"));
		point1.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(context, "load_point.png"));
		point2.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(context, "load_point.png"));
		point3.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(context, "load_point.png"));
		
		loading_title_image = (RoundSpinView) view.findViewById(RUtils.getInstance(context).getId("loading_title_image"));
		// 循环显示 0~3 个加载点
		loading_title_image.setOnHanlderCallBack(new RoundSpinView.OnHanlderCallBack() {
			@Override
			public void onCallBack() {
				// The wrap happens before the branch, so the branch only ever sees values 0 to 3.
				if (step >= 4)
					step = 0;
				if (step == 0) {
					point1.setVisibility(ImageView.INVISIBLE);
					point2.setVisibility(ImageView.INVISIBLE);
					point3.setVisibility(ImageView.INVISIBLE);
				} else if (step == 1) {
					point1.setVisibility(ImageView.VISIBLE);
					point2.setVisibility(ImageView.INVISIBLE);
					point3.setVisibility(ImageView.INVISIBLE);
				} else if (step == 2) {
					point1.setVisibility(ImageView.VISIBLE);
					point2.setVisibility(ImageView.VISIBLE);
					point3.setVisibility(ImageView.INVISIBLE);
				} else {
					point1.setVisibility(ImageView.VISIBLE);
					point2.setVisibility(ImageView.VISIBLE);
					point3.setVisibility(ImageView.VISIBLE);
				}
				step++;
			}
		});
		
		// 更改此窗口的外观. 
        WindowManager.LayoutParams lp = getWindow().getAttributes(); 
        // 此对话框的透明度 
        lp.alpha = 0.9f; 
        // An alpha of 0.9 leaves the whole dialog window 90% opaque.
        getWindow().setAttributes(lp); 
	}
	
	public void setMsg(String text) {
		// textView stays null until onCreate runs on the first show. An earlier call is dropped
		// rather than stored, because the text field is not updated here.
		if (textView != null) {
			textView.setText(text);
		}
	}

	@Override
	public void show() {
		super.show();
	}
}
