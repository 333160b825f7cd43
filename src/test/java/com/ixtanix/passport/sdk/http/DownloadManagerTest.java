/*
 * Robolectric tests of `DownloadManager` against a local HTTP server. The listener records only
 * completion, error codes and the last progress value. `download` starts the server once and
 * starts the asynchronous download with a main-looper handler. It then idles the looper until the
 * listener has written something, so each test sees exactly one outcome string.
 */
package com.ixtanix.passport.sdk.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtanix.base.server.BaseHttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /** what the listener heard: "complete", "error <code>" */
    final StringBuilder heard = new StringBuilder();
    /**
     * Holds the most recent `current` value passed to `onProgress`.
     */
    long lastProgress;

    /**
     * Every callback except complete, error and progress is a no-op, and both int-returning
     * methods answer 0.
     */
    final IDownloadListener listener = new IDownloadListener() {
        public void onCancel() {}
        public void onClose() {}
        public void onComplete() { heard.append("complete"); }
        public int onContentLengthGet(long start, long length) { return 0; }
        public void onError(int errorCode, Exception exception) { heard.append("error " + errorCode); }
        public int onExist() { return 0; }
        public void onProgress(long current, long total) { lastProgress = current; }
        public void onStart(long start, long total) {}
        public void onWait() {}
    };

    /**
     * Callbacks are posted to the main looper, so the loop must idle it for them to run. It stops
     * at the first heard text or after about 5 seconds.
     */
    void download(String path, String url) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        BaseHttpServer.startOnce(context);
        DownloadManager.startAsync(context, path, BaseHttpServer.url(url), new Handler(Looper.getMainLooper()), listener);
        for (int i = 0; i < 200 && heard.length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aServerThatIgnoresTheRangeReplacesTheBytesOfABrokenEarlierRun() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "findys.apk");
        // Leaves three bytes in the `.tmp` file, as a broken earlier run would.
        Files.write(new File(apk.getPath() + ".tmp").toPath(), new byte[] { 1, 2, 3 });
        download(apk.getPath(), "/files/findys.apk");
        assertEquals("complete", heard.toString());
        // The finished file equals the server's bytes exactly, so the three old bytes were not
        // kept in front.
        assertArrayEquals(BaseHttpServer.apk(), Files.readAllBytes(apk.toPath()));
        // The last progress report equals the full file length.
        assertEquals(apk.length(), lastProgress);
    }

    @Test
    public void aMissingFileIsANetworkError() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.apk");
        download(apk.getPath(), "/files/none.apk");
        assertEquals("error " + IDownloadListener.NETWORK_ERROR, heard.toString());
        // A failed download leaves no file at the target path.
        assertFalse(apk.exists());
    }
}
