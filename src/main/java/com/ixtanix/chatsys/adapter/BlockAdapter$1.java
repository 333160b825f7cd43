/*
 * Checkbox listener bound to one list row. It keeps the row position captured at bind time and
 * forwards every check change, with that position, to the adapter's OnCheckChangeListener.
 */
package com.ixtanix.chatsys.adapter;

import android.widget.CompoundButton;

final class BlockAdapter$1 implements CompoundButton.OnCheckedChangeListener {
    final BlockAdapter adapter;
	private final int position;

	BlockAdapter$1(BlockAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
       this.adapter.onCheckChangeListener.onCheckChangeStatus(isCheck, position);
    }
}
