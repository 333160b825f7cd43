/*
 * Groups the views of one mail row (icon, title, time, content, counts, content layout and root
 * view) with the MailAdapter given to its constructor.
 */
package com.ixtanix.chatsys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MailHolder {
	final MailAdapter mailAdapter;
	MailHolder(MailAdapter adapter) {
		mailAdapter = adapter;
	}
	public ImageView icon;
	public TextView title;
	public TextView time;
	public TextView content;
	public View itemView;
	public LinearLayout contentLayout;
	public TextView counts;
}
