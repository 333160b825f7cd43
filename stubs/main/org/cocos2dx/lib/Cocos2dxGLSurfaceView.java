/*
 * Stand-in for the Cocos2d-x engine's GL view (the engine is a host, not part of this repo).
 * It renders nothing: queueEvent runs each Runnable, in order, on one "GL" thread, as the engine does.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView instance;
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "GLThread");
        t.setDaemon(true);
        return t;
    });

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    @Override
    public void queueEvent(Runnable r) {
        GL_THREAD.execute(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                System.out.println("ENGINE GL thread: " + e);
                e.printStackTrace(System.out);
            }
        });
    }

    /** Waits until everything queued so far has run. */
    public static void drain() throws InterruptedException {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        GL_THREAD.execute(done::countDown);
        done.await();
    }
}
