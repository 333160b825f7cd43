/*
 * Launches the game activity through Start and drives the share bridge, checking the dialogs,
 * toasts and engine messages that follow. Engine.RECEIVED is shared across calls, so each check
 * takes its size as a mark and compares only what was added after it. The first test writes a real
 * PNG and shares it, expecting a dialog and one shareCallback(0). It then asks for an invite,
 * expecting a toast, no new dialog and nothing sent to the engine. The second test feeds
 * WeiBoEntryActivity two error codes and checks the toast for each and that the activity finishes.
 */
package com.tencent.tmgp.chyy.findsthonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ixtanix.passport.sdk.manager.PassPortExecuter;
import com.tencent.tmgp.chyy.findsthonline.weibo.WeiBoEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.cocos2dx.host.Start;
import org.cocos2dx.lib.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 22: the share bridge calls and the Weibo callback activity (WeChat: wxapi.WXEntryActivityTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: a recycled one fails as on a device
public class ShareCallbackTest {

    @Test
    public void shareShowsTheDialogAndTellsTheEngineInviteOnlyWarns() throws Exception {
        Start.launch();
        // The share reads the screenshot by path, so a real encoded file has to exist on disk.
        File shot = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) { // the size the share scales to
            Bitmap.createBitmap(600, 350, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only entries added after this size count, so messages from the launch do not affect the
        // equality check.
        int mark = Engine.RECEIVED.size();
        Start.call("GameBaseCommunicateService.share " + shot.getPath());
        Dialog shareDialog = ShadowDialog.getLatestDialog();
        assertTrue(shareDialog.isShowing());
        // Exactly one engine message is expected: the share reports success with code 0 while its
        // dialog is still showing.
        assertEquals(List.of("JniGameCallback.shareCallback(0)"), Engine.RECEIVED.subList(mark, Engine.RECEIVED.size()));

        mark = Engine.RECEIVED.size();
        Start.call("GameCoreCommunicateService.inviteFriends");
        // The toast is built with a custom TextView, so its text is read through that view.
        assertEquals("截图文件不存在", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // reported as shared: no login dialog opens, nothing reaches the engine
        assertSame(shareDialog, ShadowDialog.getLatestDialog());
        assertEquals(List.of(), Engine.RECEIVED.subList(mark, Engine.RECEIVED.size()));
    }

    @Test
    public void weiboEntryHandsEachIntentOnAndANewOneClosesIt() {
        Activity game = Start.launch();
        // a Weibo share (no Weibo app here) comes first: it makes the client that reads the responses
        PassPortExecuter.getInstances(game).SharePlatFrom(game, "weibo", shared -> { });
        ActivityController<WeiBoEntryActivity> entry = Robolectric.buildActivity(WeiBoEntryActivity.class,
                new Intent().putExtra("errCode", 1)).setup();
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        // newIntent delivers code 2 to the same activity instance. Its toast replaces the first
        // one, and the activity is finishing afterwards.
        entry.newIntent(new Intent().putExtra("errCode", 2));
        assertEquals("操作失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.get().isFinishing());
    }
}
