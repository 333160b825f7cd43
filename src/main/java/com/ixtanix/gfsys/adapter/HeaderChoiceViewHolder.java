/*
 * Holds the container, icon and check-mark views of one item, so rebinding avoids repeated
 * lookups.
 */
package com.ixtanix.gfsys.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

final class HeaderChoiceViewHolder {
	final HeaderChoiceAdapter adapter;
	public RelativeLayout container;
	public ImageView icon,checkIcon;
	HeaderChoiceViewHolder(HeaderChoiceAdapter adapter) {
		this.adapter = adapter;
	}
}
