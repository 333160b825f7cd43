/*
 * Runs SocketClient against a local game server and records every listener callback as a string in
 * a queue, which the tests then read in order. setUp starts the server, initialises the client and
 * installs the listener. tearDown disconnects and initialises the client again for the next test.
 * One test logs in, checks a config answer and receives a private talk that a second raw
 * Connection pushes. The other test points the client at a bare ServerSocket to watch connect,
 * close and reconnect on the next send.
 */
package com.ixtanix.socket;

import static org.junit.Assert.assertEquals;

import com.ixtanix.protocol.ConfigCodec;
import com.ixtanix.socket.server.GameServer;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    /**
     * The listener callbacks fill this queue and the test drains it with timed polls, so a test
     * waits for events instead of racing them. Connect, close and error become fixed words, and
     * messages are stored as received.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

    @Before
    public void setUp() {
        GameServer.startOnce(RuntimeEnvironment.getApplication());
        SocketClient.init(RuntimeEnvironment.getApplication());
        SocketClient.setListener(new SocketCallback() {
            public void onConnected() {
                events.add("connected");
            }

            public void onClosed() {
                events.add("closed");
            }

            public void onMessage(String message) {
                events.add(message);
            }

            public void onError(int errorCode, String errorDetail) {
                events.add("error");
            }

            // Time ticks are not queued, so they cannot slip between the "connected" and "closed"
            // entries that the second test polls for in order.
            public void onTime(long time) {
            }
        });
    }

    @After
    public void tearDown() {
        SocketClient.disconnect();
        // Initialising again after the disconnect means the next test does not start from this
        // test's connection.
        SocketClient.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Discards queued events until a JSON message with the wanted protocol appears. Each poll
     * waits up to 5 s, so it fails only after a 5 s gap with no event at all. For example, with
     * ["connected", {"protocol":"autologin",...}] queued, next("autologin") drops "connected" and
     * returns the second entry.
     */
    private JSONObject next(String protocol) throws Exception {
        for (String e = events.poll(5, TimeUnit.SECONDS); e != null; e = events.poll(5, TimeUnit.SECONDS)) {
            // The brace check keeps plain markers such as "connected" away from the JSONObject
            // parser, which would throw on them.
            if (e.startsWith("{") && protocol.equals(new JSONObject(e).getString("protocol"))) {
                return new JSONObject(e);
            }
        }
        throw new AssertionError("no " + protocol);
    }

    @Test
    public void loginARequestAndAPushFromAnotherPlayer() throws Exception {
        // A guest auto-login yields the player id that the login and the config request below are
        // sent for.
        SocketClient.send("{\"protocol\":\"autologin\",\"deviceId\":\"socket-test\",\"platType\":\"guest\"}");
        String me = next("autologin").getString("id");
        SocketClient.sendLogin(me, "test");
        SocketClient.send(ConfigCodec.buildConfig(me, new JSONObject()));
        // An empty config upload is answered by the server, and parseConfig decodes the answer to
        // onlineBonusTime 300.
        assertEquals(300, ConfigCodec.parseConfig(next("config").toString()).getInt("onlineBonusTime"));

        // A second raw connection with empty callbacks plays another player, whose talk is
        // addressed by toId to the first player's id.
        Connection other = new Connection(SocketClient.serverHost, SocketClient.serverPort, new ConnectionCallback() {
            public void onConnected() {
            }

            public void onClosed() {
            }

            public void onBytes(byte[] buff) {
            }

            public void onError(int errorCode, Object errorObj) {
            }

            public void onTime(long time) {
            }
        });
        other.write("{\"protocol\":\"login\",\"userId\":\"20001\",\"channelId\":\"\"}".getBytes());
        other.write(("{\"protocol\":\"talk\",\"userId\":\"20001\",\"channel\":\"private\",\"toId\":\"" + me + "\",\"msg\":\"hi\"}").getBytes());
        other.connect();
        new ConnectionThread(other).start();
        // The talk arrives through SocketClient's listener, so next waits for it in the same
        // queue; its fromId is the second player's id.
        JSONObject talk = next("talk");
        other.close();
        assertEquals("20001", talk.getString("fromId"));
        assertEquals("hi", talk.getString("msg"));
    }

    @Test
    public void thePeerClosingIsReportedAndTheNextSendConnectsAgain() throws Exception {
        // Port 0 takes any free port; setting serverPort to it makes the next send connect here
        // instead of to the game server.
        ServerSocket peer = new ServerSocket(0);
        SocketClient.serverPort = peer.getLocalPort();
        SocketClient.send("{\"protocol\":\"config\"}");
        // Accepting and closing at once makes the client report connect and then close. These
        // entries are not JSON, so they are read with poll rather than next.
        peer.accept().close();
        assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
        assertEquals("closed", events.poll(5, TimeUnit.SECONDS));
        // A send after the close must open a new connection, which shows up as a second accept and
        // another "connected".
        SocketClient.send("{\"protocol\":\"config\"}");
        peer.accept().close();
        assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
        peer.close();
    }
}
