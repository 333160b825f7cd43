/*
 * Keeps the TeamAdapter passed at construction and one TextView for a team row.
 */
package com.ixtanix.chatsys.adapter;

import android.widget.TextView;

final class TeamHolder {
	final TeamAdapter teamAdapter;
	TeamHolder(TeamAdapter adapter) {
		teamAdapter = adapter;
	}
	public TextView text;
}
