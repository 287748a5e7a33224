/*
 * Checks how EventManager keeps records. A send the server answers with 500 stays as a record in
 * its EventGenerator, is resent later, and the record is then removed. The test then plants an
 * unreadable record by reflection, so sending the kept records throws. After that record is
 * removed, a new event must still get through.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import collection.CollectionServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRetryTest {
    @Test
    public void aSendTheServerFailsIsKeptAndArrivesOnTheRetryAndASendThatThrowsStopsNoLaterSend() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            SdkTestSupport.await("the first report", () -> server.received().size() == 2);
            EventManager events = SdkCore.access$31100(SdkCore.getInstance());
            server.answerNext(500);
            events.send("custom", new JSONObject().put("attempt", "kept"));

            SdkTestSupport.await("the failed send", () -> server.requestCount() == 3);
            assertFalse(server.received().toString().contains("kept"));
            // Exactly one kept record: the custom event the server failed.
            assertEquals(1, EventManager.access$30500(events).getRecords().size());
            SdkTestSupport.await("the retry", () -> server.received().toString().contains("\"attempt\":\"kept\""));
            SdkTestSupport.await("the sent record to be removed", () -> EventManager.access$30500(events).getRecords().isEmpty());

            // a record that can't be read makes the sending of the kept records throw
            EventGenerator generator = EventManager.access$30500(events);
            // Reflection reaches the private records map to plant a null payload under the key
            // broken.
            Field field = EventGenerator.class.getDeclaredField("records");
            field.setAccessible(true);
            // The put runs under the generator's lock, so it cannot interleave with code that
            // holds that lock on the worker.
            synchronized (generator) {
                ((Map<String, JsonPayload>) field.get(generator)).put("broken", null);
            }
            events.send("custom", new JSONObject().put("attempt", "thrown"));
            // the send's task, then the sending it plans, run on the worker before this second task
            CountDownLatch sent = new CountDownLatch(1);
            TaskExecutor.execute(() -> TaskExecutor.execute(sent::countDown));
            sent.await();
            // Removed only after the throwing send has run; the latch wait above guarantees that
            // order.
            generator.removeEvent("broken");
            events.send("custom", new JSONObject().put("attempt", "later"));
            // The later event arriving shows that the earlier exception did not stop further
            // sends.
            SdkTestSupport.await("the later event", () -> server.received().toString().contains("\"attempt\":\"later\""));
        }
    }
}
