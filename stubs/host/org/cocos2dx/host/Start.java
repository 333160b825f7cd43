/*
 * The start, standing in for the engine's script host (the engine is not part of this repo).
 * Under Robolectric it brings up the stand-in servers, launches AppActivity, then plays a script
 * file of bridge calls, one a line ("GameCoreCommunicateService.raiseHand 5 0"), calling each static
 * method of org.cocos2dx.cpp by name on the GL thread as the engine's script does, and waits for the
 * answers. Everything the engine receives is printed in order ("ENGINE <- ...").
 * Run: mvn test -Dtest=Start -Dscript=example.script
 */
package org.cocos2dx.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static ActivityController<AppActivity> controller;
    /** The activities of this app that the app started, launched by settle() as Android would. */
    public static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Brings up AppActivity (HostApplication has brought up the stand-in servers). */
    public static AppActivity launch() {
        // Android lists the app's own task as running (GameApplication.isAppInForeground); Robolectric lists none.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(RuntimeEnvironment.getApplication(), AppActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                .setTasks(java.util.Collections.singletonList(task));
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Calls one bridge method as the engine's script does, on the GL thread, and waits for its answers. */
    public static void call(String line) {
        String[] w = line.trim().split("\\s+");
        String cls = w[0].substring(0, w[0].lastIndexOf('.'));
        String name = w[0].substring(w[0].lastIndexOf('.') + 1);
        Method target = null;
        try {
            for (Method m : Class.forName("org.cocos2dx.cpp." + cls).getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == w.length - 1
                        && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                    target = m;
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no bridge class " + cls, e);
        }
        if (target == null) {
            throw new IllegalArgumentException("no static bridge method " + w[0] + " with " + (w.length - 1) + " arguments");
        }
        Object[] args = new Object[w.length - 1];
        Class<?>[] types = target.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            String a = w[i + 1];
            args[i] = types[i] == int.class ? (Object) Integer.valueOf(a)
                    : types[i] == boolean.class ? (Object) Boolean.valueOf(a)
                    : types[i] == float.class ? (Object) Float.valueOf(a)
                    : "\"\"".equals(a) ? "" : a;
        }
        final Method m = target;
        System.out.println("SCRIPT -> " + line.trim());
        Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
            try {
                Object r = m.invoke(null, args);
                if (m.getReturnType() != void.class) {
                    Engine.receive("return " + w[0] + " = " + r);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        });
        settle();
    }

    /** Runs the main looper and the GL thread until the engine has received nothing new for a while. */
    public static void settle() {
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 400 && quiet < 8; i++) {
            // the main looper's clock moves with the wall clock, so delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Cocos2dxGLSurfaceView.drain();
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            runStartedServices();
            runStartedActivities();
            int now = Engine.RECEIVED.size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android runs the services the app starts; Robolectric only records them. */
    private static void runStartedServices() {
        android.content.Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> service = Class.forName(started.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                Robolectric.buildService(service, started).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                System.out.println("HOST no service " + started.getComponent());
            }
        }
    }

    /**
     * Android launches the activities the app starts; Robolectric only records them. Those of this app
     * are built with their intent and ended once they finish; another app's intent (a share, a URL,
     * the downloaded APK) has no app here to open it, so it is only printed.
     */
    private static void runStartedActivities() {
        android.content.Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            android.content.ComponentName ours = started.getComponent();
            if (ours == null || !ours.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("HOST for another app: " + started);
                continue;
            }
            try {
                opened.add(Robolectric.buildActivity(Class.forName(ours.getClassName()).asSubclass(android.app.Activity.class),
                        started).setup());
                System.out.println("HOST opened " + ours.getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("HOST no activity " + ours);
            }
        }
        for (java.util.Iterator<ActivityController<?>> it = opened.iterator(); it.hasNext();) {
            ActivityController<?> page = it.next();
            if (page.get().isFinishing()) {
                page.pause().stop().destroy();
                it.remove();
                System.out.println("HOST closed " + page.get().getClass().getName());
            }
        }
    }

    @Test
    public void run() throws Exception {
        launch();
        List<String> lines = new ArrayList<>();
        for (String l : Files.readAllLines(Paths.get(System.getProperty("script", "example.script")))) {
            if (!l.trim().isEmpty() && !l.trim().startsWith("#")) {
                lines.add(l);
            }
        }
        for (String l : lines) {
            call(l);
        }
    }
}
