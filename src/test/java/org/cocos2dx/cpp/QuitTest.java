/*
 * Launches the activity and runs the quit call, then presses the cancel button of the quit dialog
 * it shows. A temporary SecurityManager catches the System.exit(0) that follows. Next it reads the
 * first alarm from Robolectric's shadow AlarmManager and checks that the alarm's PendingIntent
 * targets NativeNotifyReceiver. Finally it hands that intent to a new receiver and expects exactly
 * one posted notification.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.android.outring.nativenotify.NativeNotifyReceiver;
import com.tencent.tmgp.chyy.findsthonline.R;

import java.security.Permission;
import java.time.Duration;

import org.cocos2dx.host.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quit through the start: the quit dialog, shutdown ending in System.exit (stopped here so the
 * test's JVM lives on), and the come-back notification it schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitTest {

    /**
     * Silences the removal warnings that SecurityManager and System.setSecurityManager carry.
     */
    @SuppressWarnings("removal")
    @Test
    public void quitSchedulesTheComeBackNotificationAndExits() throws Exception {
        AppActivity activity = Start.launch();
        Start.call("WeakNetService.quit");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The empty checkPermission lets every other check pass. Only checkExit throws, so
        // System.exit(0) becomes a SecurityException with the message "exit 0".
        SecurityManager exits = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exits);
        String exit = null;
        try {
            dialog.findViewById(R.id.quit_cancel).performClick();
            // Advances the paused main looper by 400 ms so that work posted with a delay after the
            // click runs. The exit can surface from the click or from here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        } catch (RuntimeException e) {
            // Walks the cause chain because the SecurityException may arrive wrapped. If none is
            // found, exit stays null and the assertion below fails.
            for (Throwable t = e; t != null && exit == null; t = t.getCause()) {
                exit = t instanceof SecurityException ? t.getMessage() : null;
            }
        } finally {
            // Done in finally so the trap does not outlive this test.
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(NativeNotifyReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The alarm is not waited for; its saved intent goes straight to a new receiver.
        new NativeNotifyReceiver().onReceive(activity, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
