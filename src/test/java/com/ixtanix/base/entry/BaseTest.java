/*
 * Robolectric tests of the base SDK against BaseHttpServer, which records each request as its
 * path, a space, then its body. awaitRequest polls that record and consumes the first match. The
 * tests check two things: the device-info upload made during start-up, and a resumable download
 * that reports full progress and then success.
 */
package com.ixtanix.base.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtanix.base.server.BaseHttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {
    @Before
    public void up() {
        // Runs before every test, so the server is up before any SDK call reaches it.
        BaseHttpServer.startOnce(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls 200 times, 50 ms apart (about 10 s), for a record starting with path plus a space. It
     * removes that record, so each request is returned once, and returns what follows the prefix.
     * For example, "/upload/device {...}" gives "{...}".
     */
    static String awaitRequest(String path) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (String r : BaseHttpServer.RECEIVED) {
                if (r.startsWith(path + " ")) {
                    BaseHttpServer.RECEIVED.remove(r);
                    return r.substring(path.length() + 1);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void startUploadsTheDeviceInfo() throws Exception {
        // GameApplication's start-up has run Base's init
        JSONObject info = new JSONObject(awaitRequest("/upload/device"));
        assertEquals(IBase.DEFAULT.getDeviceId(), info.getString("deviceId"));
        assertEquals(35, info.getInt("aOsApiLevel"));
        assertEquals("chyy_local", IBase.DEFAULT.getAppInfo().getChannelId());
    }

    @Test
    public void downloadLandsOnDiskWithItsProgress() throws Exception {
        IBase.DEFAULT.init(RuntimeEnvironment.getApplication());
        final File dir = Files.createTempDirectory("dl").toFile();
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        IBase.DEFAULT.startDownloadTask(new IDownloadTask() {
            public String getTargetLocalFilePath() { return dir.getPath(); }
            public String getFileName() { return "findys.apk"; }
            public String getURL() { return BaseHttpServer.url("/files/findys.apk"); }
            public boolean isResumeAble() { return true; }
        }, new IDownloadTaskListener() {
            public void onDownloadFaild(int code, String msg) { events.add("faild " + code); }
            public void onDownloadProcess(long done, long total) { events.add(done + "/" + total); }
            public void onDownloadSuccess() { events.add("success"); }
        });
        byte[] apk = BaseHttpServer.apk();
        // Expects exactly one progress event, at full length, before success. An earlier partial
        // progress event would fail this check.
        assertEquals(apk.length + "/" + apk.length, events.poll(10, TimeUnit.SECONDS));
        assertEquals("success", events.poll(10, TimeUnit.SECONDS));
        // The file is expected at the target directory joined with getFileName.
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "findys.apk").toPath()));
    }
}
