/*
 * Robolectric tests of the friends page and the own-profile page, run against the local game
 * server after a login borrowed from `ChatMailTest`. The first test adds a friend, waits for the
 * page to list it, swipes its row left with synthetic touch events to slide in a delete menu, and
 * confirms the deletion. The second test renames the player through the profile button's edit and
 * save modes. It then checks that two engine calls pass the new nick on, using the mark and await
 * helpers of `BridgeJobsTest`.
 */
package com.ixtanix.gfsys.manager;

import static org.junit.Assert.assertEquals;
import static com.ixtanix.chatsys.manger.ChatMailTest.login;
import static com.ixtanix.chatsys.manger.ChatMailTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.BridgeJobsTest;
import org.cocos2dx.host.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The friends page and the own profile, through the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsPageTest {

    /**
     * Linear scan of the adapter by user id. It returns -1 when the adapter is not built yet or
     * the id is missing.
     */
    static int rowOf(PopWindowManager page, String userId) {
        for (int i = 0; page.homeAdapter != null && i < page.homeAdapter.getCount(); i++) {
            if (page.homeAdapter.getItem(i).userId.equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A single event whose down time and event time are both now, dispatched to the view and then
     * recycled.
     */
    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void theFriendsPageListsTheServersFriendsAndASwipeDeletesOne() throws Exception {
        AppActivity act = Start.launch();
        LoginMsg me = login(act);
        // A null entry means the server has not answered yet.
        final Boolean[] added = { null };
        IGFBase.DEFAULT.addGF(act, "10002", me.id, ok -> added[0] = ok);
        waitFor(() -> added[0] != null);
        assertEquals(Boolean.TRUE, added[0]);

        IGFBase.DEFAULT.showGFPage(act, () -> { });
        PopWindowManager page = PopWindowManager.getInstance();
        waitFor(() -> rowOf(page, "10002") >= 0);
        int row = rowOf(page, "10002");
        FriendEntry friend = page.homeAdapter.getItem(row);
        assertEquals("阿紫", friend.name); // as the game server stand-in names its second player

        // swipe the row to the left: its delete menu slides in
        page.homeListView.setSelection(row);
        waitFor(() -> page.homeListView.getChildCount() > row - page.homeListView.getFirstVisiblePosition());
        ViewGroup rowView = (ViewGroup) page.homeListView.getChildAt(row - page.homeListView.getFirstVisiblePosition());
        View menu = rowView.getChildAt(1);
        int width = page.homeListView.getWidth();
        float y = rowView.getTop() + rowView.getHeight() / 2f;
        // Before the swipe, the menu lies beyond the list's right edge.
        assertTrue(menu.getLeft() >= width);
        // Touch down 5 px from the right edge, move left in 20 px steps up to 400 px, and lift at
        // `width - 405`.
        touch(page.homeListView, MotionEvent.ACTION_DOWN, width - 5, y);
        for (int dx = 20; dx <= 400; dx += 20) {
            touch(page.homeListView, MotionEvent.ACTION_MOVE, width - 5 - dx, y);
        }
        touch(page.homeListView, MotionEvent.ACTION_UP, width - 405, y);
        waitFor(() -> menu.getLeft() < width);
        // Fully open means the menu's right edge meets the list's right edge.
        assertEquals(width - menu.getWidth(), menu.getLeft());

        // its menu item asks to confirm; the dialog's quit_cancel deletes
        ((ViewGroup) menu).getChildAt(0).performClick();
        waitFor(() -> page.delDialog != null && page.delDialog.isShowing());
        // The confirm dialog's button is looked up by its resource id name.
        page.delDialog.findViewById(act.getResources().getIdentifier("quit_cancel", "id", act.getPackageName())).performClick();
        waitFor(() -> rowOf(page, "10002") < 0);
        assertEquals(-1, rowOf(page, "10002"));
    }

    @Test
    public void aRenameOnTheOwnProfileIsSavedWithTheServersConsent() throws Exception {
        AppActivity act = Start.launch();
        login(act);
        GFManager profile = GFManager.getInstances();
        // `showSelfMsg` replaces `nickButton`, so its change of identity shows that the profile
        // has loaded.
        Object before = profile.nickButton;
        IGFBase.DEFAULT.showSelfMsg(act, props -> { });
        waitFor(() -> profile.nickButton != before);
        // A quote character plus a run-unique number checks that escaping holds all the way to the
        // engine.
        String nick = "阿\"" + (System.nanoTime() % 100000);
        profile.nickButton.performClick(); // "修改昵称": edit mode
        // In edit mode the button shows its save label.
        assertEquals("保存", profile.nickButton.getText().toString());
        profile.name.setText(nick);
        profile.nickButton.performClick();
        // The rename counts as saved once the stored login message carries the new nick.
        waitFor(() -> nick.equals(IPassPort.DEFAULT.getLoginMsg(act).nick));
        assertEquals(nick, IPassPort.DEFAULT.getLoginMsg(act).nick);
        assertEquals("修改昵称", profile.nickButton.getText().toString());

        // the engine's login and refresh hand the new nick on, quote and all
        for (String call : new String[] { "GameBaseCommunicateService.login", "BoundaryUtil.getPropMsg" }) {
            // Each call is checked only against callbacks recorded after its own mark, and the
            // nick is read from the first `playerInfo` entry.
            int mark = BridgeJobsTest.mark();
            Start.call(call);
            assertEquals(nick, BridgeJobsTest.arg(BridgeJobsTest.await("JniGameCallback.playerInfoCallback(", mark))
                    .getJSONArray("playerInfo").getJSONObject(0).getString("username"));
        }
    }
}
