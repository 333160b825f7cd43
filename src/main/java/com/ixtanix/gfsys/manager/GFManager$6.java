/*
 * Keeps the prop checkboxes of the own profile in step with saveProps and existCount, and allows
 * at most three equipped props. Each checkbox's tag is its index into saveProps, and
 * setVisibility(0) and (8) show and hide its check mark.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.ixtanix.gfsys.util.UIHelper;

final class GFManager$6 implements
		CompoundButton.OnCheckedChangeListener {
	GFManager$6(GFManager gfmanager,
			CheckBox checkbox,
			Activity activity, ImageView imageview) {
		checkBox = checkbox;
		this.activity = activity;
		imageView = imageview;
		manager = gfmanager;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// Example: with three props equipped, checking a fourth calls setChecked(false), which
			// re-enters this method with isChecked false. That entry's equipment flag is still
			// false, so existCount is not decremented and stays at 3.
			if (manager.existCount >= 3) {
				checkBox.setChecked(false);
				UIHelper.showToast(activity, "最多可装备三个道具");
			} else {
				imageView.setVisibility(0);
				manager.existCount++;
				manager.saveProps.get(
						((Integer) checkBox.getTag()).intValue()).equipment = true;
			}
		} else if (manager.saveProps.get(
				((Integer) checkBox.getTag()).intValue()).equipment) {
			manager.existCount--;
			imageView.setVisibility(8);
			manager.saveProps.get(
					((Integer) checkBox.getTag()).intValue()).equipment = false;
		}
	}

	private final CheckBox checkBox;
	private final Activity activity;
	private final ImageView imageView;
	private final GFManager manager;
}
