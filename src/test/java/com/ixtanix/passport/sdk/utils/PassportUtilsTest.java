/*
 * Checks passport utilities: the mobile number check, `JsonUtil` parsing and serialising, and
 * `IniReader` section lookups read from a string stream.
 */
package com.ixtanix.passport.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassportUtilsTest {

    @Test
    public void phoneNumberCheckTakesElevenDigitMobileNumbersOnly() {
        // Eleven digits starting with 13 pass. A leading 12, ten digits, or null all fail.
        assertTrue(IPassPort.DEFAULT.isMobileNO("13812345678"));
        assertFalse(IPassPort.DEFAULT.isMobileNO("12812345678"));
        assertFalse(IPassPort.DEFAULT.isMobileNO("1381234567"));
        assertFalse(IPassPort.DEFAULT.isMobileNO(null));
    }

    @Test
    public void jsonParsingSkipsUnknownKeysAndGivesNullForNullOrBadText() {
        // The unknown key is ignored, and the known keys still fill `id` and `code`.
        LoginMsg msg = JsonUtil.parseObject("{\"id\":\"7\",\"code\":200,\"unknown\":1}", LoginMsg.class);
        assertEquals("7", msg.id);
        // Serialising and parsing again keeps `code`.
        assertEquals(msg.code, JsonUtil.parseObject(JsonUtil.toJSON(msg), LoginMsg.class).code);
        assertNull(JsonUtil.parseObject(null, LoginMsg.class));
        assertNull(JsonUtil.parseObject("{bad", LoginMsg.class));
        // A collection type plus an element class gives a typed list. The cast is unchecked.
        List<String> types = (List<String>) JsonUtil.parseCollection("[\"world\",\"team\"]", List.class, String.class);
        assertEquals(Arrays.asList("world", "team"), types);
    }

    @Test
    public void iniReaderReadsKeysBySection() throws Exception {
        // A `;` comment line, two sections, and spaces around `=` that the lookup does not keep.
        IniReader ini = new IniReader(new ByteArrayInputStream("; keys\n[QQ]\nQQ_APP_ID = 42\n[WEIBO]\nWB_APP_KEY=k\n".getBytes("UTF-8")));
        assertEquals("42", ini.getValue("QQ", "QQ_APP_ID"));
        // A key exists only in its own section, and an absent section gives null as well.
        assertNull(ini.getValue("WEIBO", "QQ_APP_ID"));
        assertNull(ini.getValue("WEIXIN", "WX_APP_ID"));
    }
}
