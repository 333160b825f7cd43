/*
 * Robolectric tests that drive the chat and mail pages of a launched game activity against a local
 * game server. Each test logs in through the passport default, opens a page, reads the page's
 * singleton manager, and ends by dismissing its dialog and idling the main looper. `Player` opens
 * a second socket to the same server so that another user can send chat lines or gifts to the
 * logged-in one. `waitFor` and `login` are static so that other test classes can import them and
 * wait on asynchronous replies the same way.
 */
package com.ixtanix.chatsys.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.IMailBase;
import com.ixtanix.chatsys.entry.ChatEntry;
import com.ixtanix.chatsys.entry.MailEntry;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.host.Start;
import org.cocos2dx.lib.Engine;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat and mail pages, through the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatMailTest {

    /**
     * Idles the main looper, then sleeps 25 ms, up to 200 times (about 5 seconds), and stops early
     * once the condition holds. A last idle runs whatever the final step posted. A timeout is not
     * an error here, so the assertion that follows has to catch it.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The one-element array lets the lambda store the answer. If no answer comes within
     * `waitFor`'s limit, this returns null.
     */
    public static LoginMsg login(AppActivity act) throws InterruptedException {
        final LoginMsg[] got = new LoginMsg[1];
        IPassPort.DEFAULT.login(act, (msg, cancel) -> got[0] = msg, false);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Another player, on a connection of its own to the game server stand-in. */
    static class Player implements AutoCloseable {
        final Socket socket;
        final BufferedReader in;
        final Writer out;
        final String id;

        /**
         * The port comes from the app's integer resource `game_server_port`. The 10 s read timeout
         * makes a reply that never comes end in a `SocketTimeoutException` instead of a hang. The
         * login request is sent without waiting for its reply.
         */
        Player(AppActivity act, String id) throws Exception {
            socket = new Socket("127.0.0.1", act.getResources().getInteger(
                    act.getResources().getIdentifier("game_server_port", "integer", act.getPackageName())));
            socket.setSoTimeout(10000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            this.id = id;
            send(new JSONObject().put("protocol", "login"), null);
        }

        /** Sends one request as this player; with a reply protocol, reads on up to that reply. */
        void send(JSONObject q, String reply) throws Exception {
            // Every request gets this player's `userId` added, and each JSON object goes out as
            // one line.
            out.write(q.put("userId", id) + "\n");
            out.flush();
            // Reads and drops lines, such as pushes or other replies, until one carries the wanted
            // protocol. With a null `reply` it returns straight after the write.
            while (reply != null && !reply.equals(new JSONObject(in.readLine()).optString("protocol"))) {
            }
        }

        /**
         * Waits for the `donate` reply, so the gift is on the server before the caller closes the
         * socket.
         */
        void donate(String to, String propId, String num) throws Exception {
            send(new JSONObject().put("protocol", "donate").put("fUserId", to)
                    .put("gift", new JSONObject().put("propId", propId).put("num", num)), "donate");
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    /**
     * Depth-first search that returns the first `TextView` whose whole text equals `text`, or null
     * if there is none.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Newest chat entry, or null while the list is empty.
     */
    static ChatEntry last(ChatManager chat) {
        return chat.chatlists.isEmpty() ? null : chat.chatlists.get(chat.chatlists.size() - 1);
    }

    @Test
    public void aWorldLineIsSentAndShownAndALineFromAnotherPlayerReachesTheGame() throws Exception {
        AppActivity act = Start.launch();
        LoginMsg me = login(act);
        IChatBase.DEFAULT.showChatPage(act, 0);
        ChatManager chat = ChatManager.getInstances();
        int horns = chat.hornNum;
        // The nanoTime suffix makes the line differ between runs, so the wait cannot match an
        // older line with the same text.
        String line = "hi" + System.nanoTime() % 100000;
        chat.chatEdit.setText(line);
        chat.sendBtn.performClick();
        // The sent line counts as sent only once it comes back into `chatlists`.
        waitFor(() -> last(chat) != null && line.equals(last(chat).msg));
        assertEquals(me.id, last(chat).fromId);
        assertEquals("world", last(chat).channel);
        assertEquals(line, chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1).msg);
        assertEquals(horns - 1, chat.hornNum); // a world line costs a horn

        // Only engine calls recorded after this mark are checked below.
        int mark = Engine.RECEIVED.size();
        try (Player other = new Player(act, "10001")) {
            other.send(new JSONObject().put("protocol", "talk").put("channel", "private").put("toId", me.id).put("msg", "yo"), null);
            // The wait stays inside the try block, so the other player's connection remains open
            // until its line has arrived.
            waitFor(() -> last(chat) != null && "10001".equals(last(chat).fromId));
        }
        assertEquals("yo", last(chat).msg);
        Start.settle();
        // The failure message lists the calls received since the mark.
        assertTrue(Engine.RECEIVED.subList(mark, Engine.RECEIVED.size()).toString(),
                Engine.RECEIVED.subList(mark, Engine.RECEIVED.size()).contains(
                        "JniGameCallback.chatInfoCallback(private, 10001, " + last(chat).name + ", yo)"));
        chat.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMailPageListsFriendMailAndCollectsItAll() throws Exception {
        AppActivity act = Start.launch();
        LoginMsg me = login(act);
        // The gift is sent before the page opens, so the page's first load already holds it.
        try (Player other = new Player(act, "10003")) {
            other.donate(me.id, "1", "1");
        }
        IMailBase.DEFAULT.showMailPage(act, () -> { });
        MailManager mail = MailManager.getInstances();
        waitFor(() -> mail.homeAdapter.getCount() > 0);
        // The newest mail is last and carries prop id 1, the gift just sent.
        assertEquals("1", mail.homeAdapter.getItem(mail.homeAdapter.getCount() - 1).pIds);

        // The collect-all button is found by its label text in the dialog's view tree.
        withText(mail.dialog.getWindow().getDecorView(), "全部领取").performClick();
        waitFor(() -> mail.homeAdapter.getCount() == 0);
        assertEquals(0, mail.lists.size());
        mail.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle(); // its dismiss listener empties both lists
    }

    @Test
    public void atFullStrengthCollectingAllLeavesTheStrengthMail() throws Exception {
        AppActivity act = Start.launch();
        LoginMsg me = login(act);
        try (Player other = new Player(act, "10003")) {
            // Two gifts in order, three of prop 10 and then one of prop 1, so the prop-10 mail
            // sits second from last.
            other.donate(me.id, "10", "3");
            other.donate(me.id, "1", "1");
        }
        IMailBase.DEFAULT.showMailPage(act, () -> { });
        MailManager mail = MailManager.getInstances();
        waitFor(() -> mail.lists.size() >= 2);
        MailEntry strength = mail.lists.get(mail.lists.size() - 2);
        assertEquals("10", strength.pIds);
        // The manager's strength is set to 500 before collecting. The test then expects only
        // prop-10 mails to be left.
        mail.strength = "500";

        withText(mail.dialog.getWindow().getDecorView(), "全部领取").performClick();
        // Waits until the list is non-empty and holds nothing but prop-10 mails.
        waitFor(() -> !mail.lists.isEmpty() && mail.lists.stream().allMatch(m -> "10".equals(m.pIds)));
        // The same strength mail, matched by id, must still be there.
        assertTrue(mail.lists.stream().anyMatch(m -> m.id == strength.id));
        assertTrue(mail.lists.stream().allMatch(m -> "10".equals(m.pIds)));
        mail.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle(); // its dismiss listener empties both lists
    }
}
