/*
 * Pressing the nickname field relabels nickButton to the save label, so GFManager$8 saves on the
 * next click. Returning false lets the EditText still handle the touch.
 */
package com.ixtanix.gfsys.manager;

import android.view.MotionEvent;
import android.view.View;

final class GFManager$11 implements View.OnTouchListener {
	GFManager$11(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			manager.nickButton.setText("保存");
		return false;
	}

	private final GFManager manager;
}
