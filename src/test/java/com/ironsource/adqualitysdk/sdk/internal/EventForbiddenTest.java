/*
 * Checks that once the server answers 403, the SDK sends nothing more. After the two start
 * requests, a segment change triggers a third request, which gets 403. A later segment change,
 * given 15 seconds of main-looper time, must leave the count at three.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EventForbiddenTest {
    @Test
    public void a403StopsFurtherSends() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            // The start's report arrives as two bodies, so the later counts start from two.
            SdkTestSupport.await("the first report", () -> server.received().size() == 2);
            server.answerNext(403);
            IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment.Builder().setLevel(1).build());
            SdkTestSupport.await("the forbidden send", () -> server.requestCount() == 3);

            IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment.Builder().setLevel(2).build());
            // 150 rounds of 100 ms move the main looper 15 seconds on, with short real sleeps for
            // background threads, so any delayed send or retry would have had time to run.
            for (int i = 0; i < 150; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            assertEquals(3, server.requestCount());
        }
    }
}
