/*
 * Tests that an event triggered through IBase reaches BaseService, is stored, goes up to
 * BaseHttpServer on a later upload pass, and is then deleted from the event database. Polling
 * moves the main looper's clock forward so the delayed upload passes actually run.
 */
package com.ixtanix.base.userevent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.server.BaseHttpServer;
import com.ixtanix.base.service.BaseService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadEventsTest {
    /** Runs the upload passes the main looper holds until an upload of eventId reached the server. */
    private static String awaitUpload(String eventId) throws InterruptedException {
        // Each of up to 200 rounds sleeps 50 ms for network threads. It then moves the main looper
        // 31 s ahead, which runs any upload pass scheduled within that time.
        for (int i = 0; i < 200; i++) {
            for (String r : BaseHttpServer.RECEIVED) {
                // Matching on the JSON eventId field tells the service's own start-up event apart
                // from the triggered one.
                if (r.startsWith("/upload/event ") && r.contains("\"eventId\":\"" + eventId + "\"")) {
                    return r;
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        }
        throw new AssertionError("no upload of " + eventId);
    }

    @Test
    public void triggeredEventIsStoredUploadedThenDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseHttpServer.startOnce(app);
        IBase.DEFAULT.init(app);
        IBase.DEFAULT.triggerEvent("T_EVENT", "one", "two", "three");
        Intent started;
        // Skips other started services until the trigger-event action. If none is left, the loop
        // fails with a NullPointerException.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!BaseService.ACTION_TRIGGER_EVENT.equals(started.getAction()));
        // The service's first event goes up at once; the triggered one is stored and waits for the next pass.
        Robolectric.buildService(BaseService.class, started).create().startCommand(0, 1);
        awaitUpload("ASDK_SERVICE_ONCREATE");
        String sent = awaitUpload("T_EVENT");
        assertTrue(sent.contains("\"ext1\":\"one\"") && sent.contains("\"ext3\":\"three\""));
        // Keeps running passes while an upload is still in flight, so the check below does not run
        // before the delete.
        for (int i = 0; i < 200 && UploadEvents.getInstance().uploading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        }
        // The assertion expects null from getEventList once nothing is stored.
        assertNull(UploadEvents.getInstance().db.getEventList());
    }
}
