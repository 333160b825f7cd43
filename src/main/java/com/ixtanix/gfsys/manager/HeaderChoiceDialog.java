/*
 * Shows a full-screen translucent dialog that offers a grid of head icons supplied by
 * HeaderChoiceAdapter. Layout and view ids are looked up by name through RUtils, and backgrounds
 * are loaded from asset drawables through DrawableUtils. An icon tap is forwarded to the listener,
 * and the close button dismisses the dialog before notifying the listener.
 */
package com.ixtanix.gfsys.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtanix.gfsys.adapter.HeaderChoiceAdapter;
import com.ixtanix.gfsys.constant.R;
import com.ixtanix.gfsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.RUtils;

public class HeaderChoiceDialog  extends Dialog {

	private Context context;
	
	public HeaderChoiceDialog(Context context) {
		super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated in onCreate, so its views exist only after the dialog is first
		// shown.
		View view = LayoutInflater.from(context).inflate(RUtils.getInstance(context).getLayoutId("headerchoice"), null);
		this.setContentView(view);
		RelativeLayout mLayout = (RelativeLayout) view.findViewById(RUtils.getInstance(context).getId("headerchoice_linear"));
		mLayout.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(context, R.drawable.headerchoice_bg));
		ImageView mImageView = (ImageView) view.findViewById(RUtils.getInstance(context).getId("headerchoice_close"));
		mImageView.setBackgroundDrawable(DrawableUtils.newSelector(context, 
				R.drawable.headerchoice_close_normal, 
				R.drawable.headerchoice_close_selected));
		
		GridView mGridView = (GridView) view.findViewById(RUtils.getInstance(context).getId("headerchoice_listview"));
		HeaderChoiceAdapter adapter = new HeaderChoiceAdapter(context);
		mGridView.setAdapter(adapter);
		// Only the adapter's onClick is forwarded, and its onCloseClick is dropped. The outer
		// listener is read at click time, so setOnIconClickListener works whether it is called
		// before or after show.
		adapter.setOnIconClickListener(new OnIconClickListener() {
			
			@Override
			public void onCloseClick(String iconName, int pos) {
				
			}
			
			@Override
			public void onClick(String iconName, int pos) {
				if(onIconClickListener != null){
					onIconClickListener.onClick(iconName, pos);
				}
			}
		});
		
		mImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses first, then reports the close with an empty icon name and position 0,
				// since no icon was chosen.
				dismiss();
				if(onIconClickListener != null){
					onIconClickListener.onCloseClick("", 0);
				}
			}
		});
	};
	
	OnIconClickListener onIconClickListener = null;
	
	public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
		this.onIconClickListener = onIconClickListener;
	}
	@Override
	public void show() {
		 
		super.show();
	}

	

	/**
	 * Callback for the dialog. onClick carries the tapped icon's name and grid position, and
	 * onCloseClick fires when the close button is pressed.
	 */
	public interface OnIconClickListener {

	
		public void onClick(String iconName,int pos);
	
		public void onCloseClick(String iconName,int pos);
	}
}
