/*
 * Checks that start-up creates a task for each listed network plus one keyed "fairbid", that their
 * bridges start, and that the registry reports all tasks done. Its registry and bridgeStarted
 * helpers are shared with other tests in the package. They reach the TaskRegistry through the
 * access methods on SdkCore and SdkInitializer.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import collection.CollectionServer;

import com.fyber.FairBid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SdkNetworkBridgesTest {
    static TaskRegistry registry() {
        return SdkInitializer.access$31900(SdkCore.access$30900(SdkCore.getInstance()));
    }

    /**
     * Returns false until the task exists, has a bridge, and that bridge reports started, so it
     * can be polled from await.
     */
    static boolean bridgeStarted(String key) {
        AdTask task = registry().adTasks.get(key);
        return task != null && task.getBridge() != null && task.getBridge().isStarted();
    }

    @Test
    public void eachListedNetworkAndFairBidGetATaskWithAStartedBridgeThatCallsItsSdk() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            // Yahoo's task name is hidden (""); FairBid's is its SDK class's name
            SdkTestSupport.await("both bridges to start", () -> bridgeStarted("") && bridgeStarted("fairbid"));
            // Exactly these two keys, so no other network got a task.
            assertEquals(Set.of("", "fairbid"), registry().adTasks.keySet());
            assertTrue(registry().allDone());

            // the invoker FairBidMethodRouter's table keeps asks the FairBid SDK whether it is started
            BridgeHost fairBid = registry().adTasks.get("fairbid").getBridge();
            // Before FairBid.start the invoker answers false and after it true, so the answer
            // reflects the SDK's current state and not a value fixed at start-up.
            assertEquals(false, fairBid.invoke("", List.of()));
            FairBid.start("fairbid-app");
            assertEquals(true, fairBid.invoke("", List.of()));
        }
    }
}
