/*
 * Checks that a custom event sent through the EventManager, a segment set on the public
 * IronSourceAdQuality facade and an exception thrown inside a SafeRunnable all end up in bodies
 * the CollectionServer receives. It also checks that the manager's stored records are emptied once
 * sent. Each check polls through SdkTestSupport.await, which advances the main looper and sleeps
 * until the condition holds or 20 s pass. A last send, made after the object from
 * SdkCore.access$32700 is started, must still go out.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertTrue;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @Test
    public void anEventASegmentAndAnErrorReachTheServerAndTheSentRecordsAreGone() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            EventManager events = SdkCore.access$31100(SdkCore.getInstance());
            events.send("custom", new JSONObject().put("screen", "lobby"));
            IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment.Builder().setCustomData("plan", "gold").build());
            // The task throws, and its message must later show up in a received body, so a failing
            // task is reported to the server and not just swallowed.
            TaskExecutor.execute(new SafeRunnable() {
                @Override
                public void execute() {
                    throw new IllegalStateException("broken task");
                }
            });

            SdkTestSupport.await("the event, the segment and the error", () -> {
                String bodies = server.received().toString();
                return bodies.contains("\"screen\":\"lobby\"") && bodies.contains("\"plan\":\"gold\"")
                        && bodies.contains("broken task");
            });
            // The records reached through EventManager.access$30500 must end up empty, which shows
            // that sent records are dropped and not kept for another send.
            SdkTestSupport.await("the sent records to be removed", () -> EventManager.access$30500(events).getRecords().isEmpty());
            // The error travels as a record whose type is ErrorReporter.EVENT_TYPE, matched here
            // as a JSON fragment.
            assertTrue(server.received().toString().contains("\"type\":\"" + ErrorReporter.EVENT_TYPE + "\""));

            // once the tracker is started, its sends still go out
            SdkCore.access$32700(SdkCore.getInstance()).start();
            events.send("custom", new JSONObject().put("screen", "shop"));
            SdkTestSupport.await("the event sent after the start", () -> server.received().toString().contains("\"screen\":\"shop\""));
        }
    }
}
