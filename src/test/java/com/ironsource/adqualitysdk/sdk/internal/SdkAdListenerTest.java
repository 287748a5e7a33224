/*
 * Checks that the app's ISAdQualityAdListener, given in the config, is called when a network
 * bridge reports an ad displayed and an ad closed. The test waits for the task keyed "fairbid" to
 * start its bridge, takes that bridge from the registry SdkNetworkBridgesTest exposes, and calls
 * its adDisplayed and adClosed directly.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SdkAdListenerTest {
    @Test
    public void adsDisplayedAndClosedFromABridgeReachTheAppsAdListener() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        ISAdQualityAdListener listener = new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
                seen.add("displayed " + adNetwork + " " + adType);
            }

            @Override
            public void adClosed(String adNetwork, ISAdQualityAdType adType) {
                seen.add("closed " + adNetwork + " " + adType);
            }
        };
        try (CollectionServer server = SdkTestSupport.start(RuntimeEnvironment.getApplication(),
                SdkTestSupport.config().setAdQualityAdListener(listener).build())) {
            // bridgeStarted is false until the task exists and its bridge has started, so the
            // bridge is fetched only after this wait.
            SdkTestSupport.await("FairBid's bridge to start", () -> SdkNetworkBridgesTest.bridgeStarted("fairbid"));
            BridgeHost bridge = SdkNetworkBridgesTest.registry().adTasks.get("fairbid").getBridge();
            bridge.adDisplayed("some-network", ISAdQualityAdType.REWARDED);
            bridge.adClosed("some-network", ISAdQualityAdType.REWARDED);
            // The list is checked right after the two calls, with no waiting, so both reports
            // reach the listener before the bridge methods return.
            assertEquals(List.of("displayed some-network REWARDED", "closed some-network REWARDED"), seen);
        }
    }
}
