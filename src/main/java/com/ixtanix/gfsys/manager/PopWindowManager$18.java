/*
 * Builds the swipe menu for each row of the friend list. The menu has one delete item whose width,
 * background, selector icon, title, colour and text size are fixed here. Because it is the only
 * item, it has index 0, which the menu click listener treats as delete.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.gfsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.widget.swipemenulistview.SwipeMenu;
import com.ixtanix.gfsys.widget.swipemenulistview.SwipeMenuCreator;
import com.ixtanix.gfsys.widget.swipemenulistview.SwipeMenuItem;

/**
 * 好友列表的删除菜单
 */
final class PopWindowManager$18 implements SwipeMenuCreator {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$18(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        // 90 dp converted to pixels for the current screen, so the revealed item has the same
        // physical width on any density.
        deleteItem.setWidth(ScreenUtils.dpToPxInt(activity, 90));
        deleteItem.setBackground(DrawableUtils.getImageFromAssetsFile(activity, "del_bg.png"));
        deleteItem.setIcon(DrawableUtils.newSelector(activity, "del_btn_normal.png", "del_btn_select.png"));
        deleteItem.setTitle("删除");
        deleteItem.setTitleColor(Color.parseColor("#88bdc9"));
        deleteItem.setTitleSize(15);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
