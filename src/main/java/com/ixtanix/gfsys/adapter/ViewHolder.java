package com.ixtanix.gfsys.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one add-friend row; newView stores it as the row's tag.
 */
final class ViewHolder {
	public ImageView avatarView, propIcon1, propIcon2, propIcon3, propIcon4, propIcon5;
	public TextView nameText, rateText, statusText, levelText, tipText;
	public Button addButton;
	public LinearLayout propsLayout;
}
