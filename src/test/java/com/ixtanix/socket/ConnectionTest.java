/*
 * Plain JUnit tests of `Connection` against a real `ServerSocket` on a free port. `open` builds
 * the connection with a callback that writes an opening message on connect and records closes,
 * messages and errors in a queue. The test thread reads that queue with `next`. Each test calls
 * `connect` and then runs the connection on a `ConnectionThread`, so the callbacks arrive on
 * another thread. This is why a blocking queue with timeouts is used.
 */
package com.ixtanix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class ConnectionTest {
    /**
     * Callbacks run on the connection's thread, so results cross to the test thread through this
     * queue.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
    private final ServerSocket peer;
    private Connection connection;

    public ConnectionTest() throws Exception {
        // Port 0 lets the system pick a free port.
        peer = new ServerSocket(0);
    }

    @After
    public void close() throws Exception {
        peer.close();
    }

    /**
     * The opening message is written from `onConnected`, so it leaves before anything queued
     * earlier.
     */
    private Connection open(int port, final String opening) {
        connection = new Connection("127.0.0.1", port, new ConnectionCallback() {
            public void onConnected() {
                connection.write(opening.getBytes());
            }

            public void onClosed() {
                events.add("closed");
            }

            public void onBytes(byte[] buff) {
                events.add(new String(buff));
                // A message starting with `x` throws inside the callback. The test expects later
                // messages to arrive anyway.
                if (buff[0] == 'x') {
                    throw new IllegalStateException("bad message");
                }
            }

            public void onError(int errorCode, Object errorObj) {
                // Recorded as the error code plus the simple class name of the error object.
                events.add("error " + errorCode + " " + errorObj.getClass().getSimpleName());
            }

            public void onTime(long time) {
            }
        });
        return connection;
    }

    private String next() throws InterruptedException {
        // Waits up to 5 s and returns null if nothing came.
        return events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void earlyWritesFollowTheOpeningMessageAndEachLineIsOneMessage() throws Exception {
        Connection c = open(peer.getLocalPort(), "{\"n\":0}");
        // Writes made before `connect` must go out after the opening message, in order.
        c.write("{\"n\":1}".getBytes());
        c.write("{\"n\":2}".getBytes());
        c.connect();
        new ConnectionThread(c).start();
        Socket s = peer.accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
        assertEquals("{\"n\":0}", in.readLine());
        assertEquals("{\"n\":1}", in.readLine());
        assertEquals("{\"n\":2}", in.readLine());
        // The first message throws in the callback. The third is split across two writes 100 ms
        // apart, so it must be joined at the newline.
        s.getOutputStream().write("x1\n{\"a\":1}\n{\"b\":".getBytes());
        s.getOutputStream().flush();
        Thread.sleep(100);
        s.getOutputStream().write("2}\n".getBytes());
        assertEquals("x1", next());
        assertEquals("{\"a\":1}", next());
        assertEquals("{\"b\":2}", next());
        s.close();
        // A close by the peer is reported as closed.
        assertEquals("closed", next());
    }

    @Test
    public void aLocalCloseIsNotReportedAsClosed() throws Exception {
        Connection c = open(peer.getLocalPort(), "{}");
        c.connect();
        new ConnectionThread(c).start();
        // Reading one byte proves the opening message arrived before the local close.
        peer.accept().getInputStream().read();
        c.close();
        // Nothing, neither closed nor error, may appear within 500 ms.
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailedConnectIsAnError() throws Exception {
        int port = peer.getLocalPort();
        // With the server socket closed, the connect is refused and must come back as
        // `ERROR_CONNECT` with a `ConnectException`.
        peer.close();
        Connection c = open(port, "{}");
        c.connect();
        new ConnectionThread(c).start();
        String e = next();
        assertNotNull(e);
        assertEquals("error " + Connection.ERROR_CONNECT + " ConnectException", e);
    }
}
