/*
 * Applies a friend-list reply to the matching list on the main looper. Codes 1 and 2 handle the
 * player's own friends, 3 and 4 the system list, and 5 and 6 search results. Codes 1, 3 and 5
 * replace the list, while 2, 4 and 6 append one more page. Each path parses the stored JSON with
 * JsonUtil into a FriendList, resets the page counter on refresh and clears the matching request
 * flag. Clearing that flag is what lets the scroll listeners ask for the next page.
 */
package com.ixtanix.gfsys.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.entry.FriendList;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import java.util.List;

/**
 * Turns the reply strings stored on the manager into list updates on the main thread. Every
 * message, including POSTLATER, first dismisses the progress dialog.
 */
final class PopWindowManager$1 extends Handler {
    /**
     * The shared manager whose fields hold the raw reply strings, the parsed lists, the page
     * counters and the adapters; every state change below writes to it.
     */
    final PopWindowManager manager;

    PopWindowManager$1(PopWindowManager manager) {
        // Using the main looper, not the constructing thread's, means replies delivered from
        // socket threads still reach the views on the UI thread.
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        manager.dismissProgressDialog();
        // msg.what is one of the manager's constants. The receive methods choose the refresh or
        // more code by whether the page counter is 1 when the reply arrives.
        switch (msg.what) {
            case 1:// FRIENDBYPLAYER_REFRESH: refresh friendlist
                if (manager.playerMsg == null) {
                    UIHelper.showToast(manager.mActivity, "未获取到好友信息..");
                } else {
                    // The parsed list replaces any earlier one, so after a refresh
                    // friendPlayerList holds only page 1; case 2 appends later pages to it.
                    manager.friendPlayerList = JsonUtil.parseObject(manager.playerMsg, FriendList.class);
                    // A reply that parses to nothing or has no friends array gets the same toast
                    // as a missing reply. An empty array is accepted here, unlike in cases 2 to 6,
                    // so the online label can drop to 0/0.
                    if (manager.friendPlayerList == null || manager.friendPlayerList.friends == null) {
                        UIHelper.showToast(manager.mActivity, "未获取到好友信息..");
                        return;
                    }
                    // Resetting playerNum to 1 and clearing mHasRequestedMore lets the next scroll
                    // to the bottom request page 2.
                    manager.playerNum = 1;
                    manager.mHasRequestedMore = false;
                    // isMain stays true until initPopuptWindow builds the friend dialog. Before
                    // that, only the parsed list is kept, and homeAdapter and tet1, which addView
                    // creates, are not touched.
                    if (!manager.isMain) {
                        manager.homeAdapter.refreshData(manager.friendPlayerList.friends);
                        manager.showOnlineNum(manager.friendPlayerList.friends);
                    }
                    List<FriendEntry> friendEntrys = manager.friendPlayerList.friends;
                }

                break;
            case 2:// FRIENDBYPLAYER_MORE: more
                if (manager.playerMsg == null) {

                } else {
                    // The page is parsed into a separate list so it can be both appended to the
                    // adapter and merged into friendPlayerList.
                    manager.friendPlayerMoreList = JsonUtil.parseObject(manager.playerMsg, FriendList.class);
                    // An empty page returns before mHasRequestedMore is cleared. The flag
                    // therefore stays true, the scroll listener sends no further page requests,
                    // and playerNum keeps its incremented value.
                    if (manager.friendPlayerMoreList == null || manager.friendPlayerMoreList.friends == null
                           || manager.friendPlayerMoreList.friends.size() <= 0) {
                        return;
                    }
                    manager.mHasRequestedMore = false;
                    if (!manager.isMain) {
                        manager.homeAdapter.addData(manager.friendPlayerMoreList.friends);
                        // Merging keeps friendPlayerList equal to everything shown, which
                        // showOnlineNum counts. For example, with 20 rows shown and 20 arriving,
                        // the label counts across all 40.
                        manager.friendPlayerList.friends.addAll(manager.friendPlayerMoreList.friends);
                        manager.showOnlineNum(manager.friendPlayerList.friends);
                        List<FriendEntry> friendEntrys = manager.friendPlayerMoreList.friends;
                    }
                }
                break;
            case 3:// FRIENDBYSYSTEM_REFRESH: refresh addFriendList
                if (manager.systemMsg == null) {
                    UIHelper.showToast(manager.mActivity, "未获取到其他玩家信息..");
                } else {
                    // Replaces the system list held by the manager; case 4 appends later pages to
                    // it.
                    manager.friendSystemList = JsonUtil.parseObject(manager.systemMsg, FriendList.class);
                    if (manager.friendSystemList == null || manager.friendSystemList.friends == null
                           || manager.friendSystemList.friends.size() <= 0) {
                        UIHelper.showToast(manager.mActivity, "未获取到其他玩家信息..");
                        return;
                    }
                    manager.mAddHasRequestedMore = false;
                    manager.systemNum = 1;
                    // isSearch false switches the add-friend scroll listener back to paging the
                    // system list instead of search results.
                    manager.isSearch = false;
                    // addGFAdapter is built by addGFView, which initAddGfWindow runs before it
                    // requests page 1.
                    manager.addGFAdapter.refreshData(manager.friendSystemList.friends);
                    List<FriendEntry> friendEntrys = manager.friendSystemList.friends;
                }
                break;
            case 4:// FRIENDBYSYSTEM_MORE: addFriendList more
                if (manager.systemMsg == null) {

                } else {
                    manager.friendSystemMoreList = JsonUtil.parseObject(manager.systemMsg, FriendList.class);
                    if (manager.friendSystemMoreList == null || manager.friendSystemMoreList.friends == null
                           || manager.friendSystemMoreList.friends.size() <= 0) {
                        return;
                    }
                    // Cleared only after a non-empty page, so an empty page also stops further
                    // system-page requests.
                    manager.mAddHasRequestedMore = false;
                    manager.addGFAdapter.addData(manager.friendSystemMoreList.friends);
                    // Keeps friendSystemList holding every page loaded so far, alongside the
                    // adapter.
                    manager.friendSystemList.friends.addAll(manager.friendSystemMoreList.friends);
                    List<FriendEntry> friendEntrys = manager.friendSystemMoreList.friends;
                }
                break;
            case 5:// FRIENDSEARCHBYPLAYER_REFRESH: 搜索玩家刷新
                if (manager.searchPlayerMsg == null) {
                    UIHelper.showToast(manager.mActivity, "该用户不存在..");
                } else {
                    manager.friendSearchPlayerList = JsonUtil.parseObject(manager.searchPlayerMsg,
                            FriendList.class);
                    if (manager.friendSearchPlayerList == null || manager.friendSearchPlayerList.friends == null
                           || manager.friendSearchPlayerList.friends.size() <= 0) {
                        UIHelper.showToast(manager.mActivity, "该用户不存在..");
                        return;
                    }
                    // Resetting searchPlayerNum to 1 and clearing the flag means the next bottom
                    // scroll asks for search page 2 with the same editString.
                    manager.searchPlayerNum = 1;
                    manager.mSearchHasRequestedMore = false;

                    UIHelper.showToast(manager.mActivity, "搜索完成");
                    // Tells the add-friend adapter, which is shared with the system list, that it
                    // now shows search results.
                    manager.addGFAdapter.setIsSearch(true);
                    manager.addGFAdapter.refreshData(manager.friendSearchPlayerList.friends);
                    List<FriendEntry> friendEntrys = manager.friendSearchPlayerList.friends;
                }
                break;
            case 6:// FRIENDSEARCHBYPLAYER_MORE: 搜索玩家更多
                if (manager.searchPlayerMsg == null) {

                } else {
                    manager.friendSearchMorePlayerList = JsonUtil.parseObject(manager.searchPlayerMsg,
                            FriendList.class);
                    if (manager.friendSearchMorePlayerList == null || manager.friendSearchMorePlayerList.friends == null
                           || manager.friendSearchMorePlayerList.friends.size() <= 0) {
                        return;
                    }
                    // Cleared only after a non-empty page, so an empty page ends search paging.
                    manager.mSearchHasRequestedMore = false;
                    manager.addGFAdapter.setIsSearch(true);
                    manager.addGFAdapter.addData(manager.friendSearchMorePlayerList.friends);
                    // Keeps friendSearchPlayerList holding every search page loaded so far.
                    manager.friendSearchPlayerList.friends.addAll(manager.friendSearchMorePlayerList.friends);
                    List<FriendEntry> friendEntrys = manager.friendSearchMorePlayerList.friends;
                }
                break;
            case 7:// POSTLATER
                // Re-posts itself every 500 ms for as long as mActivity has no content view. Each
                // repost also runs the progress-dialog dismissal above, and nothing else happens
                // on this path.
                if (manager.mActivity.findViewById(android.R.id.content) == null) {
                    manager.handler.sendEmptyMessageDelayed(7, 500L);
                }
                break;
            default:
                break;
        }
    }
}
