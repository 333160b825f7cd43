/*
 * Groups the views of one system-mail row (icon, title, time, content, counts, content layout and
 * root view) with the SystemMailAdapter given to its constructor, mirroring the mail row holder
 * field for field.
 */
package com.ixtanix.chatsys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SystemMailHolder {
	final SystemMailAdapter systemMailAdapter;
	SystemMailHolder(SystemMailAdapter systemMailAdapter) {
		this.systemMailAdapter = systemMailAdapter;
	}
	public ImageView icon;
	public TextView title;
	public TextView time;
	public TextView content;
	public View itemView;
	public LinearLayout contentLayout;
	public TextView counts;
}
