package com.ixtanix.gfsys.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one friends-list row; newView stores it as the row's tag.
 */
final class ItemHolder {
	final GFHomeAdapter adapter;
	public ImageView avatar, propView1, propView2, propView3;
	public TextView levelText, nameText, rateText, statusText, donatedText;
	public Button donateButton, chatButton;
	public LinearLayout propLayout;
	ItemHolder(GFHomeAdapter adapter) {
		this.adapter = adapter;
	}
}
