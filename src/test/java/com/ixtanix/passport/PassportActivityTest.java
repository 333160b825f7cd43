/*
 * Checks that a `showJaveUI` call from the engine opens exactly one `PassportActivity` holding the
 * mail dialog. A focus change keeps that window open while the dialog is registered in
 * `DialogUtil.dialogs`. Once the dialog is dismissed and the looper has idled, the next focus
 * change finishes the activity.
 */
package com.ixtanix.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.utils.DialogUtil;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.host.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassportActivityTest {

    @Test
    public void showJaveUIOpensTheMailPageInItsOwnWindowThatFinishesWhenThePageCloses() throws Exception {
        AppActivity game = Start.launch();
        final LoginMsg[] got = new LoginMsg[1];
        IPassPort.DEFAULT.login(game, (msg, cancel) -> got[0] = msg, false);
        // The same 25 ms poll used in the other tests, inlined here.
        for (int i = 0; i < 200 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Start.call("GameCoreCommunicateService.showJaveUI 3 0");
        // The call must open exactly one activity, recorded in `Start.opened`.
        assertEquals(1, Start.opened.size());
        PassportActivity page = (PassportActivity) Start.opened.get(0).get();
        assertTrue(DialogUtil.dialogs.containsKey(DialogUtil.MAIL));
        page.onWindowFocusChanged(true); // a focus change while the page is open leaves the window up
        assertFalse(page.isFinishing());
        DialogUtil.dialogs.get(DialogUtil.MAIL).dismiss();
        // The idle lets the dialog's dismiss handling run before the next focus change.
        shadowOf(Looper.getMainLooper()).idle();
        page.onWindowFocusChanged(true);
        assertTrue(page.isFinishing());
    }
}
