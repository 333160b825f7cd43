/*
 * Item-click listener that addGFView attaches to the add-friend ListView; it holds the manager
 * instance it was created with.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;
import android.widget.AdapterView;

/**
 * 添加玩家
 */
final class PopWindowManager$11 implements AdapterView.OnItemClickListener {
    final PopWindowManager manager;

    PopWindowManager$11(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
