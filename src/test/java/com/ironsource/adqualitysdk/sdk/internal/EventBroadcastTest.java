/*
 * Checks that in test mode the SDK broadcasts its events over LocalBroadcastManager, with the
 * event JSON in an extra. The receiver is registered before the start, so broadcasts from the
 * start itself are caught as well. The custom event sent here must appear, along with a user id
 * key.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import collection.CollectionServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class EventBroadcastTest {
    @Test
    public void withBroadcastOnARegisteredReceiverGetsEachEvent() throws Exception {
        // A copy-on-write list lets toString read it while the receiver may still be adding.
        List<String> received = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra(BridgeKeys.EXTRA_JSON));
            }
        }, new IntentFilter(BridgeKeys.EVENT));
        try (CollectionServer server = SdkTestSupport.start(RuntimeEnvironment.getApplication(),
                SdkTestSupport.config().setTestMode(true).build())) {
            SdkCore.access$31100(SdkCore.getInstance()).send("custom", new JSONObject().put("shown", "banner"));
            SdkTestSupport.await("the broadcast", () -> received.toString().contains("\"shown\":\"banner\""));
            // The broadcast carries the full report, not just the custom payload, so the user id
            // key is in it.
            assertTrue(received.toString().contains(ReportBuilder.USER_ID_KEY));
        }
    }
}
