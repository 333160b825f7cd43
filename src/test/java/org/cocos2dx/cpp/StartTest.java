/*
 * Launches the app through Start and checks that the launched activity is the AppActivity
 * singleton and that the engine's GL surface view instance exists.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.cocos2dx.host.Start;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherComesUpWithTheEngineView() {
        AppActivity activity = Start.launch();
        assertSame(activity, AppActivity.getInstance());
        assertNotNull(Cocos2dxGLSurfaceView.getInstance());
    }
}
