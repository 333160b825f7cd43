/*
 * Checks that once IBase is initialized, an uncaught exception is handed to the handler installed
 * before init. The same exception must also be reported as an ASDK_APP_CRASH service start that
 * carries the trace and the thread and package names.
 */
package com.ixtanix.base.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixtanix.base.entry.IBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the crash capture that the base SDK's init starts. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void uncaughtExceptionBecomesACrashEventThenGoesToThePreviousHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> passedOn = new CopyOnWriteArrayList<>();
        // This recording handler is installed first, and release then init follow, so init sees it
        // as the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        IBase.DEFAULT.release();
        IBase.DEFAULT.init(app);
        RuntimeException boom = new RuntimeException("boom");
        Thread crasher = new Thread(() -> { throw boom; }, "crasher");
        crasher.start();
        crasher.join();
        // The crash must reach the earlier handler exactly once.
        assertEquals(List.of(boom), passedOn);
        Intent event;
        // Skips other started services until the crash event. If none is left,
        // getNextStartedService gives null and the loop fails with a NullPointerException.
        do {
            event = shadowOf(app).getNextStartedService();
        } while (!"ASDK_APP_CRASH".equals(event.getStringExtra("event")));
        assertTrue(event.getStringExtra("ext1").startsWith("java.lang.RuntimeException: boom"));
        assertEquals("thread:crasher|pkg:" + app.getPackageName(), event.getStringExtra("ext3"));
    }
}
