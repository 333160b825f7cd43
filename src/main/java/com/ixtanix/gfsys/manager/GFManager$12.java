/*
 * View click listener stored in GFManager's popClick field; it holds a reference to the manager.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

final class GFManager$12 implements View.OnClickListener {
	GFManager$12(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
	}

	private final GFManager manager;
}
