package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import collection.CollectionServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRetryTest {
    @Test
    public void aSendTheServerFailsIsKeptAndArrivesOnTheRetry() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            SdkTestSupport.await("the first report", () -> server.received().size() == 2);
            EventManager events = DebugFlags.access$31100(DebugFlags.getInstance());
            server.answerNext(500);
            events.send("custom", new JSONObject().put("attempt", "kept"));

            SdkTestSupport.await("the failed send", () -> server.requestCount() == 3);
            assertFalse(server.received().toString().contains("kept"));
            assertEquals(1, EventManager.access$30500(events).getRecords().size());
            SdkTestSupport.await("the retry", () -> server.received().toString().contains("\"attempt\":\"kept\""));
            SdkTestSupport.await("the sent record to be removed", () -> EventManager.access$30500(events).getRecords().isEmpty());
        }
    }
}
