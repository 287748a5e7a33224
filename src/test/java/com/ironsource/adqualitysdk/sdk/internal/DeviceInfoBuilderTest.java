/*
 * Checks DeviceInfoBuilder.buildInfo with and without a session. With a session, the given entries
 * are copied into a new object and the given object is left unchanged. The last entry is the event
 * flag or, once metadata is set, the metadata object. Without a session, only one value is left:
 * the session id when one is set, else the app key.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The info's own keys are hidden strings, all "": the last value put under "" is the one left. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoBuilderTest {
    private final DeviceInfo deviceInfo = new DeviceInfo();
    private final DeviceInfoBuilder builder = new DeviceInfoBuilder(RuntimeEnvironment.getApplication(), deviceInfo);

    @Test
    public void aSessionKeepsTheGivenEntriesAndEndsWithTheEventFlagOrTheExtras() throws Exception {
        JSONObject given = new JSONObject().put("a", 1);
        JSONObject info = builder.buildInfo(given, true, true, false);
        assertEquals(1, info.getInt("a"));
        assertEquals(true, info.get(""));
        // The given object gains no entry, so buildInfo writes to a copy.
        assertFalse(given.has(""));

        deviceInfo.setMetaData(Collections.singletonMap("k", "v"));
        info = builder.buildInfo(given, true, true, false);
        assertEquals(1, info.getInt("a"));
        assertEquals("v", info.getJSONObject("").getString("k"));
    }

    @Test
    public void withoutASessionTheSessionIdTakesTheAppKeysPlace() throws Exception {
        deviceInfo.setAppKey("appKey");
        deviceInfo.setMetaData(Collections.singletonMap("k", "v"));
        // With no session id set yet, the app key is the value left.
        assertEquals("appKey", builder.buildInfo(null, true, false, false).get(""));
        deviceInfo.setSessionId("session");
        JSONObject info = builder.buildInfo(null, true, false, false);
        assertEquals("session", info.get(""));
        // A build without a session holds exactly one entry.
        assertEquals(1, info.length());
    }
}
