/*
 * Checks the version rule SdkInitializer.access$31500 applies to a BridgeHost: a network counts as
 * unsupported only when its SDK version is below its adapter's supported version, with the
 * versions compared part by part.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetworkVersionRuleTest {
    /**
     * Wraps an AdUnit whose only meaningful answers are the two versions in a BridgeHost, so the
     * rule sees nothing else; the result is true when the network is supported.
     */
    private static boolean supported(String version, String supportedVersion) {
        AdUnit adapter = new AdUnit(supportedVersion) {
            public Class classForName(String className) { return null; }
            public String getSdkVersion() { return version; }
            Map<String, Invoker> createMethodTable() { return new HashMap<>(); }
        };
        return SdkInitializer.access$31500(new BridgeHost(null, "net", adapter));
    }

    @Test
    public void aNetworkIsUnsupportedOnlyWhenItsSdkIsBelowTheSupportedVersion() {
        assertFalse("parts compare as numbers", supported("1.9", "1.10"));
        assertFalse("a missing part counts as 0", supported("2", "2.0.1"));
        assertTrue("the supported version itself", supported("2.0", "2"));
        // A suffix on the last part is not held against the version: 1.10.0-beta still beats 1.9,
        // because 10 is greater than 9.
        assertTrue("a newer SDK", supported("1.10.0-beta", "1.9"));
        // An unreadable version on either side lets the network through instead of blocking it.
        assertTrue("an SDK version that can't be read", supported(null, "1.0"));
        assertTrue("a supported version that isn't known", supported("1.0", ""));
    }
}
