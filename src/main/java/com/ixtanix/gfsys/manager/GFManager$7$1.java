/*
 * Icon-picker callbacks. onClick previews the chosen asset icon in item_icon and remembers its
 * name and id. onCloseClick calls uploadIcon, which sends only when an icon was picked, meaning
 * picId is not 0.
 */
package com.ixtanix.gfsys.manager;

import com.ixtanix.gfsys.util.DrawableUtils;

final class GFManager$7$1 implements
		HeaderChoiceDialog.OnIconClickListener {
	GFManager$7$1(GFManager$7 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(String name, int resId) {
		owner.manager.item_icon.setImageBitmap(DrawableUtils
				.getHeaderImageFromAssetsFile(owner.manager.mActivity, name));
		owner.manager.picName = name;
		owner.manager.picId = resId;
	}

	@Override
	public final void onCloseClick(String name, int resId) {
		owner.manager.uploadIcon();
	}

	private final GFManager$7 owner;
}
