/*
 * Click handler for the search button in the add-friend dialog. It trims the text and rejects an
 * empty query with a toast. Otherwise it stores the query in editString, sets isSearch so later
 * bottom scrolls page through search results, and requests page 1, whose reply returns through
 * getFriendSearchPlayerList.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.util.UIHelper;

/**
 * 搜索
 */
final class PopWindowManager$10 implements View.OnClickListener {
    final PopWindowManager manager;
    private final EditText searchText;
    private final Activity activity;

    PopWindowManager$10(PopWindowManager manager, EditText text, Activity activity) {
        this.manager = manager;
        this.searchText = text;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        manager.editString = searchText.getText().toString().trim();
        // Whitespace-only input trims to length 0 and is rejected the same way.
        if (manager.editString.length() == 0) {
            UIHelper.showToast(activity, "查询内容不能为空");
        } else {
            manager.isSearch = true;
            manager.getSearchFriendSystem(activity, 1, manager.editString);
            if (ChatManager.getInstances().getMusicClickListener() != null) {
                ChatManager.getInstances().getMusicClickListener().onClick(1);
            }
        }

    }
}
