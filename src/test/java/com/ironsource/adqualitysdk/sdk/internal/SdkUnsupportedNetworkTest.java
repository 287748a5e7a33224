/*
 * Checks that a network whose SDK version is below its adapter's supported version is marked
 * UNSUPPORTED. The app's init listener must be told with
 * AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, and the other networks' bridges must still start.
 * OldNetwork is a fake network whose AdUnit supports 2.1 but reports an SDK of 2.0.9;
 * SdkSettingsTest reuses it. The test's own listener records each failure's name and message, and
 * also sets SdkTestSupport.initResult, the value start waits on.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SdkUnsupportedNetworkTest {
    /** A network whose SDK (2.0.9) is below the version its adapter supports (2.1). */
    static final class OldNetwork implements AdNetwork {
        public String getIdentifier() { return "OldNet"; }
        public Class getSdkClass() { return OldNetwork.class; }
        public Config.KeyPair getKeyPair() { return new Config.KeyPair("OldNet", "OldNet"); }
        public String getName() { return "OldNet"; }

        public AdUnit getConfig() {
            // Supported 2.1 against SDK 2.0.9: the first parts are equal at 2, then 0 is less than
            // 1, so the SDK is lower and the network is unsupported.
            return new AdUnit("2.1") {
                public Class classForName(String className) { return null; }
                public String getSdkVersion() { return "2.0.9"; }
                Map<String, Invoker> createMethodTable() { return new HashMap<>(); }
            };
        }
    }

    @Test
    public void aNetworkBelowItsSupportedVersionIsUnsupportedAndTheAppIsTold() throws Exception {
        List<String> failures = new CopyOnWriteArrayList<>();
        ISAdQualityInitListener listener = new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                // Still sets initResult: start waits on it, so a listener that left it unset would
                // stall start for 20 s and fail.
                SdkTestSupport.initResult = "success";
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                failures.add(error.name() + " " + message);
                // start returns as soon as any result is set, which can be before the other
                // bridges start, so their start is awaited separately below.
                SdkTestSupport.initResult = error.name();
            }
        };
        // walked before Yahoo's network: the walk goes on to Yahoo's and FairBid's bridges
        SdkEnvironment.NETWORKS.add(0, new OldNetwork());
        try (CollectionServer server = SdkTestSupport.start(RuntimeEnvironment.getApplication(),
                SdkTestSupport.config().setAdQualityInitListener(listener).build())) {
            TaskRegistry registry = SdkNetworkBridgesTest.registry();
            // getTaskResult reports the task's outcome by its key, and "oldnet" must end as
            // UNSUPPORTED.
            SdkTestSupport.await("the task to be unsupported and the other bridges to start",
                    () -> "UNSUPPORTED".equals(registry.getTaskResult("oldnet")) && SdkNetworkBridgesTest.bridgeStarted("")
                            && SdkNetworkBridgesTest.bridgeStarted("fairbid"));
            // the message's separators are hidden strings: name, version and supported version follow each other
            assertEquals(List.of(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK.name() + " OldNet2.0.92.1"), failures);
            // The unsupported task keeps a bridge that never starts, yet allDone is true, so an
            // unsupported task counts as finished.
            assertFalse(registry.adTasks.get("oldnet").getBridge().isStarted());
            assertTrue(registry.allDone());
        }
    }
}
