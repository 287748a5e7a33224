/*
 * Checks that a network named in the server's settings under AdConfig.DISABLED_NETWORKS_KEY gets
 * no task while the other bridges still start. It also checks that a report for that network is
 * sent with its task name as the type, and that the settings are stored. The CollectionServer is
 * started and given its settings before the SDK is pointed at it, so the settings are in place
 * from the first request.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import collection.CollectionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkSettingsTest {
    @Test
    public void settingsFromTheServerTurnOffAListedNetworkWhoseBridgeIsNotStartedWhileTheOthersAre() throws Exception {
        // Inserted at the front of NETWORKS, so the disabled network is reached before the others.
        SdkEnvironment.NETWORKS.add(0, new SdkUnsupportedNetworkTest.OldNetwork());
        try (CollectionServer server = CollectionServer.start()) {
            server.setSettings("{\"" + AdConfig.DISABLED_NETWORKS_KEY + "\":[\"oldnet\"]}");
            SdkTestSupport.start(server, RuntimeEnvironment.getApplication(), SdkTestSupport.config().build());
            // the turned-off network's report is sent as an event named by its task name
            SdkTestSupport.await("the other bridges to start and the turned-off network's report",
                    () -> SdkNetworkBridgesTest.bridgeStarted("") && SdkNetworkBridgesTest.bridgeStarted("fairbid")
                            && server.received().toString().contains("\"type\":\"oldnet\""));
            // The network names itself "OldNet", while its task key is "oldnet"; no task exists
            // under that key.
            assertFalse(SdkNetworkBridgesTest.registry().adTasks.containsKey("oldnet"));
            // The stored settings, read under AdConfig.SETTINGS_KEY from the store that
            // SdkCore.access$33300 returns, still name the network.
            assertTrue(SdkCore.access$33300(SdkCore.getInstance()).read(AdConfig.SETTINGS_KEY).contains("oldnet"));
        }
    }
}
