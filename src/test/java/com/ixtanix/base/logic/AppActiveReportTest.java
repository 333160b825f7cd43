package com.ixtanix.base.logic;

import static org.junit.Assert.assertEquals;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.server.BaseHttpServer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the base SDK's app-active report. */
@RunWith(RobolectricTestRunner.class)
public class AppActiveReportTest {
    @Test
    public void reportPostsThisDeviceAndHearsSuccess() throws Exception {
        // the start-up's device-info upload settles the device id first (Robolectric has no ANDROID_ID,
        // so a saved id never reads back and racing first lookups would each make one)
        for (int i = 0; i < 200 && BaseHttpServer.RECEIVED.stream().noneMatch(r -> r.startsWith("/upload/device ")); i++) {
            Thread.sleep(50);
        }
        LinkedBlockingQueue<Integer> result = new LinkedBlockingQueue<>();
        IBase.DEFAULT.reportAppActive(result::add);
        assertEquals(Integer.valueOf(0), result.poll(10, TimeUnit.SECONDS));
        String sent = BaseHttpServer.RECEIVED.stream().filter(r -> r.startsWith("/upload/active ")).findFirst().get();
        JSONObject body = new JSONObject(sent.substring("/upload/active ".length()));
        assertEquals(IBase.DEFAULT.getDeviceId(), body.getString("deviceId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), body.getString("pkgName"));
        assertEquals("chyy_local", body.getString("channelId"));
    }
}
