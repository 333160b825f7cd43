/*
 * Tests the SDK's HTTP client through ApkCheckUpdate and through direct ClientImplement requests,
 * against BaseHttpServer and a one-off HttpServer. Every listener posts either the reply or "faild
 * <code>" into the shared result queue, and each test waits up to 10 s for that value. up saves
 * the two update URLs that tests overwrite, and down restores them, so one test's changes to
 * UrlConfig do not reach the next. The cases are a reply without the Service header, fallback to
 * the bak URL, separate bodies on a reused client, a reply with no Content-Length, and truncated
 * or empty compressed data.
 */
package com.ixtanix.base.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtanix.base.config.UrlConfig;
import com.ixtanix.base.entry.IApkUpdateInfo;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckApkUpdateListener;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IClientRequest;
import com.ixtanix.base.entry.IServerResponse;
import com.ixtanix.base.entry.RequestType;
import com.ixtanix.base.logic.ApkCheckUpdate;
import com.ixtanix.base.server.BaseHttpServer;
import com.ixtanix.base.utils.ZipUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's HTTP protocol, through the update check. */
@RunWith(RobolectricTestRunner.class)
public class ClientImplementTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own queue.
     */
    private final LinkedBlockingQueue<Object> result = new LinkedBlockingQueue<>();
    private String url, bak;

    @Before
    public void up() {
        BaseHttpServer.startOnce(RuntimeEnvironment.getApplication());
        IBase.DEFAULT.init(RuntimeEnvironment.getApplication());
        // Saved before any test rewrites them.
        url = UrlConfig.getInstance().UPDATE_APK;
        bak = UrlConfig.getInstance().UPDATE_APK_BAK;
    }

    @After
    public void down() {
        UrlConfig.getInstance().UPDATE_APK = url;
        UrlConfig.getInstance().UPDATE_APK_BAK = bak;
    }

    /**
     * Runs one update check and waits up to 10 s. Null means no callback arrived in time.
     */
    private Object check() throws InterruptedException {
        ApkCheckUpdate.checkApkUpdate(new ICheckApkUpdateListener() {
            public void onCheckApkUpdateFaild(int code, String msg) { result.add("faild " + code); }
            public void onCheckApkUpdateSuccess(IApkUpdateInfo info) { result.add(info); }
        });
        return result.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void replyWithoutTheServiceHeaderIsRefused() throws Exception {
        // A plain file server answers 200 but is not the SDK server.
        UrlConfig.getInstance().UPDATE_APK = BaseHttpServer.url("/files/update.png");
        // An empty bak URL leaves no fallback, so the refusal comes through as code 0.
        UrlConfig.getInstance().UPDATE_APK_BAK = "";
        assertEquals("faild 0", check());
    }

    @Test
    public void failedMainUrlIsRetriedOnceOnTheBakUrl() throws Exception {
        // Only the main URL is broken. The bak URL keeps its saved value, which the checks below
        // expect to reach /bak/apk/update.
        UrlConfig.getInstance().UPDATE_APK = BaseHttpServer.url("/gone/apk/update");
        BaseHttpServer.RECEIVED.clear();
        assertTrue(check() instanceof IApkUpdateInfo);
        assertTrue(BaseHttpServer.RECEIVED.stream().anyMatch(r -> r.startsWith("/gone/apk/update {")));
        assertTrue(BaseHttpServer.RECEIVED.stream().anyMatch(r -> r.startsWith("/bak/apk/update {")));

        // With both URLs failing, the check ends with code 107.
        UrlConfig.getInstance().UPDATE_APK_BAK = BaseHttpServer.url("/gone/bak");
        assertEquals("faild 107", check());
    }

    @Test(timeout = 20000)
    public void aReusedClientSendsEachRequestsBodyAndRetriesEachOnTheBakUrl() throws Exception {
        // One client sends both requests, so a body or retry state left over from round 1 would
        // show up in round 2.
        ClientImplement client = new ClientImplement(RuntimeEnvironment.getApplication(), true, false);
        for (String n : new String[] { "1", "2" }) {
            BaseHttpServer.RECEIVED.clear();
            client.sendRequest(new IClientRequest() {
                public String getBakUrl() { return BaseHttpServer.url("/bak/upload/active"); }
                // The body differs per round ({"n":1}, then {"n":2}), so a stale body would not
                // match the expected record.
                public byte[] getBytes() { return ("{\"n\":" + n + "}").getBytes(); }
                public IClientListener getClientListener() {
                    return new IClientListener() {
                        public void onClientSuccess(IServerResponse response) { result.add("ok"); }
                        public void onClientFaild(int code, String msg) { result.add("faild " + code); }
                    };
                }
                public Map getCustomHeaders() { return null; }
                public RequestType getRequesType() { return RequestType.POST; }
                public String getUrl() { return BaseHttpServer.url("/gone/" + n); }
            });
            // /gone/n fails, so success has to come from the bak URL. The record must still show
            // this round's body sent to the main URL.
            assertEquals("ok", result.poll(10, TimeUnit.SECONDS));
            assertTrue(BaseHttpServer.RECEIVED.toString(), BaseHttpServer.RECEIVED.contains("/gone/" + n + " {\"n\":" + n + "}"));
        }
    }

    @Test(timeout = 20000)
    public void aReplyWithoutContentLengthIsReadToItsEnd() throws Exception {
        // Ephemeral loopback port with a backlog of 1.
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 1);
        chunked.createContext("/", ex -> {
            // The Service header is set so the client does not refuse the reply, as it does in the
            // first test.
            ex.getResponseHeaders().set("Service", "EXAMPLE_SERVER");
            // A length of 0 makes the JDK server send a chunked body with no Content-Length
            // header.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("{\"result\":\"ok\"}".getBytes());
            ex.close();
        });
        chunked.start();
        try {
            new ClientImplement(RuntimeEnvironment.getApplication(), false, false).sendRequest(new IClientRequest() {
                public String getBakUrl() { return ""; }
                public byte[] getBytes() { return "{}".getBytes(); }
                public IClientListener getClientListener() {
                    return new IClientListener() {
                        public void onClientSuccess(IServerResponse response) { result.add(new String(response.getBytes())); }
                        public void onClientFaild(int code, String msg) { result.add("faild " + code); }
                    };
                }
                public Map getCustomHeaders() { return null; }
                public RequestType getRequesType() { return RequestType.POST; }
                public String getUrl() { return "http://127.0.0.1:" + chunked.getAddress().getPort() + "/"; }
            });
            assertEquals("{\"result\":\"ok\"}", result.poll(10, TimeUnit.SECONDS));
        } finally {
            chunked.stop(0);
        }
        // available() tells only what the first part holds
        assertEquals("abcd", new String(IOManager.ReadAll(new SequenceInputStream(
                new ByteArrayInputStream("ab".getBytes()), new ByteArrayInputStream("cd".getBytes())))));
    }

    @Test
    public void truncatedCompressedDataEndsAndEmptyDataRoundTrips() throws Exception {
        byte[] zipped = ZipUtil.compress("{\"result\":\"ok\"}".getBytes());
        // Drops the last 4 bytes. decompress runs on a daemon thread, so a hang fails the test
        // after 5 s instead of blocking it.
        Thread inflate = new Thread(() -> ZipUtil.decompress(Arrays.copyOf(zipped, zipped.length - 4)));
        inflate.setDaemon(true);
        inflate.start();
        inflate.join(5000);
        assertFalse(inflate.isAlive());
        // Empty input must come back as an empty array after compress and then decompress.
        assertArrayEquals(new byte[0], ZipUtil.decompress(ZipUtil.compress(new byte[0])));
    }
}
