package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.ixtanix.base.server.BaseHttpServer;

import java.io.File;
import java.nio.file.Files;

import org.cocos2dx.host.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the engine asks for a new version, the base SDK asks the update server, the APK is fetched and checked. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Test
    public void newerApkIsOfferedAndFetchedSameVersionIsNot() throws Exception {
        Start.launch();
        int current = GameBaseCommunicateService.getVersionCode();
        BaseHttpServer.publishApk(current + 1);
        int mark = BridgeJobsTest.mark();
        Start.call("GameBaseCommunicateService.hasNewVersion");
        BridgeJobsTest.await("JniLoginCallback.checkUpdateCallback(1, 0)", mark);

        Start.call("GameBaseCommunicateService.upgradeNewVersion");
        BridgeJobsTest.await("JniLoginCallback.downloadSuccess(0)", mark);
        assertArrayEquals(BaseHttpServer.apk(), Files.readAllBytes(new File(DownLoadUtil.getApkRootPath(), "findys.apk").toPath()));
        // Fetched again: the file on disk has the MD5 and size the update server reported, so it is not downloaded anew.
        BaseHttpServer.RECEIVED.clear();
        mark = BridgeJobsTest.mark();
        Start.call("GameBaseCommunicateService.upgradeNewVersion");
        BridgeJobsTest.await("JniLoginCallback.downloadSuccess(0)", mark);
        assertFalse(BaseHttpServer.RECEIVED.contains("/files/findys.apk"));

        BaseHttpServer.publishApk(current);
        mark = BridgeJobsTest.mark();
        Start.call("GameBaseCommunicateService.hasNewVersion");
        BridgeJobsTest.await("JniLoginCallback.checkUpdateCallback(0, 0)", mark);
    }
}
