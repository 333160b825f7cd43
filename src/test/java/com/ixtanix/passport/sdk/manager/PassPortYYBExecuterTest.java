/*
 * Robolectric tests of the passport executor: login, a refused login, token checks and a game-coin
 * charge. The tests run against the launched game activity and the local server. This file's
 * `waitFor` and `login` mirror the `ChatMailTest` helpers but do not throw `InterruptedException`.
 * The charge test tees `System.out` into a buffer and reads the charge report written there. It
 * then rewrites the saved login message to show that the next charge uses the account saved last.
 */
package com.ixtanix.passport.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.constant.Constants;
import com.ixtanix.passport.sdk.constant.MsdkCallback;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.utils.JsonUtil;
import com.tencent.msdk.api.LoginRet;
import com.tencent.tmgp.chyy.findsthonline.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.host.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login, token check and billing through the MSDK / Unipay stand-ins and the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PassPortYYBExecuterTest {

    /**
     * An interrupt ends the wait early without the final idle.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginMsg login(AppActivity act) {
        final LoginMsg[] got = new LoginMsg[1];
        IPassPort.DEFAULT.login(act, (msg, cancel) -> got[0] = msg, false);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void loginSavesTheServersLoginMsgAndAnswersTheListener() {
        AppActivity act = Start.launch();
        LoginMsg msg = login(act);
        assertEquals(200, msg.code);
        assertEquals("qq", msg.platform); // the sign-in stand-in's account is a QQ one
        assertEquals(msg.id, IPassPort.DEFAULT.getLoginMsg(act).id);
        assertFalse(PassPortYYBExecuter.getInstances().isInnerOper); // the login dialog is gone
    }

    @Test
    public void aRefusedLoginSavesNothingAndAnswersNull() {
        AppActivity act = Start.launch();
        final Object[] got = { "none" };
        PassPortYYBExecuter executer = PassPortYYBExecuter.getInstances();
        // The listener is set directly on the executor, so `thridLogin` can be driven without a
        // login dialog.
        executer.mOnloginListener = (msg, cancel) -> got[0] = msg;
        // A refused reply, code 403.
        executer.thridLogin(act, "{\"protocol\":\"platlogin\",\"code\":403,\"msg\":\"refused\"}");
        // The "none" sentinel tells "no answer yet" apart from an answer of null.
        waitFor(() -> !"none".equals(got[0]));
        assertNull(got[0]);
        assertNull(IPassPort.DEFAULT.getLoginMsg(act));
    }

    @Test
    public void tokenCheckAnswersValidForASignedInUserAndInvalidWhenTheSignInExpired() {
        AppActivity act = Start.launch();
        final int[] status = { -1 };
        // The five-argument callback form must answer code 1 here, although no login call was made
        // in this test.
        IPassPort.DEFAULT.invaildToken((code, message, rank, params, e) -> status[0] = code);
        waitFor(() -> status[0] != -1);
        assertEquals(1, status[0]);

        final Boolean[] valid = { null };
        // The boolean form of the token check.
        IPassPort.DEFAULT.invaildToken(tag -> valid[0] = tag);
        LoginRet expired = new LoginRet();
        expired.flag = -2; // MSDK: the sign-in has expired
        // The callback is built with the executor's own listener and called directly, so the
        // answer is there right after the call without waiting.
        new MsdkCallback(act, PassPortYYBExecuter.getInstances().onMsdkDataCallbackListener).OnLoginNotify(expired);
        assertEquals(Boolean.FALSE, valid[0]);
    }

    @Test
    public void gameCoinAnswersUnpaidAndReportsTheChargeToTheServer() {
        AppActivity act = Start.launch();
        LoginMsg msg = login(act);
        PrintStream console = System.out;
        final ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Every write goes into the buffer and on to the original console.
        System.setOut(new PrintStream(seen, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                console.write(b, off, len);
            }
        });
        final int[] paid = { 0 };
        final boolean[] answered = { false };
        try {
            // A charge of "6" must be reported with "num":60.
            IPassPort.DEFAULT.gameCoin("6", R.drawable.exit, (flag, message) -> {
                paid[0] = flag;
                answered[0] = true;
            });
            // Waits for both the listener's answer and the `chargeresult` report in the output.
            waitFor(() -> answered[0] && seen.toString().contains("\"chargeresult\""));
        } finally {
            System.setOut(console);
        }
        assertTrue(answered[0]);
        // A non-zero flag is the unpaid answer the test expects.
        assertNotEquals(0, paid[0]);
        String report = seen.toString();
        assertTrue(report, report.contains("\"userId\":\"" + msg.id + "\""));
        assertTrue(report, report.contains("\"num\":60"));

        // Another account saved since: the next charge is reported under it.
        msg.id = "424242";
        // `commit` writes synchronously, so the new account is saved before the next charge reads
        // it.
        act.getSharedPreferences(Constants.LOGINMSGSP, 0).edit().putString(Constants.KEY_LOGINMSG, JsonUtil.toJSON(msg)).commit();
        seen.reset();
        answered[0] = false;
        // This capture is not echoed to the console.
        System.setOut(new PrintStream(seen, true));
        try {
            IPassPort.DEFAULT.gameCoin("6", R.drawable.exit, (flag, message) -> answered[0] = true);
            waitFor(() -> answered[0] && seen.toString().contains("\"chargeresult\""));
        } finally {
            System.setOut(console);
        }
        assertTrue(seen.toString(), seen.toString().contains("\"userId\":\"424242\""));
        Start.settle(); // the server's charge replies toast on the UI thread: within this test, not the next
    }
}
