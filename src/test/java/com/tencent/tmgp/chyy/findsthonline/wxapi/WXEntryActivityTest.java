/*
 * Checks that WXEntryActivity passes the exact Intent it was started with to
 * WGPlatform.handleCallback and then finishes. A Robolectric shadow replaces that static method
 * and stores its argument, which the test compares by identity.
 */
package com.tencent.tmgp.chyy.findsthonline.wxapi;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.msdk.api.WGPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Job 22: the WeChat callback activity hands the intent it was started with to the sign-in SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WXEntryActivityTest.ShadowWGPlatform.class, instrumentedPackages = "com.tencent.msdk.api")
public class WXEntryActivityTest {
    @Implements(WGPlatform.class)
    public static class ShadowWGPlatform {
        /**
         * The field is static because the shadowed method is static; it holds the last intent
         * handled in this JVM.
         */
        static Intent handled;

        @Implementation
        protected static void handleCallback(Intent intent) {
            handled = intent;
        }
    }

    @Test
    public void handsItsIntentToTheSignInSdkAndCloses() {
        // The extra only makes the intent distinct; assertSame then requires the same object, not
        // an equal copy.
        Intent callback = new Intent().putExtra("_wxapi_command_type", 1);
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
        assertSame(callback, ShadowWGPlatform.handled);
        assertTrue(entry.get().isFinishing());
    }
}
